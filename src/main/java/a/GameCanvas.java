/*
 * Unpacks an embedded data block into twenty strings and a splash image, then shows the image for
 * a counted period. The constructor stores the MIDlet and calls loadData, which builds a 16-byte
 * key for unpackData. unpackData keys RC4 with a SHA-1 digest of header bytes and the key,
 * decrypts, and checks a trailing SHA-1 digest. start runs the splash loop, which ends by raising
 * devMode. devMode then enables devTime, getResourceStream and currentDisplayable and stops paint
 * from drawing. The RC4 and SHA-1 members share instance fields, so their calls must not
 * interleave.
 */
package a;

import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GameCanvas extends Canvas implements Runnable {
	/**
	 * loadData fills this with the decimal text of twenty ints; paint then rewrites one entry per
	 * call.
	 */
	private static String[] strings = new String[20];

	private static byte[] encodedData = new byte[1083];

	private int decodeIndex = 0;

	private int frameInterval;

	private long runLimit;

	private static long elapsedTime;

	private static MIDlet midlet;

	private Image splashImage;

	private byte marker = 2;

	private final byte[] rc4Box = new byte[256];

	private int rc4I;

	private int rc4J;

	private int h0;

	private int h1;

	private int h2;

	private int h3;

	private int h4;

	private long bitCount;

	private int bufferLength;

	private byte[] buffer;

	private int[] words;

	/**
	 * Static gate that stays 0 until run's loop ends; shared by every instance.
	 */
	private static int devMode = 0;

	public GameCanvas() {

	}

	public static String getPhoneNumber() {

		String strCARRIER = System.getProperty("m.CARRIER");

		String strMIN = null;

		String strPhoneNo = null;

		// For one vendor and model pair, the value comes from the MIN property. Its first three
		// characters are dropped if it starts with '0', otherwise its first two. Other devices
		// read m.MIN.
		if ((System.getProperty("m.VENDER").equals("LG"))
				&& (System.getProperty("m.MODEL").equals("56"))) {

			strMIN = System.getProperty("MIN");

			if (strMIN.charAt(0) == '0')

				strMIN = strMIN.substring(3);

			else

				strMIN = strMIN.substring(2);

		} else

			strMIN = System.getProperty("m.MIN");

		// Five fixed carrier values map to three-digit prefixes and '010' passes through. Any
		// other carrier value is put in front unchanged.
		if (strCARRIER.equals("SKT"))

			strPhoneNo = "011" + strMIN;

		else if (strCARRIER.equals("STI"))

			strPhoneNo = "017" + strMIN;

		else if (strCARRIER.equals("KTF"))

			strPhoneNo = "016" + strMIN;

		else if (strCARRIER.equals("HSP"))

			strPhoneNo = "018" + strMIN;

		else if (strCARRIER.equals("LGT"))

			strPhoneNo = "019" + strMIN;

		else if (strCARRIER.equals("010")) {

			strPhoneNo = "010" + strMIN;

		}

		else

			strPhoneNo = strCARRIER + strMIN;

		return strPhoneNo;

	}

	/**
	 * With no vendor but a model, the result starts with "null", as concatenation writes null as
	 * text. With neither property it returns null.
	 */
	public static String getDeviceModel() {

		String str_phoneModel = null;

		if (System.getProperty("m.VENDER") != null)

			str_phoneModel = System.getProperty("m.VENDER").trim();

		if (System.getProperty("m.MODEL") != null)

			str_phoneModel = str_phoneModel
					+ System.getProperty("m.MODEL").trim();

		return str_phoneModel;

	}

	public static String randomDigits() {

		int[] num = new int[8];

		num[0] = randomBelow(10);

		for (int i = 0; i < num.length - 1; i++) {

			num[i + 1] = randomBelow(10);

			// When two neighbouring digits match, i-- redraws the later one, so no two adjacent
			// digits are equal. Because randomBelow reads the clock, this repeats until the
			// millisecond changes. The result is eleven characters.
			if (num[i] == num[i + 1])

				i--;

		}

		String strNum = "011";

		for (byte j = 0; j < 8; j++)

			strNum = strNum + num[j];

		return strNum;

	}

	public static int randomBelow(int range) {

		// Calls within one millisecond return the same value; range must be positive.
		return (int) (System.currentTimeMillis() % range);

	}

	/**
	 * Standard RC4 key schedule. The box holds signed bytes, but masking with 255 keeps j equal to
	 * the unsigned sum modulo 256.
	 */
	private void rc4Init(byte[] key) {

		for (int i = 0; i < 256; i++)

			rc4Box[i] = (byte) i;

		int j = 0;

		for (int i = 0; i < 256; i++) {

			j = (j + (rc4Box[i]) + key[i % key.length]) & 255;

			byte tmp = rc4Box[i];

			rc4Box[i] = rc4Box[j];

			rc4Box[j] = tmp;

		}

		rc4I = 0;

		rc4J = 0;

	}

	private static final int hashString(String key) {

		int code = 147;

		byte[] b = key.getBytes();

		try {

			for (int i = b.length; i > 0; i--) {

				code *= 147;

				code ^= b[i - 1];

			}

		}

		catch (Exception e) {

		}

		return code;

	}

	public static long devTime() {

		// Returns 0 until the splash has finished.
		if (devMode >= 1)

			return System.currentTimeMillis();

		else

			return 0;

	}

	public static InputStream getResourceStream(Class c, String resource) {

		if (devMode >= 1) {
			if (c != null)

				return c.getResourceAsStream(resource);

			else {

				if (!resource.startsWith("/"))

					resource = "/" + resource;

				return "".getClass().getResourceAsStream(resource);

			}
		}
		return null;
	}

	/**
	 * Subtracts 1 from each character and XORs it with its index: 'B' at index 0 gives 'A', and
	 * 'd' at index 2 gives 99 ^ 2 = 97, 'a'.
	 */
	private String decodeString(String str) {

		int ch = 0;
		char[] buf = new char[str.length()];
		str.getChars(0, str.length(), buf, 0);

		char key = 0;

		for (int i = 0; i < buf.length; i++) {

			ch = buf[i];

			ch -= 1;

			ch ^= key++;

			buf[i] = (char) ch;

		}

		return new String(buf);

	}

	/**
	 * Continues the keystream from rc4I and rc4J, so consecutive calls act as one stream.
	 */
	private void rc4Crypt(byte[] src, int soff, byte[] dst, int doff, int len) {

		int i = rc4I;

		int j = rc4J;

		for (int n = 0; n < len; n++) {

			i = (i + 1) & 255;

			j = (j + (rc4Box[i])) & 255;

			byte tmp = rc4Box[i];

			rc4Box[i] = rc4Box[j];

			rc4Box[j] = tmp;

			dst[(doff + n)] = (byte) (src[(soff + n)] ^ rc4Box[(((rc4Box[i]) + (rc4Box[j])) & 255)]);

		}

		rc4I = i;

		rc4J = j;

	}

	/**
	 * Loads the standard SHA-1 initial values. It must run before each new message, because
	 * sha1Finish drops buffer and words.
	 */
	private final void sha1Init() {

		h0 = 1732584193;

		h1 = -271733879;

		h2 = -1732584194;

		h3 = 271733878;

		h4 = -1009589776;

		bitCount = 0L;

		bufferLength = 0;

		buffer = new byte[64];

		words = new int[80];

	}

	private static void putInt(byte[] buf, int offset, int value) {

		buf[offset] = (byte) (value >>> 24);

		buf[(offset + 1)] = (byte) (value >>> 16);

		buf[(offset + 2)] = (byte) (value >>> 8);

		buf[(offset + 3)] = (byte) value;

	}

	private void sha1Transform(byte[] buf, int offset) {

		int[] w = words;

		for (int i = 0; i < 16; i++) {

			w[i] = ((buf[offset] << 24) | ((buf[(offset + 1)] & 255) << 16)

			| ((buf[(offset + 2)] & 255) << 8) | (buf[(offset + 3)] & 255));

			offset += 4;

		}

		for (int i = 16; i < 80; i++) {

			int tmp = ((w[(i - 3)]) ^ (w[(i - 8)]) ^ (w[(i - 14)]) ^ (w[(i - 16)]));

			w[i] = ((tmp << 1) | (tmp >>> 31));

		}

		int A = h0;

		int B = h1;

		int C = h2;

		int D = h3;

		int E = h4;

		int tmp;

		int i = 0;

		while (i < 20) {

			tmp = (((A << 5) | (A >>> 27)) + ((B & C) | (~B & D)) + E + (w[i]) + 1518500249);

			E = D;

			D = C;

			C = ((B << 30) | (B >>> 2));

			B = A;

			A = tmp;

			i++;

		}

		while (i < 40) {

			tmp = (((A << 5) | (A >>> 27)) + (B ^ C ^ D) + E + (w[i]) + 1859775393);

			E = D;

			D = C;

			C = ((B << 30) | (B >>> 2));

			B = A;

			A = tmp;

			i++;

		}

		while (i < 60) {

			tmp = (((A << 5) | (A >>> 27)) + ((B & C) | (B & D) | (C & D)) + E

			+ (w[i]) - 1894007588);

			E = D;

			D = C;

			C = ((B << 30) | (B >>> 2));

			B = A;

			A = tmp;

			i++;

		}

		while (i < 80) {

			tmp = (((A << 5) | (A >>> 27)) + (B ^ C ^ D) + E + (w[i]) - 899497514);

			E = D;

			D = C;

			C = ((B << 30) | (B >>> 2));

			B = A;

			A = tmp;

			i++;

		}

		h0 += A;

		h1 += B;

		h2 += C;

		h3 += D;

		h4 += E;

		bitCount += 512L;

	}

	private final void sha1Finish(byte[] hash, int offset) {

		if (buffer != null) {

			byte[] buf = buffer;

			long bitCnt = bitCount

			+ (bufferLength << 3);

			int i = bufferLength;

			// Appends the 0x80 padding byte. If more than 56 bytes are then in use, an extra block
			// is needed: bufferLength 60 gives i = 61, pads to 64, transforms, and restarts at 0.
			buf[(i++)] = Byte.MIN_VALUE;

			if (i > 56) {

				while (i < 64)

					buf[(i++)] = 0;

				sha1Transform(buf, 0);

				i = 0;

			}

			while (i < 56)

				buf[(i++)] = 0;

			// The message length in bits goes big-endian into the last eight bytes.
			putInt(buf, 56, (int) (bitCnt >> 32L));

			putInt(buf, 60, (int) bitCnt);

			sha1Transform(buf, 0);

			buffer = null;

			words = null;

		}

		putInt(hash, offset, h0);

		putInt(hash, offset + 4, h1);

		putInt(hash, offset + 8, h2);

		putInt(hash, offset + 12, h3);

		putInt(hash, offset + 16, h4);

	}

	private final byte[] sha1Digest() {

		byte[] digest = new byte[20];

		sha1Finish(digest, 0);

		return digest;

	}

	private final void sha1Update(byte[] src, int offset, int length) {

		int n;

		// Tops up a partly filled buffer first: with 50 bytes buffered and 20 arriving, 14
		// complete the block and 6 remain for the final copy.
		if (bufferLength > 0) {

			n = 64 - bufferLength;

			if (length >= n) {

				System.arraycopy(src, offset, buffer, bufferLength, n);

				sha1Transform(buffer, 0);

				bufferLength = 0;

				offset += n;

				length -= n;

			}

		}

		while (length >= 64) {

			sha1Transform(src, offset);

			offset += 64;

			length -= 64;

		}

		System.arraycopy(src, offset, buffer, bufferLength, length);

		bufferLength += length;

	}

	public static Displayable currentDisplayable() {

		// Returns null until devMode is raised, even when a screen is current.
		if (Display.getDisplay(midlet).getCurrent() == null)

			return null;

		else if (devMode < 1)

			return null;

		else

			return Display.getDisplay(midlet).getCurrent();

	}

	private void incrementDevMode() {

		devMode++;

	}

	private static int readInt(byte[] buf, int offset) {

		return ((buf[offset] & 255) << 24) | ((buf[(offset + 1)] & 255) << 16)

		| ((buf[(offset + 2)] & 255) << 8) | (buf[(offset + 3)] & 255);

	}

	private byte[] unpackData(byte[] key, byte[] packed) {

		int packedLen = packed.length;

		// The minimum length of 36 is 8 header bytes, 8 bytes of length and sentinel, and a
		// 20-byte digest.
		if ((packedLen < 36) || (packed[0] != marker)) {

			throw new IllegalArgumentException();

		}

		sha1Init();

		sha1Update(packed, 1, 7);

		sha1Update(key, 0, key.length);

		rc4Init(sha1Digest());

		byte[] dst = new byte[packedLen - 8];

		rc4Crypt(packed, 8, dst, 0, packedLen - 8);

		sha1Init();

		sha1Update(packed, 0, 8);

		// The digest covers the 8-byte header and all decrypted bytes except the last 20, which
		// must equal it. With 1083 packed bytes, dst holds 1075, the digest sits at 1055 to 1074,
		// and the payload is 1047 bytes.
		sha1Update(dst, 0, packedLen - 28);

		byte[] hash = sha1Digest();

		for (int i = 0; i < 20; i++) {

			if (hash[i] != dst[(packedLen - 28 + i)]) {

				throw new IllegalArgumentException();

			}

		}

		// A declared length below packedLen - 36 makes arraycopy throw; a larger one leaves
		// trailing zeros.
		int dstLen = readInt(dst, 0);

		int sentinel = readInt(dst, 4);

		if (sentinel != -1) {

			throw new IllegalArgumentException();

		}

		byte[] unpacked = new byte[dstLen];

		System.arraycopy(dst, 8, unpacked, 0, packedLen - 36);

		return unpacked;

	}

	private byte[] loadEncodedData() {

		byte[] key;

		try {
			key = new byte[16];
			System.arraycopy(decodeString("5a3g8h@3").getBytes(), 0, key, 0, 8);
			System.arraycopy(decodeString("c861c874").getBytes(), 0, key, 8, 8);
			return unpackData(key, encodedData);

		} catch (Exception e) {
			return null;
		}

	}

	private void loadData() {

		try {

			encodedData = loadEncodedData();

			int ofs = 0;

			for (int i = 0; i < strings.length; i++) {

				// Each 4-byte big-endian group becomes a signed int's decimal text: 00 00 01 2C
				// gives "300", and FF FF FF FF gives "-1".
				strings[i] = "" + ((encodedData[ofs] & 0xff) << 24

				| (encodedData[ofs + 1] & 0xff) << 16

				| (encodedData[ofs + 2] & 0xff) << 8

				| encodedData[ofs + 3] & 0xff);

				ofs += 4;

			}

			splashImage = Image.createImage(encodedData, 80, encodedData.length
					- 80);

			encodedData = null;

			if (splashImage == null)

				midlet.notifyDestroyed();

		}

		catch (Exception e) {

			// Any failure, including a null block from loadEncodedData, releases the data and asks
			// the MIDlet to end.
			encodedData = null;

			midlet.notifyDestroyed();

		}

	}

	private static final void DrawEffect(Graphics gc, String str, int posX,
			int posY)

	{

		gc.setColor(0x000000);

		gc.drawString(str, posX, posY - 1, Graphics.LEFT | Graphics.TOP);

		gc.drawString(str, posX - 1, posY, Graphics.LEFT | Graphics.TOP);

		gc.drawString(str, posX + 1, posY, Graphics.LEFT | Graphics.TOP);

		gc.drawString(str, posX, posY + 1, Graphics.LEFT | Graphics.TOP);

		gc.setColor(0xFFFFFF);

		gc.drawString(str, posX, posY, Graphics.LEFT | Graphics.TOP);

	}

	public void onFinish() throws Exception {

	}

	private void update() {

	}

	public GameCanvas(MIDlet m) {

		frameInterval = 64;

		runLimit = 2048;

		elapsedTime = 0;

		// midlet must be set before loadData, whose failure path calls notifyDestroyed on it.
		midlet = m;

		loadData();

		setFullScreenMode(true);

		Display.getDisplay(midlet).setCurrent(this);
	}

	public void run() {

		// Counts frameInterval per shown frame rather than real time, so the splash lasts 2048 /
		// 64 = 32 shown frames. While the canvas is hidden, the loop repeats without counting.
		while (elapsedTime < runLimit) {

			if (isShown()) {

				long ms = System.currentTimeMillis();

				update();

				repaint();

				serviceRepaints();

				ms = System.currentTimeMillis() - ms;

				if (ms >= frameInterval) {

					elapsedTime += frameInterval;

					continue;

				}

				try {

					Thread.sleep(frameInterval - ms);

				}

				catch (Exception e) {

				}

				elapsedTime += frameInterval;

			}

		}

		incrementDevMode();

		try {

			onFinish();

		}

		catch (Exception e) {

		}

	}
	//new 线程
	public void start(){
		new Thread(this).start();
	}

	public void paint(Graphics g) {

		if (devMode < 1) {

			// Rewrites at most one string per paint, so all twenty have been rewritten after
			// twenty paints.
			if (decodeIndex < strings.length) {
				strings[decodeIndex] = decodeString(strings[decodeIndex]);
				decodeIndex++;
			}

			g.setColor(0x000000);

			g.fillRect(0, 0, getWidth(), getHeight());

			g.setColor(0xFFFFFF);

			if (splashImage != null) {

				g.drawImage(splashImage, getWidth() / 2, getHeight() / 2,
						Graphics.VCENTER | Graphics.HCENTER);

			}
		}

	}
}
