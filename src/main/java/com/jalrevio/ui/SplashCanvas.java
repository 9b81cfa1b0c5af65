/*
 * Draws a full-screen splash with a title, a centered logo, a text line below the logo and a
 * blinking "press any key" prompt. The blinking comes from a BlinkThread started in the
 * constructor, which flips promptVisible and repaints.
 */
package com.jalrevio.ui;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashCanvas extends Canvas {
    
    private Image logo;
    private String title;
    private boolean promptVisible;
    
    public SplashCanvas(String title) {
        promptVisible=true;
        
        try {
            logo=Image.createImage("/squalid_logo.png");
        } catch (IOException e) {
            logo=null;
            e.printStackTrace();
        }
        
        this.title=title;
        
        // The same object is passed as both the splash whose flag is toggled and the canvas that
        // gets repainted.
        BlinkThread blinkThread = new BlinkThread(this,this);
        blinkThread.start();
    }

    protected void paint(Graphics g) {
        
        setFullScreenMode(true);
        
        g.setColor(0);
        g.fillRect(0,0,getWidth(),getHeight());
        
        g.setColor(0x7279D0);
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
        g.drawString(title,getWidth()/2,g.getFont().getBaselinePosition(),Graphics.HCENTER|Graphics.TOP);
        
        g.drawImage(logo,getWidth()/2,getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);

        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL));
        // The logo is centered, so its bottom edge sits at (height + logoHeight) / 2. With height
        // 320 and a 100 pixel logo that is 210, plus the font's baseline offset as a gap.
        int firstStringY=(getHeight()+logo.getHeight())/2+g.getFont().getBaselinePosition();
        g.drawString("gamestudio.example",getWidth()/2,firstStringY,Graphics.HCENTER|Graphics.TOP);
        
        if (promptVisible){
            g.setColor(0xff0000);
            // Anchored at BOTTOM, one baseline offset above the screen's lower edge.
            g.drawString("press any key",getWidth()/2,getHeight()-g.getFont().getBaselinePosition(),Graphics.HCENTER|Graphics.BOTTOM);
        }
    }

    void setPromptVisible(boolean promptVisible) {
        this.promptVisible=promptVisible;
    }

    boolean isPromptVisible() {
        return promptVisible;
    }
}
