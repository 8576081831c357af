/*
 * Eight int constants holding the values 1 through 8, one per name.
 */
package unnamed;

public interface AdConstants {
    int STATUS_CODE_1 = 1;
    int STATUS_CODE_2 = 2;
    int STATUS_CODE_3 = 3;
    int STATUS_CODE_4 = 4;
    int STATUS_CODE_5 = 5;
    int STATUS_CODE_6 = 6;
    int STATUS_CODE_7 = 7;
    int STATUS_CODE_8 = 8;

}
