/*
 * Starts the MIDlet through TycoonMIDletTest, destroys it, then checks that it is no longer
 * current and draws no more frames.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class TycoonMIDletExitTest {
	@Test
	public void destroyAppEndsTheMIDlet() throws Exception {
		TycoonMIDletTest.start();
		TycoonMIDlet midlet = TycoonMIDletTest.midlet;
		midlet.destroyApp(true);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
		assertEquals(0, TycoonMIDletTest.framesIn(600));
	}
}
