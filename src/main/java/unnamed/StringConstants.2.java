package unnamed;

public interface StringConstants {

    String STRING_00 = StringDecoder.decrypt("");
    String STRING_01 = StringDecoder.decrypt("");
    String STRING_02 = StringDecoder.decrypt("");
    String STRING_03 = StringDecoder.decrypt("");
    String STRING_04 = StringDecoder.decrypt("");
    String STRING_05 = StringDecoder.decrypt("");

    String STRING_06 = StringDecoder.decrypt("");
    String STRING_07 = StringDecoder.decrypt("");
    String STRING_08 = StringDecoder.decrypt("");
    String STRING_09 = StringDecoder.decrypt("");
    String STRING_10 = StringDecoder.decrypt("");
    String STRING_11 = StringDecoder.decrypt("");
    String STRING_12 = StringDecoder.decrypt("");
    String STRING_13 = StringDecoder.decrypt("");
    String STRING_14 = StringDecoder.decrypt("");
    String STRING_15 = StringDecoder.decrypt("");
    String STRING_16 = StringDecoder.decrypt("");
    String STRING_17 = StringDecoder.decrypt("");
    String STRING_18 = StringDecoder.decrypt("");
    String STRING_19 = StringDecoder.decrypt("");
    String STRING_20 = StringDecoder.decrypt("");
    String STRING_21 = StringDecoder.decrypt("");

}
