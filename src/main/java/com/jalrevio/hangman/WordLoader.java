package com.jalrevio.hangman;

import java.io.InputStream;
import java.util.Vector;

import unnamed.MainMenu;
import unnamed.PercentCanvas;

final class WordLoader implements Runnable
{
    public final void run ()
    {
        if (Language.getWords() == null) {
            Runtime environment = Runtime.getRuntime();
            environment.gc();
            PercentCanvas loadingScreen = HangmanMIDlet.getLoadingScreen();
            Language.setWords(new Vector());
            int startPercent = 0;
            InputStream textFile = null;
            if (Language.getWordFileNumber() != -1) {
            	textFile = "".getClass().getResourceAsStream("/" + Language.getLanguage()+Integer.toString(Language.getWordFileNumber()));
            } else {
            	textFile = "".getClass().getResourceAsStream("/" + Language.getLanguage());
            }
            
            try {
                StringBuffer aword = new StringBuffer();
                int word_octets=0;
                int bytesReaded=textFile.available();
                long freeMemory=environment.freeMemory();
                int maxWords = 50 / Language.getWordFileCount(Language.getLanguage());
                int c;
                while (((c = textFile.read())!=-1) && (freeMemory>Language.getMinFreeMemory()) && (!DemoScreens.demoAvailable || (Language.getWords().size()<maxWords)) ) {
                    word_octets++;
                    if (c == '\n') {
                        Language.getWords().addElement(aword.toString().substring(0,aword.toString().length()-1));
                        aword = new StringBuffer();
                    } else {
                        aword.append((char)c);
                    }
                    freeMemory=environment.freeMemory();
                    int percent = (bytesReaded > 0) ? (int)Math.floor(((word_octets*100)/bytesReaded)) : startPercent;
                    if (percent != startPercent) {
                        startPercent=percent;
                        loadingScreen.setPercent(startPercent);
                    }
                }
            } catch (OutOfMemoryError e ) {
                e.printStackTrace();
            } catch (Exception e) {
            	e.printStackTrace();
			}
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
