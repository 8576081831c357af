package unnamed;

public interface ContentKeys {
  String VALUE_1 = StringDecoder.decode(
      "");
  String VALUE_2 = StringDecoder.decode(
      "");
  String VALUE_3 = StringDecoder.decode(
      "");
  String VALUE_4 = StringDecoder.decode(
      "");
  String VALUE_5 = StringDecoder.decode(
      "");
  String VALUE_6 = StringDecoder.decode(
      "");
  String VALUE_7 = StringDecoder.decode(
      "");
  String VALUE_8 = StringDecoder.decode(
      "");
  String VALUE_9 = StringDecoder.decode(
      "");
  String VALUE_10 = StringDecoder.decode(
      "");
  String VALUE_11 = StringDecoder.decode(
      "");
  String VALUE_12 = StringDecoder.decode(
      "");
  String VALUE_13 = StringDecoder.decode(
      "");
  String VALUE_14 = StringDecoder.decode(
      "");
  String VALUE_15 = StringDecoder.decode(
      "");
  String VALUE_16 = StringDecoder.decode(
      "");
  String VALUE_17 = StringDecoder.decode(
      "");
  String VALUE_18 = StringDecoder.decode(
      "");
  String VALUE_19 = StringDecoder.decode(
      "");
  String VALUE_20 = StringDecoder.decode(
      "");
  String VALUE_21 = StringDecoder.decode(
      "");
  String VALUE_22 = StringDecoder.decode(
      "");
}
