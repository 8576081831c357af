package unnamed;

public interface StringKeys {
    // 关键变量
    interface Keys {
        public final static String KEY_1 =
                StringDecoder.decrypt("");
        public final static String KEY_2 =
                StringDecoder.decrypt("");
        public final static String KEY_3 =
                StringDecoder.decrypt("");
        public final static String KEY_4 =
                StringDecoder.decrypt("");
        public final static String KEY_5 =
                StringDecoder.decrypt("");
        public final static String KEY_6 =
                StringDecoder.decrypt("");
        public final static String KEY_7 =
                StringDecoder.decrypt("");
    }

}
