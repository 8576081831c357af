/*
 * Groups of string constants, each produced at runtime by StringDecoder.decode. Because decode
 * calls are not compile-time constants, the values are not inlined into callers. Each nested
 * interface is initialized, and its strings decoded, the first time one of its fields is read.
 */
package unnamed;

public interface StringConstants2 {
  /**
   * Two miscellaneous keys.
   */
  interface MiscKeys {
    String KEY_1 = StringDecoder.decode("");
    String KEY_2 = StringDecoder.decode("");
  }

  interface EventKeys {
    /**
     * Sixteen ad-related event keys.
     */
    interface AdKeys {
      String KEY_1 = StringDecoder.decode("");
      String KEY_2 = StringDecoder.decode("");
      String KEY_3 = StringDecoder.decode("");
      String KEY_4 = StringDecoder.decode("");
      String KEY_5 = StringDecoder.decode("");
      String KEY_6 = StringDecoder.decode("");
      String KEY_7 = StringDecoder.decode("");
      String KEY_8 = StringDecoder.decode("");
      String KEY_9 = StringDecoder.decode("");
      String KEY_10 = StringDecoder.decode("");
      String KEY_11 = StringDecoder.decode("");
      String KEY_12 = StringDecoder.decode("");
      String KEY_13 = StringDecoder.decode("");
      String KEY_14 = StringDecoder.decode("");
      String KEY_15 = StringDecoder.decode("");
      String KEY_16 = StringDecoder.decode("");
    }

    /**
     * Four event names used with the keys above.
     */
    interface EventNames {
      String NAME_1 = StringDecoder.decode("");
      String NAME_2 = StringDecoder.decode("");
      String NAME_3 = StringDecoder.decode("");
      String NAME_4 = StringDecoder.decode("");
    }
  }

  /**
   * Thirteen configuration values.
   */
  interface ConfigValues {
    String VALUE_1 = StringDecoder.decode("");
    String VALUE_2 = StringDecoder.decode("");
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
  }

  /**
   * Five error message strings.
   */
  interface ErrorMessages {
    String MESSAGE_1 = StringDecoder.decode("");
    String MESSAGE_2 = StringDecoder.decode("");
    String MESSAGE_3 = StringDecoder.decode("");
    String MESSAGE_4 = StringDecoder.decode("");
    String MESSAGE_5 = StringDecoder.decode("");
  }
}
