/*
 * Tests the static helpers of a.GameCanvas, which read device facts from system properties, so the
 * properties are restored after each test. The cases cover phone numbers built from a carrier
 * prefix, the joined vendor and model, random digit strings, and the dev calls before any splash
 * exists.
 */
package a;

import static org.junit.Assert.*;

import java.util.Properties;

import org.junit.After;
import org.junit.Test;

/**
 * The static calls of the splash canvas, a.GameCanvas.
 */
public class GameCanvasTest {
	/**
	 * Cloned when each test instance is made, before the test changes any property.
	 */
	final Properties saved = (Properties) System.getProperties().clone();

	@After
	public void restoreProperties() {
		System.setProperties(saved);
	}

	static void device(String vendor, String model, String carrier) {
		set("m.VENDER", vendor);
		set("m.MODEL", model);
		set("m.CARRIER", carrier);
	}

	static void set(String key, String value) {
		// A null value clears the key, so the getters see it as absent.
		if (value == null)
			System.clearProperty(key);
		else
			System.setProperty(key, value);
	}

	@Test
	public void phoneNumberTakesTheCarriersPrefix() {
		System.setProperty("m.MIN", "1234567");
		String[][] prefixes = { { "SKT", "011" }, { "STI", "017" }, { "KTF", "016" },
				{ "HSP", "018" }, { "LGT", "019" }, { "010", "010" }, { "XYZ", "XYZ" } };
		for (String[] p : prefixes) {
			device("SAMSUNG", "56", p[0]);
			// Each carrier maps to a prefix, and an unknown code such as XYZ is used as its own
			// prefix.
			assertEquals(p[1] + "1234567", GameCanvas.getPhoneNumber());
		}
		device("LG", "56", "SKT");
		System.setProperty("MIN", "0161234567");
		// With MIN set, SKT's 011 replaces the number's own leading prefix, whether that prefix
		// comes as 016 or as 16.
		assertEquals("0111234567", GameCanvas.getPhoneNumber());
		System.setProperty("MIN", "161234567");
		assertEquals("0111234567", GameCanvas.getPhoneNumber());
	}

	@Test
	public void deviceModelJoinsVendorAndModel() {
		device(" LG ", " 56 ", null);
		assertEquals("LG56", GameCanvas.getDeviceModel());
		device(null, "56", null);
		assertEquals("null56", GameCanvas.getDeviceModel());
		device("LG", null, null);
		assertEquals("LG", GameCanvas.getDeviceModel());
		device(null, null, null);
		assertNull(GameCanvas.getDeviceModel());
	}

	@Test
	public void randomDigitsNeverRepeatTheDigitBefore() {
		String digits = GameCanvas.randomDigits();
		assertTrue(digits, digits.matches("011[0-9]{8}"));
		for (int i = 4; i < 11; i++)
			assertNotEquals(digits, digits.charAt(i - 1), digits.charAt(i));
		for (int i = 0; i < 20; i++) {
			int n = GameCanvas.randomBelow(7);
			assertTrue("" + n, n >= 0 && n < 7);
		}
		try {
			GameCanvas.randomBelow(0);
			fail();
		} catch (ArithmeticException expected) {
		}
	}

	@Test
	public void devCallsStayClosedBeforeTheSplash() {
		assertEquals(0, GameCanvas.devTime());
		assertNotNull(GameCanvas.class.getResourceAsStream("/a/dot.png"));
		assertNull(GameCanvas.getResourceStream(GameCanvas.class, "/a/dot.png"));
		assertNull(GameCanvas.getResourceStream(null, "a/dot.png"));
	}
}
