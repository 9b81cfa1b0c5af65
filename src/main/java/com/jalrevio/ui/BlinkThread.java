/*
 * Toggles the splash prompt's visibility and repaints the canvas every 800 ms. It loops forever
 * with no exit condition, so it keeps running after the splash is gone.
 */
package com.jalrevio.ui;

import javax.microedition.lcdui.Canvas;

final class BlinkThread extends Thread {
    
    private Canvas canvas;
    private final SplashCanvas splash;
    
    public BlinkThread(SplashCanvas splash,Canvas canvas){
        super();
        this.splash=splash;
        this.canvas=canvas;
    }

    public final void run() {
        while(true){
            splash.setPromptVisible(!splash.isPromptVisible());
            canvas.repaint();
            try {
                sleep(800);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
