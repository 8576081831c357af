package unnamed;

import java.io.File;

public interface StorageConstants {
  String primaryKey = StringDecoder.decode("");
  String secretKey = StringDecoder.decode(
      "");
  String fileSeparator = File.separator;

  public interface NetworkCodes {
    int CODE_23 = 23;
    int CODE_5 = 5;
    int CODE_7 = 7;
    int CODE_3 = 3;
    int CODE_10 = 10;
    int CODE_13 = 13;
    int CODE_9 = 9;
    int CODE_8 = 8;
    int CODE_6 = 6;
    int CODE_22 = 22;
    int CODE_11 = 11;
    int CODE_12 = 12;
  }
  public interface ErrorCodes {
    int CODE_25 = 25;
    int CODE_17 = 17;
    int CODE_2 = 2;
    int CODE_5 = 5;
    int CODE_27 = 27;
    int CODE_1 = 1;
    int CODE_8 = 8;
    int CODE_16 = 16;
    int CODE_23 = 23;
    int CODE_21 = 21;
    int CODE_22 = 22;
    int CODE_6 = 6;
    int CODE_4 = 4;
    int CODE_26 = 26;
    int CODE_7 = 7;
    int CODE_20 = 20;
    int CODE_12 = 12;
    int CODE_15 = 15;
  }
  public interface MiscCodes {
    int CODE_13 = 13;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_2 = 2;
    int CODE_8 = 8;
    int CODE_12 = 12;
    int CODE_15 = 15;
    
    @Deprecated
    int CODE_7 = 7;
    int CODE_5 = 5;
    @Deprecated
    int CODE_9 = 9;
    int CODE_6 = 6;
    int CODE_14 = 14;
    int CODE_10 = 10;
    int CODE_11 = 11;
  }
  public interface ResponseCodes {
    int CODE_11 = 11;
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_1 = 1;
    @Deprecated
    int CODE_7 = 7;
    int CODE_10 = 10;
    int CODE_6 = 6;
    @Deprecated
    int CODE_5_DEPRECATED = 5;
    @Deprecated
    int CODE_3 = 3;
    int CODE_5 = 5;
    int CODE_8 = 8;
    int CODE_9 = 9;
  }
  public interface MarkerCodes {
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_1 = 1;
    int CODE_5 = 5;
    int CODE_3 = 3;
  }
  public interface CountCodes {
    int CODE_2 = 2;
    int CODE_1 = 1;
  }
  public interface LayoutCodes {
    int CODE_2 = 2;
    int CODE_1 = 1;
    int CODE_3 = 3;
  }
  public interface DirectionCodes {
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_1 = 1;
    int CODE_5 = 5;
    int CODE_3 = 3;
    int CODE_6 = 6;
  }
  public interface GravityCodes {
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_1 = 1;
    int CODE_5 = 5;
    int CODE_3 = 3;
    int CODE_6 = 6;
  }
  public interface AlignCodes {
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_1 = 1;
    int CODE_5 = 5;
    int CODE_3 = 3;
    int CODE_6 = 6;
  }
  public interface ShapeCodes {
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_1 = 1;
    int CODE_6 = 6;
    int CODE_5 = 5;
    int CODE_3 = 3;
    int CODE_7 = 7;
  }
  public interface RangeCodes {
    int CODE_2 = 2;
    int CODE_1 = 1;
    int CODE_3 = 3;
  }
  public interface ViewCodes {
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_1 = 1;
    int CODE_9 = 9;
    int CODE_7 = 7;
    int CODE_5 = 5;
    int CODE_3 = 3;
    int CODE_6 = 6;
    int CODE_10 = 10;
    int CODE_11 = 11;
  }
  public interface ScopeCodes {
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_1 = 1;
    int CODE_3 = 3;
  }
  public interface TargetCodes {
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_1 = 1;
    int CODE_5 = 5;
    int CODE_3 = 3;
    int CODE_6 = 6;
  }
  public interface SourceCodes {
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_1 = 1;
    int CODE_3 = 3;
  }
  public interface StepCodes {
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_1 = 1;
    int CODE_3 = 3;
  }
  public interface OrderCodes {
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_1 = 1;
    int CODE_3 = 3;
  }
  public interface EnabledCodes {
    int CODE_1 = 1;
  }
  public interface ToggleCodes {
    int CODE_1 = 1;
  }
  public interface BoolCodes {
    int CODE_1 = 1;
    int CODE_0 = 0;
  }
  public interface SizeCodes {
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_1 = 1;
    int CODE_3 = 3;
  }
  public interface UrlKeys {
    String VALUE_1 = StringDecoder.decode("");
    String VALUE_2 = StringDecoder.decode("");
    String VALUE_3 = StringDecoder.decode("");
  }
  public interface PreferenceKeys {
    String VALUE_1 = StringDecoder.decode("");
    String VALUE_2 = StringDecoder.decode("");
    String VALUE_3 = StringDecoder.decode("");
    String VALUE_4 = StringDecoder.decode("");
  }
  public interface ReasonCodes {
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_1 = 1;
    int CODE_7 = 7;
    int CODE_5 = 5;
    int CODE_3 = 3;
    int CODE_6 = 6;
  }
  public interface OptionCodes {
    int CODE_2 = 2;
    int CODE_1 = 1;
    int CODE_4 = 4;
  }
  public interface FlagCodes {
    int CODE_6 = 6;
    int CODE_1 = 1;
    int CODE_8 = 8;
  }
  public interface TypeCodes {
    int CODE_2 = 2;
    int CODE_5 = 5;
    int CODE_1 = 1;
    int CODE_12 = 12;
    int CODE_8 = 8;
    int CODE_4 = 4;
    int CODE_9 = 9;
  }
  public interface PriorityCodes {
    @Deprecated
    int CODE_NEG_1 = -1;
    int CODE_2 = 2;
    int CODE_1 = 1;
    int CODE_5 = 5;
  }
  public interface LevelCodes {
    int CODE_2 = 2;
    int CODE_8 = 8;
    int CODE_1 = 1;
    int CODE_9 = 9;
    int CODE_4 = 4;
    int CODE_12 = 12;
  }
  public interface ModeCodes {
    int CODE_2 = 2;
    int CODE_1 = 1;
    int CODE_4 = 4;
  }
  public interface StateCodes {
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_1 = 1;
    int CODE_8 = 8;
    int CODE_9 = 9;
    int CODE_3 = 3;
    int CODE_10 = 10;
  }
  public interface MessageCodes {
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_1 = 1;
    int CODE_12 = 12;
    int CODE_5 = 5;
    int CODE_3 = 3;
    int CODE_6 = 6;
  }
  public interface EventCodes {
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_1 = 1;
    int CODE_12 = 12;
    int CODE_8 = 8;
    int CODE_3 = 3;
    int CODE_9 = 9;
  }
  public interface ActionCodes {
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_1 = 1;
    int CODE_9 = 9;
    int CODE_5 = 5;
    int CODE_3 = 3;
    int CODE_6 = 6;
  }
  public interface ResultCodes {
    int CODE_2 = 2;
    int CODE_1 = 1;
    int CODE_3 = 3;
  }
  public interface TokenKeys {
    String VALUE_1 = StringDecoder.decode("");
    String VALUE_2 = StringDecoder.decode(
        "");
  }
  public interface SecretKeys {
    String VALUE_1 = StringDecoder.decode("");
    String VALUE_2 =
        StringDecoder.decode("");
    String VALUE_3 = StringDecoder.decode(
        "");
    String VALUE_4 = StringDecoder.decode(
        "");
    String VALUE_5 = StringDecoder.decode("");
    String VALUE_6 = StringDecoder.decode(
        "");
    String VALUE_7 = StringDecoder.decode(
        "");
    String VALUE_8 = StringDecoder.decode("");
    String VALUE_9 = StringDecoder.decode(
        "");
    String VALUE_10 = StringDecoder.decode(
        "");
    String VALUE_11 = StringDecoder.decode("");
    String VALUE_12 =
        StringDecoder.decode("");
    String VALUE_13 = StringDecoder.decode("");
    String VALUE_14 = StringDecoder.decode(
        "");
    String VALUE_15 = StringDecoder.decode(
        "");
    String VALUE_16 = StringDecoder.decode(
        "");
    String VALUE_17 = StringDecoder.decode("");
    String VALUE_18 = StringDecoder.decode(
        "");
  }
  public interface ConfigKeys {
    String VALUE_1 = StringDecoder.decode("");
    String VALUE_2 = StringDecoder.decode("");
  }
  public interface AdConfig3 {
    String VALUE_1 = StringDecoder.decode("");
    String VALUE_2 = StringDecoder.decode("");
    @Deprecated
    String VALUE_3 = StringDecoder.decode("");
    String VALUE_4 = StringDecoder.decode("");
    String VALUE_5 = StringDecoder.decode("");
    String VALUE_6 = StringDecoder.decode("");
    String VALUE_7 = StringDecoder.decode("");
    String VALUE_8 = StringDecoder.decode("");
    String VALUE_9 = StringDecoder.decode("");
    String VALUE_10 = StringDecoder.decode("");
    String VALUE_11 = StringDecoder.decode("");
    String VALUE_12 = StringDecoder.decode("");
    String VALUE_13 = StringDecoder.decode("");
    String VALUE_14 = StringDecoder.decode("");
    String VALUE_15 = StringDecoder.decode("");
    String VALUE_16 = StringDecoder.decode("");
    String VALUE_17 = StringDecoder.decode("");
    String VALUE_18 = StringDecoder.decode("");
    String VALUE_19 = StringDecoder.decode("");
    String VALUE_20 = StringDecoder.decode("");
    String VALUE_21 = StringDecoder.decode("");
    String VALUE_22 = StringDecoder.decode("");
    String VALUE_23 = StringDecoder.decode("");
    String VALUE_24 = StringDecoder.decode("");
    String VALUE_25 = StringDecoder.decode("");
    String VALUE_26 = StringDecoder.decode("");
    String VALUE_27 = StringDecoder.decode("");
    String VALUE_28 = StringDecoder.decode("");
    String VALUE_29 = StringDecoder.decode("");
    String VALUE_30 = StringDecoder.decode("");
    String VALUE_31 = StringDecoder.decode("");
    String VALUE_32 = StringDecoder.decode("");
    String VALUE_33 = StringDecoder.decode("");
    String VALUE_34 = StringDecoder.decode("");
    String VALUE_35 = StringDecoder.decode("");
    String VALUE_36 = StringDecoder.decode("");
  }
  public interface CipherStrings {
    String VALUE_1 = StringDecoder.decode(
        "");
    String VALUE_2 = StringDecoder.decode(
        "");
  }
}
