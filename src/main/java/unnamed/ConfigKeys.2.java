package unnamed;

public interface ConfigKeys {

    String KEY_1 = StringCipher.decrypt("");

    String KEY_2 = StringCipher.decrypt("");

    String KEY_3 = StringCipher.decrypt("");

    String KEY_4 = StringCipher.decrypt("");

    String KEY_5 = StringCipher.decrypt("");

    String KEY_6 = StringCipher.decrypt("");

    String KEY_7 = StringCipher.decrypt("");

    String KEY_8 = StringCipher.decrypt("");

}
