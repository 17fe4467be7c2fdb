/*
 * Empty abstract MIDlet base that the application's MIDlet class extends.
 */
package a;

import javax.microedition.midlet.MIDlet;

public abstract class BaseMIDlet extends MIDlet {

}
