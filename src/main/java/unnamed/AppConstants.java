/*
 * Holds two shared constants, one resolved through XPathConstants.decrypt at class load.
 */
package unnamed;

public class AppConstants {
    public static final int RESULT_CODE = 1008;
    public static final String CONSTANT_KEY = XPathConstants.decrypt("");
}
