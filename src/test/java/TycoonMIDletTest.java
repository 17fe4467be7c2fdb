/*
 * Runs the MIDlet in the emulator once for the class and measures the frame rate by sampling the
 * canvas counter across a sleep. The first test checks that the MIDlet shows the full-screen
 * canvas and draws about five frames a second. The second runs five rounds of pausing and
 * resuming.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import a.Emulator;

/**
 * Starts the real TycoonMIDlet in MicroEmulator, headless, and checks its jobs.
 */
public class TycoonMIDletTest {
	static TycoonMIDlet midlet;
	static GameCanvas canvas;

	/** Also used by TycoonMIDletExitTest, which runs in a JVM of its own. */
	@BeforeClass
	public static void start() throws Exception {
		canvas = (GameCanvas) Emulator.start();
		midlet = (TycoonMIDlet) MIDletBridge.getCurrentMIDlet();
	}

	/**
	 * Counts frames as the counter's growth over the sleep, and paint raises the counter only once
	 * started is set.
	 */
	static int framesIn(long millis) throws InterruptedException {
		int before = canvas.counter;
		Thread.sleep(millis);
		return canvas.counter - before;
	}

	@Test
	public void startShowsTheCanvasAndFramesComeFiveASecond() throws Exception {
		assertSame(midlet.canvas, canvas);
		assertTrue(MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().isFullScreenMode());
		assertTrue(canvas.started);
		int frames = framesIn(2000);
		// Five a second gives ten frames in 2 s, and the range allows for timer jitter.
		assertTrue("frames in 2 s: " + frames, frames >= 7 && frames <= 12);
	}

	@Test
	public void pauseStopsTheFramesAndResumeKeepsTheGameAndRestartsThem() throws Exception {
		for (int i = 0; i < 5; i++) {
			midlet.pauseApp();
			// The wait lets a frame already in progress finish before counting starts.
			Thread.sleep(300);
			assertEquals("frames while paused, round " + i, 0, framesIn(600));
			int paused = canvas.counter;
			midlet.startApp();
			Thread.sleep(100);
			assertTrue("counter after resume: " + canvas.counter, canvas.counter >= paused);
			int frames = framesIn(1000);
			// One second at five a second gives five frames, inside the range 3 to 7.
			assertTrue("frames after resume, round " + i + ": " + frames, frames >= 3 && frames <= 7);
		}
	}
}
