package a;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts TycoonMIDlet in MicroEmulator, headless, in this JVM, and waits for its first frames.
 */
public class Emulator {
	public static CanvasBase start() throws Exception {
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] { "--appclassloader", "system", "TycoonMIDlet" });
		Display display = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
		for (int i = 0; i < 50 && display.getCurrent() == null; i++)
			Thread.sleep(100);
		CanvasBase canvas = (CanvasBase) display.getCurrent();
		for (int i = 0; i < 50 && canvas.counter == 0; i++)
			Thread.sleep(100);
		return canvas;
	}
}
