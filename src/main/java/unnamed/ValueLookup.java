package unnamed;

public interface ValueLookup {

    RequestBuilder get(String key);

    RequestBuilder find(String key);
}
