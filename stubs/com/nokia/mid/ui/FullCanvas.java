package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * Stand-in for the phone's Nokia UI API, which no registry serves: a full-screen Canvas. CanvasBase
 * calls nothing of it beyond Canvas's own members.
 */
public abstract class FullCanvas extends Canvas {
}
