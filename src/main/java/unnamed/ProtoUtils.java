package unnamed;

import com.google.protobuf.ByteString;

/** Helpers for building protobuf requests (the bidding clients). */
public class ProtoUtils {

    /** The UTF-8 bytes of a string for a bytes field (none for null: protobuf setters take no null). */
    public static ByteString toBs(String s) {
        return s == null ? ByteString.EMPTY : ByteString.copyFromUtf8(s);
    }
}
