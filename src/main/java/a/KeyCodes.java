/*
 * Shared key codes. Digits and star and pound use their character codes, 48 to 57, 42 and 35. The
 * directional, fire and two soft keys use -1 to -7. CanvasBase implements this interface, so its
 * subclasses use these names unqualified.
 */
package a;

public interface KeyCodes
{
    public static final byte BYTE_A = 1;
    public static final byte BYTE_G = 6;
    public static final short SHORT_F = 5;
    public static final int KEY_0 = 48;
    public static final int KEY_1 = 49;
    public static final int KEY_2 = 50;
    public static final int KEY_3 = 51;
    public static final int KEY_4 = 52;
    public static final int KEY_5 = 53;
    public static final int KEY_6 = 54;
    public static final int KEY_7 = 55;
    public static final int KEY_8 = 56;
    public static final int KEY_9 = 57;
    public static final int KEY_STAR = 42;
    public static final int KEY_POUND = 35;
    public static final int KEY_UP = -1;
    public static final int KEY_LEFT = -3;
    public static final int KEY_RIGHT = -4;
    public static final int KEY_DOWN = -2;
    public static final int KEY_FIRE = -5;
    public static final int KEY_SOFT_LEFT = -6;
    public static final int KEY_SOFT_RIGHT = -7;
	
}
