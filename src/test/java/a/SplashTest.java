package a;

import static org.junit.Assert.*;

import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The splash, built with its zero-filled embedded data, ends the MIDlet; it runs in a JVM of its own.
 */
public class SplashTest {
	@Test
	public void splashWithoutItsDataEndsTheMIDlet() throws Exception {
		Emulator.start();
		MIDlet midlet = MIDletBridge.getCurrentMIDlet();
		try {
			new GameCanvas(midlet);
			fail();
		} catch (NullPointerException expected) {
		}
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
		assertEquals(0, GameCanvas.devTime());
	}
}
