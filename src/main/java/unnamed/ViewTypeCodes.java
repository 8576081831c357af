/*
 * Twelve integer type codes, 1 through 12, plus constructors that pass a type and optional data to
 * TypedValue2.
 */
package unnamed;

public class ViewTypeCodes extends TypedValue2<Object> {

  public static final int TYPE_1 = 1;
  public static final int TYPE_2 = 2;
  public static final int TYPE_3 = 3;
  public static final int TYPE_4 = 4;
  public static final int TYPE_5 = 5;
  public static final int TYPE_6 = 6;
  public static final int TYPE_7 = 7;
  public static final int TYPE_8 = 8;
  public static final int TYPE_9 = 9;
  public static final int TYPE_10 = 10;
  public static final int TYPE_11 = 11;
  public static final int TYPE_12 = 12;

  public ViewTypeCodes() {
  }

  /**
   * Passes only the type code to the superclass.
   */
  public ViewTypeCodes(int type) {
    super(type);
  }

  /**
   * Passes both the type code and its attached data to the superclass.
   */
  public ViewTypeCodes(int type, Object data) {
    super(type, data);
  }
}
