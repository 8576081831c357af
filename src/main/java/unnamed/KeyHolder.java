package unnamed;

public interface KeyHolder {

    String keyValue = StringDecoder.decrypt("");

}
