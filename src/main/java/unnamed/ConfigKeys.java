/*
 * Shared string constants for configuration keys. The KEY_01 to KEY_42 group is produced by
 * StringDecoder.decode and the KEY_1 to KEY_8 group by StringCipher.decrypt, so the two-digit and
 * one-digit names are separate constants. None of them is a compile-time constant, so every value
 * is computed when the interface is first initialized, which happens on the first read of any of
 * its fields.
 */
package unnamed;

public interface ConfigKeys {
    /**
     * Values are computed at run time, so they cannot be used where Java requires constant
     * expressions, such as switch case labels.
     */
    String KEY_01 = StringDecoder.decode("");
    String KEY_02 = StringDecoder.decode("");
    String KEY_03 = StringDecoder.decode("");
    String KEY_04 = StringDecoder.decode("");
    String KEY_05 = StringDecoder.decode("");
    String KEY_06 = StringDecoder.decode("");
    String KEY_07 = StringDecoder.decode("");
    String KEY_08 = StringDecoder.decode("");
    String KEY_09 = StringDecoder.decode("");
    String KEY_10 = StringDecoder.decode("");
    String KEY_11 = StringDecoder.decode("");
    String KEY_12 = StringDecoder.decode("");
    String KEY_13 = StringDecoder.decode("");
    String KEY_14 = StringDecoder.decode("");
    String KEY_15 = StringDecoder.decode("");
    String KEY_16 = StringDecoder.decode("");
    String KEY_17 = StringDecoder.decode("");
    String KEY_18 = StringDecoder.decode("");
    String KEY_19 = StringDecoder.decode("");
    String KEY_20 = StringDecoder.decode("");
    String KEY_21 = StringDecoder.decode("");
    String KEY_22 = StringDecoder.decode("");
    String KEY_23 = StringDecoder.decode("");
    String KEY_24 = StringDecoder.decode("");
    String KEY_25 = StringDecoder.decode("");
    String KEY_26 = StringDecoder.decode("");
    String KEY_27 = StringDecoder.decode("");
    String KEY_28 = StringDecoder.decode("");
    String KEY_29 = StringDecoder.decode("");
    String KEY_30 = StringDecoder.decode("");
    String KEY_31 = StringDecoder.decode("");
    String KEY_32 = StringDecoder.decode("");
    String KEY_33 = StringDecoder.decode("");
    String KEY_34 = StringDecoder.decode("");
    String KEY_35 = StringDecoder.decode("");
    String KEY_36 = StringDecoder.decode("");
    String KEY_37 = StringDecoder.decode("");
    String KEY_38 = StringDecoder.decode("");
    String KEY_39 = StringDecoder.decode("");
    String KEY_40 = StringDecoder.decode("");
    String KEY_41 = StringDecoder.decode("");
    String KEY_42 = StringDecoder.decode("");

    // from ConfigKeys.2.java
    String KEY_1 = StringCipher.decrypt("");

    String KEY_2 = StringCipher.decrypt("");

    String KEY_3 = StringCipher.decrypt("");

    String KEY_4 = StringCipher.decrypt("");

    String KEY_5 = StringCipher.decrypt("");

    String KEY_6 = StringCipher.decrypt("");

    String KEY_7 = StringCipher.decrypt("");

    String KEY_8 = StringCipher.decrypt("");
}
