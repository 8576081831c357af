package unnamed;

public class HashKeyGenerator implements StringGenerator {

    @Override
    public String generate(String url) {
        return String.valueOf(url.hashCode());
    }
}
