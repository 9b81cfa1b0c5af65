/*
 * Runs the whole hangman game as one MIDlet whose state is kept entirely in static fields, so the
 * constructor must run first to set the display and instance that the other methods use. initGame
 * either shows a loading screen and starts the word loader, or resets the round and shows a new
 * GameCanvas. Each guess goes through tryLetter, which updates the found and missed letters, the
 * message and its color, and the finished flag, then repaints. The canvas reads that state back
 * through the static getters.
 */
package com.jalrevio.hangman;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.GameCanvas;
import unnamed.LocalizedStrings;
import unnamed.PercentCanvas;
import unnamed.TitleScreen;

public class HangmanMIDlet extends MIDlet
{
	private static GameCanvas  gameCanvas;
	private static PercentCanvas loadingScreen;
    private static Display         display;
    private static HangmanMIDlet   instance;
    private static int errorCount;
    private static String wordToGuess;
    /**
     * Has one entry per character of wordToGuess, all false at the start of a round; the round is
     * won once every entry is true.
     */
    private static boolean foundLetters[];
    /**
     * Holds Character objects of wrongly guessed letters with no duplicates, so its size matches
     * errorCount.
     */
    private static Vector notInWordLetters;
    private static String message;
    private static int messageColor;
    private static boolean gameFinished;
    
    public static final char[] LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'};
    /**
     * Parallel to LETTERS by index; initGame sets every entry back to true at the start of each
     * round.
     */
    public static boolean[] freeLetters = new boolean[LETTERS.length];

    public HangmanMIDlet ()
    {
        display = Display.getDisplay(this);
        instance = this;
        Language.detectAvailableLanguages();
        HangmanMIDlet.setDisplayable(new TitleScreen());
    }

    public void startApp ()
    {
    }

    public void pauseApp ()
    {
    }

    public void destroyApp (boolean unconditional)
    {
    }

    /**
     * Calls destroyApp(false) before notifyDestroyed, so cleanup runs before the platform is told
     * the MIDlet has ended.
     */
    public static void quitGame ()
    {
        HangmanMIDlet.instance.destroyApp(false);
        HangmanMIDlet.instance.notifyDestroyed();
    }

    /**
     * Maps an accented letter of either case to its uppercase base letter, for example 'é' becomes
     * 'É' after toUpperCase and then maps to 'E'. Column 0 of each row holds the base letter and
     * the later columns hold its variants.
     */
    private static char toBaseLetter (char letter)
    {
        char[][] baseLetters = {{'A', 'À', 'Á', 'Â', 'Ã', 'Ä', 'Å'},
                                {'Y', 'Ý'},
                                {'C', 'Ç'},
                                {'U', 'Ù', 'Ú', 'Û', 'Ü'},
                                {'O', 'Ò', 'Ó', 'Ô', 'Õ', 'Ö'},
                                {'I', 'Ì', 'Í', 'Î', 'Ï'},
                                {'E', 'È', 'É', 'Ê', 'Ë'},
                                {'N', 'Ñ'}};
        
        for (int i = 0; i < baseLetters.length; i++) {
            for (int j = 1; j < baseLetters[i].length; j++) {
                if (Character.toUpperCase(letter) == baseLetters[i][j])
                    return baseLetters[i][0];
            }
        }
        
        // A letter that matches no variant comes back unchanged and keeps its original case, so
        // 'a' stays 'a'.
        return letter;
    }
    
    public static void setDisplayable(Displayable displayable)
    {
        HangmanMIDlet.display.setCurrent(displayable);
    }

    public static PercentCanvas getLoadingScreen() {
		return loadingScreen;
	}
    
    /**
     * Called again by the word loader once loading ends, so the early return below does not lose
     * the request to start a round.
     */
    public static void initGame() {
        /* if no words loaded yet, start loading... */
        if (!Language.hasWords()) {
        	loadingScreen = new PercentCanvas();
        	HangmanMIDlet.display.setCurrent(loadingScreen);
        	Language.startLoading();
            return;
        }
        
        // Resets all per-round state before a word is picked, so nothing from the previous round
        // carries over.
        for (int i = 0; i < HangmanMIDlet.freeLetters.length; i++) {
        	HangmanMIDlet.freeLetters[i] = true;
        }
        
        HangmanMIDlet.errorCount = 0; 
        HangmanMIDlet.notInWordLetters = new Vector();
        HangmanMIDlet.message = new String();
        HangmanMIDlet.gameFinished = false;

        /* choose a word and initialize the foundLetters array */
        HangmanMIDlet.wordToGuess = Language.pickRandomWord();
        HangmanMIDlet.foundLetters = new boolean[HangmanMIDlet.wordToGuess.length()];
        for (int i = 0; i < HangmanMIDlet.foundLetters.length; i++) {
        	HangmanMIDlet.foundLetters[i] = false;
        }
        
        HangmanMIDlet.gameCanvas = new GameCanvas();
        GameCanvas.resetSelection();
        HangmanMIDlet.setDisplayable(HangmanMIDlet.gameCanvas);
    }
    
    /**
     * Every position whose base letter equals the guess's base letter is marked found. A miss is
     * counted only the first time that letter is guessed, but the message is set each time. A loss
     * is checked before a win and overrides it.
     */
    public static void tryLetter (char guess) {
        boolean foundLetter = false;
        char cmpGuess = HangmanMIDlet.toBaseLetter(guess);
        
        for (int i = 0; i < HangmanMIDlet.wordToGuess.length(); i++) {
            if (cmpGuess == HangmanMIDlet.toBaseLetter(HangmanMIDlet.wordToGuess.charAt(i))) {
                HangmanMIDlet.foundLetters[i] = true;
                foundLetter = true;
                HangmanMIDlet.message = cmpGuess + " " + LocalizedStrings.getString("IS_IN_THE_WORD");
                HangmanMIDlet.messageColor = 0x8000;
            }
        }
        
        if (!foundLetter) {
        	boolean alreadyGuessed = false;
        	// Compares with Character.equals, so a repeated miss such as 'Z' twice adds only one
        	// error.
        	for (int i = 0; i < HangmanMIDlet.notInWordLetters.size(); i++) {
        		if ((new Character(cmpGuess)).equals(HangmanMIDlet.notInWordLetters.elementAt(i))) {
        			alreadyGuessed = true;
        		}
        	}
        	
        	if (!alreadyGuessed) {
        		HangmanMIDlet.errorCount++;
                HangmanMIDlet.notInWordLetters.addElement(new Character(cmpGuess));
        	}
            
            HangmanMIDlet.message = cmpGuess + " " + LocalizedStrings.getString("IS_NOT_IN_THE_WORD");
            HangmanMIDlet.messageColor = 0xFF0000;
        }
        
        // The sixth distinct missed letter ends the round, whatever was found before it.
        if (HangmanMIDlet.errorCount >= 6) {
        	HangmanMIDlet.message = LocalizedStrings.getString("YOU_LOOSE");
        	HangmanMIDlet.gameFinished = true;
        } else {
            boolean wordFound = true;
            for (int i = 0; i < HangmanMIDlet.foundLetters.length; i++) {
                if (!HangmanMIDlet.foundLetters[i])
                    wordFound = false;
            }
            if (wordFound) {
                HangmanMIDlet.message = LocalizedStrings.getString("YOU_WIN");
                HangmanMIDlet.gameFinished = true;
            }
        }
        
        // Repaints and re-shows the canvas so that the new message and letters are drawn at once.
        HangmanMIDlet.gameCanvas.repaint();
        HangmanMIDlet.setDisplayable(HangmanMIDlet.gameCanvas);
    }
    
    public static boolean isGameFinished() {
		return gameFinished;
	}
    
    public static boolean isFoundLetter(int index) {
		return foundLetters[index];
	}
    
    public static String getMessage() {
		return message;
	}

    public static void setMessage(String message) {
		HangmanMIDlet.message = message;
	}

    public static int getMessageColor() {
		return HangmanMIDlet.messageColor;
	}
    
	public static void setMessageColor(int messageColor) {
		HangmanMIDlet.messageColor = messageColor;
	}

	public static String getWordToGuess() {
		return HangmanMIDlet.wordToGuess;
	}

	public static Vector getNotInWordLetters() {
		return notInWordLetters;
	}

	public static int getErrorsNumbers() {
		return HangmanMIDlet.errorCount;
	}

    public static GameCanvas getGameCanvas() {
		return HangmanMIDlet.gameCanvas;
	}

    /**
     * A ConnectionNotFoundException from platformRequest is only printed, so the caller gets no
     * sign that the request failed.
     */
    public static void openURL(String url)
    {
        try {
            HangmanMIDlet.instance.platformRequest(url);
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
    }

}
