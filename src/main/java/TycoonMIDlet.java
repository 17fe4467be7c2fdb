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
        // Runs on every start and on every resume from pause, so the game is reset each time, not
        // only at launch.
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
    

    public void destroyApp(boolean parm) {
        notifyDestroyed() ;
    }
}
