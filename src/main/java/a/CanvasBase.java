/*
 * Provides a full-screen canvas base with its own frame thread and sprite drawing helpers. The
 * constructor records the screen size. initGame then keeps the Graphics used by the text helpers,
 * sets state to 0 and starts the thread. run calls repaint and then waits on this object, so a
 * frame moves on only after another thread calls notify on it. It then sleeps out the rest of
 * frameMillis. Subclasses supply paint and onReset.
 */
package a;

import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 游戏基础显示类；继承了FullCanvas。实现线程接口，实现键盘接口，定义了键盘键值
 */
public abstract class CanvasBase extends FullCanvas implements
		Runnable, KeyCodes {
	// 初始化标志常量值
	public boolean running = false;

	public boolean initialized = false;

	// 游戏状态值
	public int state = -1;

	public int slot;

	public int counter = 0;

	protected BaseMIDlet owner;

	/**
	 * Origin of the area that setClipToScreen and repaintArea use; the constructor sets both to 0.
	 */
	public int offsetX, offsetY;

	public boolean pending = false;

	public int width, height;

	protected short halfWidth, halfHeight;

	protected int spare;

	protected Graphics gfx;

	public Graphics gfxAlt;

	public Image image;

	private Thread thread = null;

	/**
	 * Target frame length in milliseconds for run; 200 gives about five frames a second.
	 */
	public long frameMillis = 200;

	private long elapsed = 0;

	protected boolean dirtyFlag = false;

	private long lastTick;

	public String log = "";

	public boolean inset = false;

	protected long frameStart;

	protected long frameNow;

	protected long pendingTime;

	/***************************************************************************
	 * 初始化一个游戏面布类； 参数MIDlet 是程序继承的MIDlet类的引用。
	 * 
	 * @param owner
	 *            The MIDlet which launched this game.
	 */

	public CanvasBase(BaseMIDlet owner) {

		this.owner = owner;

		width = getWidth();

		height = getHeight();

		setFullScreenMode(true);

		offsetX = 0;

		offsetY = 0;

		inset = true;

		System.out.println("[CanvasBase] - SCREEN_WIDTH = " + width + " : "
				+ "SCREEN_HEIGHT = " + height);

	}

	protected void drawSprite(Graphics gfx, Image texture, int sx, int sy,
			int sw, int sh, int x, int y, int anchor) {
		// Returns only when the sprite is off screen on both axes. For example, x + sw = -30 with
		// y on screen still reaches drawImage.
		if ((x + sw < 0 || x > width) && (y + sh < 0 || y > height)) {
			return;
		}

		// Any anchor other than TOP | LEFT treats x as the horizontal centre.
		if (anchor == (Graphics.TOP | Graphics.LEFT)) {
			gfx.setClip(x, y, sw, sh);

			// The whole texture is shifted by (sx, sy), so the clip shows only one sw by sh cell.
			// With sx = 32, sw = 16 and x = 100, the texture is drawn at 68 and its columns 32 to
			// 47 show.
			gfx.drawImage(texture, x - sx, y - sy, Graphics.TOP
					| Graphics.LEFT);
		} else {

			// Centred case: x = 100 and sw = 16 put the clip at 92 to 107.
			gfx.setClip(x - sw / 2, y, sw, sh);

			gfx.drawImage(texture, x - sx - sw / 2, y - sy, Graphics.TOP
					| Graphics.LEFT);
		}

	}

	protected void drawImageClipped(Graphics gfx, Image texture, int sx, int sy,
			int sw, int sh, int x, int y) {

		if ((x + sw < 0 || x > width) && (y + sh < 0 || y > height)) {

			return;
		}

		if (inset) {
			gfx.setClip(x, y, sw, sh);

			gfx.drawImage(texture, x - sx, y - sy, Graphics.TOP
					| Graphics.LEFT);

		} else {
			// With inset false, the clip is one pixel smaller in each direction, dropping the
			// cell's last column and row.
			gfx.setClip(x, y, sw - 1, sh - 1);

			gfx.drawImage(texture, x - sx, y - sy, Graphics.TOP
					| Graphics.LEFT);

		}
	}

	protected void fillColorRect(Graphics gfx, int r, int g, int b, int x,
			int y, int w, int h) {

		gfx.setColor(r, g, b);

		gfx.fillRect(x, y, w, h);

	}

	protected void drawColorRect(Graphics gfx, int r, int g, int b, int x,
			int y, int w, int h) {

		gfx.setColor(r, g, b);

		drawRectOutline(gfx, x, y, w, h);

	}

	protected void drawRectOutline(Graphics gfx, int x, int y, int w, int h) {

		// drawRect covers width + 1 by height + 1 pixels, so subtracting one makes the outline
		// exactly w by h.
		gfx.drawRect(x, y, w - 1, h - 1);

	}

	protected void setClipToScreen(Graphics gfx) {

		gfx.setClip(offsetX, offsetY, width, height);

	}

	protected void drawText(int x, int y, String s, int anchor) {

		gfx.drawString(s, x, y, anchor);

	}

	protected void drawTextDefault(int x, int y, String s) {

		gfx.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);

	}

	protected void startThread() {

		running = true;

		thread = new Thread(this);

		thread.start();

	}

	protected void stopThread() {

		// The run loop sees this only at its next check, after its current wait and sleep return.
		running = false;

		thread = null;

		System.gc();

	}

	protected void initGame(Graphics g) {

		gfx = g;

		width = getWidth();

		height = getHeight();

		halfWidth = (short) (width / 2);

		halfHeight = (short) (height / 2);

		System.out.println("[gameInitCancas] - SCREEN_WIDTH = " + width + " : "
				+ "SCREEN_HEIGHT = " + height);

		initialized = true;

		state = 0;

		log("Game initialized.................... game thread running.........");

		startThread();

	}

	/**
	 * Returns null when the resource cannot be read, so callers must check the result before
	 * drawing.
	 */
	protected Image loadImage(String image) {

		Image img = null;

		try {

			img = Image.createImage(image);

			System.gc();

		}

		catch (IOException e) {

			img = null;

			log(image + " load error*************");

		}

		return img;

	}

	protected void appendLog(String s) {

		log = log + s;

	}

	public abstract void paint(Graphics g);

	public abstract void onReset();

	public void log(String s) {

		System.out.println("[debug]:: " + s);

	}

	public void repaintArea() {

		repaint(offsetX, offsetY, width, height);

	}

	/**
	 * repaintNow true repaints the whole area at once.
	 */
	public void setState(int s, boolean repaintNow) {

		state = s;

		if (repaintNow)

			repaintArea();

	}

	public void run() {

		frameStart = System.currentTimeMillis();

		Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

		while (running) {

			synchronized (this) {

				// repaint only queues a paint. wait then blocks until notify is called on this
				// object. An interruption is logged and the loop goes on.
				repaint();

				try {

					wait();

				}

				catch (InterruptedException ie) {

					log("\u9759\u996d\u975b \u6d47\u8d4b\u57c3\u62dc====="

					+ ie.toString());

				}

			}

			frameNow = System.currentTimeMillis();

			elapsed = frameNow - frameStart;

			// Pads each frame to frameMillis: with 200 ms and 50 ms spent it sleeps 150; at 230 ms
			// spent it still sleeps 20.
			if (elapsed < frameMillis) {

				try {

					Thread.sleep(frameMillis - elapsed);

				}

				catch (Exception ex) {

				}

			}
			else {

				try {

					Thread.sleep(20);

				}

				catch (Exception ex) {

				}

			}

			Thread.yield();

			// Restarting the clock here means the next measurement includes the wait and paint but
			// not this sleep.
			frameStart = System.currentTimeMillis();

		}

	}

}
