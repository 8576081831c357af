package unnamed;

public interface AdMetadata {

    ConfigValue lookup(String year);

}
