/*
 * Holds thirteen integer ids in one array together with thirteen named int constants, whose values
 * 0 through 12 cover every position of that array.
 */
package app.resources;

public final class AttrIds {
    public static final int attrEight = 8;
    public static final int attrEleven = 11;
    public static final int attrFive = 5;
    public static final int attrFour = 4;
    public static final int attrNine = 9;
    public static final int attrOne = 1;
    public static final int attrSeven = 7;
    public static final int attrSix = 6;
    public static final int attrTen = 10;
    public static final int attrThree = 3;
    public static final int attrTwelve = 12;
    public static final int attrTwo = 2;
    public static final int attrZero = 0;

    /**
     * The entries are in ascending numeric order, with no duplicates.
     */
    public static final int[] attrIdsArray = {16843071, 16843072, 2130968745, 2130968746, 2130968747, 2130968749, 2130968750, 2130968751, 2130968912, 2130968913, 2130968915, 2130968916, 2130968918};
}
