package com.jalrevio.hangman;

import java.io.InputStream;
import java.util.Vector;

import unnamed.MainMenu;
import unnamed.PercentCanvas;

/**
 * Loads the word list for the current language on a background thread, then hands control back to
 * the game. It reads the word resource byte by byte, adds a word at each newline and updates the
 * loading screen's percent as it goes. It then calls initGame if words exist, or shows the main
 * menu if none do.
 */
final class WordLoader implements Runnable
{
    public final void run ()
    {
        if (Language.getWords() == null) {
            Runtime runtime = Runtime.getRuntime();
            runtime.gc();
            PercentCanvas loadingScreen = HangmanMIDlet.getLoadingScreen();
            Language.setWords(new Vector());
            int lastPercent = 0;
            InputStream textFile = null;
            // With a file number of 2 and language "fr", the resource read is "/fr2"; with -1 it
            // is just "/fr".
            if (Language.getWordFileNumber() != -1) {
            	textFile = "".getClass().getResourceAsStream("/" + Language.getLanguage()+Integer.toString(Language.getWordFileNumber()));
            } else {
            	textFile = "".getClass().getResourceAsStream("/" + Language.getLanguage());
            }
            
            try {
                StringBuffer aword = new StringBuffer();
                int bytesRead=0;
                int bytesAvailable=textFile.available();
                long freeMemory=runtime.freeMemory();
                // Splits a cap of 50 words across a language's files; French has 3 files, giving
                // 50/3 = 16 words per file. The cap applies only when demoAvailable is true.
                int maxWords = 50 / Language.getWordFileCount(Language.getLanguage());
                int c;
                while (((c = textFile.read())!=-1) && (freeMemory>Language.getMinFreeMemory()) && (!DemoScreens.demoAvailable || (Language.getWords().size()<maxWords)) ) {
                    bytesRead++;
                    if (c == '\n') {
                        // Drops the last character before the newline. Text after the final
                        // newline is never added.
                        Language.getWords().addElement(aword.toString().substring(0,aword.toString().length()-1));
                        aword = new StringBuffer();
                    } else {
                        aword.append((char)c);
                    }
                    freeMemory=runtime.freeMemory();
                    // 250 bytes read of 1000 available gives 25. The screen is updated only when
                    // the integer percent changes.
                    int percent = (bytesAvailable > 0) ? (bytesRead*100)/bytesAvailable : lastPercent;
                    if (percent != lastPercent) {
                        lastPercent=percent;
                        loadingScreen.setPercent(lastPercent);
                    }
                }
            } catch (OutOfMemoryError e ) {
                e.printStackTrace();
            } catch (Exception e) {
            	e.printStackTrace();
			}
            // An empty result is turned back into null so that hasWords stays false and the main
            // menu is shown.
            if (Language.getWords().isEmpty()) {
                Language.setWords(null);
            }
        }
        if (Language.hasWords()) {
            HangmanMIDlet.initGame();
        } else {
            HangmanMIDlet.setDisplayable(new MainMenu());
        }
    }
}
