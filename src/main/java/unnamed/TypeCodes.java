/*
 * Integer type code constants with the values 1–4, 11–13 and 21–23, declared out of numeric order.
 */
package unnamed;

public interface TypeCodes {
    int TYPE_TWO = 2;

    int TYPE_FOUR = 4;

    int TYPE_ONE = 1;

    int TYPE_THREE = 3;

    int TYPE_ELEVEN = 11;

    int TYPE_THIRTEEN = 13;

    int TYPE_TWELVE = 12;

    int TYPE_TWENTY_ONE = 21;

    int TYPE_TWENTY_TWO = 22;

    int TYPE_TWENTY_THREE = 23;
}
