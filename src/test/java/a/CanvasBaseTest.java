/*
 * Checks CanvasBase's drawing helpers by drawing into a fresh white 240 x 240 image in each test
 * and reading single pixels back. The class shares the emulator's canvas and uses a two-cell sheet
 * built in code. Image loading is checked both for the decoded pixels and for the logged failure.
 */
package a;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The drawing and loading helpers of CanvasBase, on the running MIDlet's own game canvas (176 x 220).
 */
public class CanvasBaseTest {
	static final int WHITE = 0xFFFFFF, RED = 0xFF0000, GREEN = 0x00FF00, BLUE = 0x0000FF;
	static CanvasBase canvas;
	Image target;
	Graphics g;

	@BeforeClass
	public static void start() throws Exception {
		canvas = Emulator.start();
	}

	@Before
	public void clearTarget() {
		// The image is larger than the 176 x 220 screen, so positions past the screen edge can
		// still be read back.
		target = Image.createImage(240, 240);
		g = target.getGraphics();
		g.setColor(WHITE);
		g.fillRect(0, 0, 240, 240);
	}

	int pixel(int x, int y) {
		int[] rgb = new int[1];
		target.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}

	/** A 8 x 4 sheet: a red 4 x 4 cell, then a green one. */
	static Image sheet() {
		Image sheet = Image.createImage(8, 4);
		Graphics s = sheet.getGraphics();
		s.setColor(RED);
		s.fillRect(0, 0, 4, 4);
		s.setColor(GREEN);
		s.fillRect(4, 0, 4, 4);
		return sheet;
	}

	@Test
	public void drawSpriteCopiesOneCellAndSkipsOnlyWhenOffScreenBothWays() {
		// Source x 4 picks the green cell, and anchor 20 is TOP|LEFT, so the cell covers 10..13
		// both ways.
		canvas.drawSprite(g, sheet(), 4, 0, 4, 4, 10, 10, 20);
		assertEquals(GREEN, pixel(10, 10));
		assertEquals(GREEN, pixel(13, 13));
		assertEquals(WHITE, pixel(14, 10));
		assertEquals(WHITE, pixel(9, 10));
		// HCENTER moves the 4-wide cell left by half its width, to x 28..31.
		canvas.drawSprite(g, sheet(), 0, 0, 4, 4, 30, 10, Graphics.TOP | Graphics.HCENTER);
		assertEquals(RED, pixel(28, 10));
		assertEquals(RED, pixel(31, 13));
		assertEquals(WHITE, pixel(32, 10));
		assertEquals(WHITE, pixel(27, 10));
		// x 200 is past the 176 width but y is on screen, so the cell still draws. At 200, 230
		// both are off screen and nothing is drawn.
		canvas.drawSprite(g, sheet(), 0, 0, 4, 4, 200, 10, 20);
		assertEquals(RED, pixel(200, 10));
		canvas.drawSprite(g, sheet(), 0, 0, 4, 4, 200, 230, 20);
		assertEquals(WHITE, pixel(200, 230));
	}

	@Test
	public void drawImageClippedIsOnePixelSmallerWithoutInset() {
		canvas.drawImageClipped(g, sheet(), 4, 0, 4, 4, 10, 10);
		assertEquals(GREEN, pixel(13, 13));
		assertEquals(WHITE, pixel(14, 10));
		// Without the inset only 20..22 by 10..12 turns green, one pixel less on each axis. The
		// finally block restores the shared flag for the other tests.
		canvas.inset = false;
		try {
			canvas.drawImageClipped(g, sheet(), 4, 0, 4, 4, 20, 10);
		} finally {
			canvas.inset = true;
		}
		assertEquals(GREEN, pixel(22, 12));
		assertEquals(WHITE, pixel(23, 10));
		assertEquals(WHITE, pixel(20, 13));
	}

	@Test
	public void rectanglesFillAndOutlineExactlyTheirSize() {
		canvas.fillColorRect(g, 255, 0, 0, 10, 10, 4, 3);
		assertEquals(RED, pixel(13, 12));
		assertEquals(WHITE, pixel(14, 10));
		assertEquals(WHITE, pixel(10, 13));
		// The outline is exactly 4 x 3, with edges at x 20..23 and y 10..12, and its inside stays
		// white.
		canvas.drawColorRect(g, 0, 0, 255, 20, 10, 4, 3);
		assertEquals(BLUE, pixel(20, 10));
		assertEquals(BLUE, pixel(23, 12));
		assertEquals(WHITE, pixel(21, 11));
		assertEquals(WHITE, pixel(24, 10));
		assertEquals(WHITE, pixel(20, 13));
	}

	@Test
	public void loadImageGivesTheImageOrNullAndALogLine() {
		Image dot = canvas.loadImage("/a/dot.png");
		int[] rgb = new int[2];
		dot.getRGB(rgb, 0, 2, 0, 0, 2, 1);
		assertEquals(RED, rgb[0] & 0xFFFFFF);
		assertEquals(GREEN, rgb[1] & 0xFFFFFF);
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Captures System.out to catch the load error line, and the finally block restores it even
		// if the assertion fails.
		System.setOut(new PrintStream(log, true));
		try {
			assertNull(canvas.loadImage("/a/missing.png"));
		} finally {
			System.setOut(out);
		}
		assertTrue(log.toString(), log.toString().contains("/a/missing.png load error"));
	}
}
