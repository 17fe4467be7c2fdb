import javax.microedition.lcdui.Graphics;

import a.BaseMIDlet;
import a.CanvasBase;

/**
 * The game's canvas. Each paint draws one frame and wakes the game loop that CanvasBase runs.
 */
public class GameCanvas extends CanvasBase {
	public boolean started = false;

	public GameCanvas(BaseMIDlet owner) {
		super(owner);
	}

	public void onReset() {
		counter = 0;
		state = -1;
	}

	// The host calls paint after showNotify, and paint restarts the loop, so nothing is needed here.
	protected void showNotify() {
	}

	protected void hideNotify() {
		stopThread();
	}

	public void paint(Graphics g) {
		if (!running)
			initGame(g);
		setClipToScreen(g);
		fillColorRect(g, 0, 0, 0, offsetX, offsetY, width, height);
		if (started)
			counter++;
		synchronized (this) {
			notify();
		}
	}
}
