/*
 * Holds string values computed once, when the class is initialized, by calls to StringDecoder: the
 * CONST_ fields use decode, and the STRING_ fields and VALUE use decrypt. Each initializer is a
 * method call, so none of these fields is a compile-time constant. Other classes therefore read
 * them at run time instead of inlining them, and the first access to any field runs all the
 * initializers in the order they appear.
 */
package unnamed;

public class StringConstants {
    /**
     * If any StringDecoder call throws during class initialization, the first access fails with
     * ExceptionInInitializerError and later accesses in that class loader fail with
     * NoClassDefFoundError, so a fault in one initializer makes every field here unreachable.
     */
    public static final String CONST_01 = StringDecoder.decode("");
    public static final String CONST_02 = StringDecoder.decode("");
    public static final String CONST_03 = StringDecoder.decode("");
    public static final String CONST_04 = StringDecoder.decode("");
    public static final String CONST_05 = StringDecoder.decode("");
    public static final String CONST_06 = StringDecoder.decode("");
    public static final String CONST_07 = StringDecoder.decode("");
    public static final String CONST_08 = StringDecoder.decode("");
    public static final String CONST_09 = StringDecoder.decode("");
    public static final String CONST_10 = StringDecoder.decode("");
    public static final String CONST_11 = StringDecoder.decode("");
    public static final String CONST_12 = StringDecoder.decode("");
    public static final String CONST_13 = StringDecoder.decode("");
    public static final String CONST_14 = StringDecoder.decode("");
    public static final String CONST_15 = StringDecoder.decode("");
    public static final String CONST_16 = StringDecoder.decode("");
    public static final String CONST_17 = StringDecoder.decode("");
    public static final String CONST_18 = StringDecoder.decode("");
    public static final String CONST_19 = StringDecoder.decode("");
    public static final String CONST_20 = StringDecoder.decode("");
    public static final String CONST_21 = StringDecoder.decode("");
    public static final String CONST_22 = StringDecoder.decode("");
    public static final String CONST_23 = StringDecoder.decode("");
    public static final String CONST_24 = StringDecoder.decode("");
    public static final String CONST_25 = StringDecoder.decode("");
    public static final String CONST_26 = StringDecoder.decode("");
    public static final String CONST_27 = StringDecoder.decode("");
    public static final String CONST_28 = StringDecoder.decode("");
    public static final String CONST_29 = StringDecoder.decode("");
    public static final String CONST_30 = StringDecoder.decode("");
    public static final String CONST_31 = StringDecoder.decode("");
    public static final String CONST_32 = StringDecoder.decode("");

    // from StringConstants.2.java
    public static final String STRING_00 = StringDecoder.decrypt("");
    /**
     * These use StringDecoder.decrypt rather than decode and are assigned after CONST_32, since
     * static fields are initialized top to bottom.
     */
    public static final String STRING_01 = StringDecoder.decrypt("");
    public static final String STRING_02 = StringDecoder.decrypt("");
    public static final String STRING_03 = StringDecoder.decrypt("");
    public static final String STRING_04 = StringDecoder.decrypt("");
    public static final String STRING_05 = StringDecoder.decrypt("");

    /**
     * Being static and final, each field keeps the one reference its decoder call returned for as
     * long as the class stays loaded.
     */
    public static final String STRING_06 = StringDecoder.decrypt("");
    public static final String STRING_07 = StringDecoder.decrypt("");
    public static final String STRING_08 = StringDecoder.decrypt("");
    public static final String STRING_09 = StringDecoder.decrypt("");
    public static final String STRING_10 = StringDecoder.decrypt("");
    public static final String STRING_11 = StringDecoder.decrypt("");
    public static final String STRING_12 = StringDecoder.decrypt("");
    public static final String STRING_13 = StringDecoder.decrypt("");
    public static final String STRING_14 = StringDecoder.decrypt("");
    public static final String STRING_15 = StringDecoder.decrypt("");
    public static final String STRING_16 = StringDecoder.decrypt("");
    public static final String STRING_17 = StringDecoder.decrypt("");
    public static final String STRING_18 = StringDecoder.decrypt("");
    public static final String STRING_19 = StringDecoder.decrypt("");
    public static final String STRING_20 = StringDecoder.decrypt("");
    public static final String STRING_21 = StringDecoder.decrypt("");

    // from StringConstants.3.java
    public static final String VALUE = StringDecoder.decrypt("");
}
