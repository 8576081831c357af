package unnamed;

public interface StringConstants {

    String VALUE = StringDecoder.decrypt("");

}
