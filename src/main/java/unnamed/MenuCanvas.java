/*
 * Base canvas for full-screen vertical menus of WordCycler entries. Each entry is drawn as a
 * bevelled box, with a square selector box to the left of the selected one. Layout is fixed once
 * in the constructor from the screen size and the widest label. UP and DOWN wrap the selection,
 * LEFT and RIGHT cycle the selected entry's words, and FIRE passes the index to the subclass's
 * onSelect.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public abstract class MenuCanvas
        extends Canvas {

    private int backgroundColor = 0xFFFFFF;
    /**
     * White text stays readable because it is drawn over the blue boxes, not the white background.
     */
    private int textColor = 0xFFFFFF;
    private int boxColor = 0x2D96FF;
    private int highlightColor = 0x00FFFF;
    private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private WordCycler[] items;
    private int selectedIndex = 0;
    private int fontHeight;
    private int maxTextWidth;
    private int boxWidth;
    private int boxHeight;
    private int padding = 5;
    private int spacing = 10;
    private int leftX;
    private int[] itemYs;
    private int topY;
    private int totalHeight;
    private int selectorX;

    /**
     * Needs at least one item, because paint always reads itemYs[selectedIndex].
     */
    public MenuCanvas(final WordCycler[] items) {

        this.items = items;
        setFullScreenMode(true);
        fontHeight = font.getHeight();

        // MaxTextWidth
        for (int i = 0; i < items.length; i++) {
            // Width uses each entry's longest word, so cycling through words never overflows the
            // box.
            if (font.charsWidth(items[i].getLongest().toCharArray(), 0, items[i].getLongest().length()) > maxTextWidth)
                maxTextWidth = font.charsWidth(items[i].getLongest().toCharArray(), 0, items[i].getLongest().length());
        }
        boxHeight = fontHeight + padding * 2;
        boxWidth = maxTextWidth + padding * 2;

        // With 3 items and a 12-pixel font, boxHeight is 22 and totalHeight is 3*22+2*10 = 86.
        totalHeight = items.length * boxHeight + (items.length - 1) * spacing;
        topY = (getHeight() - totalHeight) / 2;

        // centrage
        leftX = (getWidth() - boxWidth + boxHeight + spacing) / 2;

        // itemYs
        itemYs = new int[items.length];
        
        selectorX = leftX - spacing - boxHeight;

        for (int i = 0; i < items.length; i++) {
            itemYs[i] = topY + i * (boxHeight + spacing);
        }
    }

    protected void paint(Graphics g) {
        // Fond
        g.setColor(backgroundColor);
        g.fillRect(0, 0, getWidth(), getHeight());

        g.setFont(font);
        for (int i = 0; i < items.length; i++) {
            drawBox(leftX, itemYs[i], boxWidth, boxHeight, g);
            g.setColor(textColor);
            g.drawString(items[i].getCurrent(), leftX + padding, itemYs[i] + padding + font.getBaselinePosition(), Graphics.LEFT | Graphics.BASELINE);
        }

        // The selector is a square of side boxHeight, level with the selected entry.
        drawBox(selectorX, itemYs[selectedIndex], boxHeight, boxHeight, g);
    }

    /**
     * Fills the box, draws highlight lines along the top and left, then a black outline.
     */
    private final void drawBox(final int x, final int y, final int width, final int height, final Graphics g) {
        g.setColor(boxColor);
        g.fillRect(x,y,width,height);

        g.setColor(highlightColor);
        g.drawLine(x, y + 1, x + width, y + 1);
        g.drawLine(x + 1, y, x + 1, y + height);

	g.setColor(0);
	g.drawRect(x,y,width,height);
    }

    protected void keyRepeated(int keyCode) {
        keyPressed(keyCode);    
    }

    protected void keyPressed(final int keyCode) {
        switch (getGameAction(keyCode)) {
            case UP:
                moveSelection(-1);
                return;
            case DOWN:
                moveSelection(1);
                return;
            case LEFT:
                // Changes only the selected entry's word and does not call onSelect.
                items[selectedIndex].previous();
                repaint();
                return;
            case RIGHT:
                items[selectedIndex].next();
                repaint();
                return;
            case FIRE:
                onSelect(selectedIndex);
                return;
        }
    }

    private void moveSelection(int direction) {
        // Only 1 and -1 move the selection; any other value just repaints.
        if (direction == 1) {
            // Bas
            if (selectedIndex == items.length - 1) {
                selectedIndex = 0;
            } else {
                selectedIndex++;
            }
        } else if (direction == -1) {
            // Haut
            if (selectedIndex == 0) {
                selectedIndex = items.length - 1;
            } else {
                selectedIndex--;
            }
        }
        repaint();
    }

    public abstract void onSelect(final int selectedIndex);
}
