package unnamed;

/** Strings for protobuf setters, which take no null (GdtBiddingClient). */
public class StringSafe {

    public static String wrap(String s) {
        return s == null ? "" : s;
    }
}
