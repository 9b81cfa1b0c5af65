/*
 * Draws and drives the hangman play screen: a status message, a picture chosen by the error count,
 * the word with unfound letters shown as underscores, and a 7-column letter grid. Arrow keys move
 * a static selection through the grid. FIRE marks the selected letter used and submits it to
 * HangmanMIDlet, or offers a replay once the game is finished. The layout positions are static and
 * are computed in the constructor from the screen size, so paint relies on a GameCanvas having
 * been built first.
 */
package unnamed;

import com.jalrevio.hangman.HangmanMIDlet;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas {

    private static int imageY;
    private static int messageY;
    private static int wordY;
    private final static Font titleFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private final static Font wordFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    private final static Font letterFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Cell side is the small font's baseline plus 8 pixels. The grid is 7 cells wide.
     */
    private final static int cellSize = letterFont.getBaselinePosition() + 8;   // 8=padding
    private final static int gridWidth = 7 * cellSize;
    /**
     * Shifting left by 2 gives four cell heights, room for the four grid rows below gridY.
     */
    private final static int bottomMargin = cellSize << 2;
    private static int gridX;
    private static int gridY;
    /**
     * Index into both HangmanMIDlet.LETTERS and freeLetters. It is static, so it carries over
     * between canvases until resetSelection sets it back to 0.
     */
    private static int selectedLetter;

    public static void resetSelection() {
        selectedLetter = 0;
    }

    public GameCanvas() {
        setFullScreenMode(true);
        // The grid's top sits four cells plus half a letter baseline above the bottom edge, and
        // gridX centres the 7-cell grid horizontally.
        gridY = getHeight() - bottomMargin - letterFont.getBaselinePosition() / 2;
        gridX = (getWidth() - gridWidth) / 2;
        messageY = (int) (letterFont.getBaselinePosition() * 1.5);
        // The picture is centred halfway between the message baseline and the grid top. The word
        // baseline is 23 pixels below that centre plus 1.5 word baselines.
        imageY = (gridY - messageY) / 2;
        wordY = imageY + 23 + (int) (wordFont.getBaselinePosition() * 1.5);
    }

    protected final void keyRepeated(int keyCode) {
        // A held key repeats the same navigation as a single press.
        keyPressed(keyCode);
    }

    protected final void keyPressed(int keyCode) {
        // On doit changer la lettre sélectionnée
        switch (getGameAction(keyCode)) {
            case UP:
                // Moving up from the top row wraps to the lowest row of the same column. With 26
                // letters, index 2 climbs by 7 while it is below 19, so it ends at 23.
                if (selectedLetter - 7 >= 0)
                    selectedLetter -= 7;
                else
                    while (selectedLetter < HangmanMIDlet.LETTERS.length - 7)
                        selectedLetter += 7;
                repaint();
                return;
            case DOWN:
                // Moving down from the lowest row wraps to the top row of the same column through
                // modulo 7, so 23 becomes 2.
                if (selectedLetter + 7 < HangmanMIDlet.LETTERS.length)
                    selectedLetter += 7;
                else
                    selectedLetter %= 7;
                repaint();

                return;
            case LEFT:
                // LEFT and RIGHT step through the letters in order, wrapping between the first and
                // the last.
                if (selectedLetter == 0) {
                    selectedLetter = HangmanMIDlet.LETTERS.length - 1;
                } else {
                    selectedLetter--;
                }
                repaint();
                return;
            case RIGHT:
                if (selectedLetter == HangmanMIDlet.LETTERS.length - 1) {
                    selectedLetter = 0;
                } else {
                    selectedLetter++;
                }
                repaint();
                return;
            case FIRE:
                if (!HangmanMIDlet.isGameFinished()) {
                    // The letter is marked used before tryLetter runs, so the grid then draws it
                    // grey. It is submitted upper-cased.
                    HangmanMIDlet.freeLetters[selectedLetter] = false;
                    HangmanMIDlet.tryLetter(Character.toUpperCase(HangmanMIDlet.LETTERS[selectedLetter]));
                } else {
                    // Rejouer ou non ?
                    HangmanMIDlet.setDisplayable(new PlayAgainAlert());
                }
                return;
        }
    }

    protected final void paint(Graphics g) {
        // Background
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setFont(titleFont);

        // ----- Message -----
        g.setColor(HangmanMIDlet.getMessageColor());
        g.drawString(HangmanMIDlet.getMessage(), getWidth() / 2, messageY, Graphics.HCENTER | Graphics.BASELINE);

        // ----- Pictogramme-----
        Image image = null;
        try {
            // The picture name comes from the error count, so 3 errors loads "/Hangman-3.png".
            image = Image.createImage("/Hangman-" + Integer.toString(HangmanMIDlet.getErrorsNumbers()) + ".png");
        } catch (IOException e) {
            e.printStackTrace();
            // The exception text is drawn at x 10, baseline 140.
            g.drawString(e.toString()+e.getMessage(), 10, 140, Graphics.LEFT|Graphics.BASELINE);
        }
        g.drawImage(image, getWidth() / 2, imageY, Graphics.HCENTER | Graphics.VCENTER);

        // ----- Affichage du mot -----
        g.setFont(wordFont);
        g.setColor(0x000000);
        String wordText = new String();
        for (int letterIndex = 0; letterIndex < HangmanMIDlet.getWordToGuess().length(); letterIndex++) {
            // Each letter shows once it is found, and all letters show once the game is finished.
            // Every position is followed by a space, so "CAT" with only A found reads "_ A _ ".
            if (HangmanMIDlet.isFoundLetter(letterIndex) || HangmanMIDlet.isGameFinished()) {
                // On trouve
                wordText = new String(wordText + HangmanMIDlet.getWordToGuess().charAt(letterIndex) + " ");
            } else {
                // Pas trouvé
                wordText = new String(wordText + "_ ");
            }
        }
        g.drawString(wordText, getWidth() / 2, wordY, Graphics.HCENTER | Graphics.BASELINE);

        // ----- Grille de sélection -----
        for (int row = 0; row < 4; row++) {
            // Four rows of 7 give 28 cells, and the bounds check below skips the cells past
            // LETTERS.length.
            for (int col = 0; col < 7; col++) {
                if (row * 7 + col < HangmanMIDlet.LETTERS.length) {
                    // Cellule
                    int cellX = col * cellSize + gridX;
                    int cellY = row * cellSize + gridY;
                    int cellWidth = cellSize;
                    int cellHeight = cellSize;
                    boolean isSelected = selectedLetter == row * 7 + col;
                    // The selected cell is red with a white highlight, the others are blue with a
                    // cyan highlight. The lines along the top and left edges give a raised look.
                    g.setColor(isSelected ? 0xFF0000 : 0x2D96FF);
                    g.fillRect(cellX, cellY, cellWidth, cellHeight);
                    g.setColor(isSelected ? 0xFFFFFF : 0x00FFFF);
                    g.drawLine(cellX, cellY + 1, cellX + cellWidth, cellY + 1);
                    g.drawLine(cellX + 1, cellY, cellX + 1, cellY + cellHeight);
                    g.setColor(0);
                    g.drawRect(cellX, cellY, cellWidth, cellHeight);
                    // Lettre
                    g.setColor(HangmanMIDlet.freeLetters[row * 7 + col] ? 0xFFFFFF : 0x808080);
                    g.drawString(String.valueOf(HangmanMIDlet.LETTERS[row * 7 + col]).toUpperCase(), cellX + 4, cellY + letterFont.getBaselinePosition() + 4, Graphics.LEFT | Graphics.BASELINE);
                }
            }
        }
    }
}
