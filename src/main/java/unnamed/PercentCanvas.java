/*
 * Full-screen canvas showing one centred percentage, such as "42 %". setPercent stores the value
 * unchanged and requests a repaint.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class PercentCanvas
        extends Canvas {

    private int percent = 0;

    public PercentCanvas() {
        setFullScreenMode(true);
    }

    protected final void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        // The large font is fetched on every paint.
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE));
        g.setColor(0x000000);
        g.drawString(Integer.toString(percent) + " %", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
    }

    public final void setPercent(int percent) {
        this.percent = percent;
        repaint();
    }
}
