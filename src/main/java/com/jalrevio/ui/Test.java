/*
 * MIDlet whose lifecycle methods are all empty.
 */
package com.jalrevio.ui;

import javax.microedition.midlet.MIDlet;

public class Test extends MIDlet {

    public void startApp() {
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

}
