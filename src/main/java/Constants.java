/**
 * Groups compile-time constants: byte values 1 to 8 and 14 to 27, one true and one false flag, and
 * int values 0 to 10 in steps of one. No two byte constants share a value. Interface fields are
 * implicitly public static final, and these are constant expressions, so the compiler copies them
 * into every class that uses them; changing one means recompiling those classes.
 */
public interface Constants
{  
	
	public static final byte BYTE_M = 1;
    public static final byte BYTE_V = 2;
    public static final byte BYTE_AE = 3;
    public static final byte BYTE_AP = 4;
    public static final byte BYTE_AO = 5;
    public static final byte BYTE_Z = 27;
    
    public static final byte BYTE_AL = 6;

    public static final byte BYTE_AA = 7;
    public static final byte BYTE_K = 8;
    public static final byte BYTE_P = 14;
    public static final byte BYTE_N = 15;
    public static final byte BYTE_AI = 16;
    public static final byte BYTE_S = 17;
    public static final byte BYTE_J = 18;
    public static final byte BYTE_AB = 19;
    public static final byte BYTE_AR = 20;
    public static final byte BYTE_Y = 21;
    public static final byte BYTE_T = 22;
    public static final byte BYTE_AK = 23;
    public static final byte BYTE_U = 24;
    public static final byte BYTE_AF = 25;
    public static final byte BYTE_AN = 26;
    public static final boolean FLAG_AJ = true;
    public static final boolean FLAG_AQ = false;
    public static final int INT_X = 0;
    public static final int INT_AD = 1;
    public static final int INT_AG = 2;
    public static final int INT_AH = 3;
    public static final int INT_AM = 4;
    public static final int INT_AC = 5;
    public static final int INT_L = 6;
    public static final int INT_R = 7;
    public static final int INT_O = 8;
    public static final int INT_W = 9;
    public static final int INT_Q = 10;
}
