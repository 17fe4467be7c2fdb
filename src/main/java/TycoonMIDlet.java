import javax.microedition.lcdui.Display;

import a.BaseMIDlet;

public class TycoonMIDlet extends BaseMIDlet {
	GameCanvas canvas = null;
	public TycoonMIDlet self = this;

    public TycoonMIDlet() {
        if (canvas == null)
			canvas = new GameCanvas(this);
    }

    protected void startApp() {
        Display.getDisplay(this).setCurrent(canvas);
        // startApp also runs on every resume from pause: the game is reset only at launch.
        if (!canvas.started)
            resetGame();
        canvas.showNotify();
    }

    protected void pauseApp() {
    	canvas.hideNotify();
    }

    //MIDlet全局初始化
    public void resetGame() {
		canvas.onReset();
		canvas.started = true;
    }
    

    public void destroyApp(boolean unconditional) {
        notifyDestroyed() ;
    }
}
