/*
 * Keeps the selected language and its loaded word list for the game. detectAvailableLanguages
 * probes for each language's properties resource and auto-selects a language only when there is no
 * more than one. Choosing a language or a word file clears the word list, so the next round has to
 * run WordLoader again. Once loading succeeds, pickRandomWord draws uppercase words from that
 * list.
 */
package com.jalrevio.hangman;

import java.util.Random;
import java.util.Vector;

import unnamed.LocalizedStrings;
import unnamed.ResourceNotFoundException;

public final class Language
{
    /**
     * languageCodes, wordFileCounts and languageNames are parallel arrays indexed together, so an
     * entry must be added to all three at the same position.
     */
    public static String[] languageCodes = {"en","es","pt","fr","de","it","nl"};
    private static int[]   wordFileCounts = {1,1,1,3,1,1,1};
    public static String[] languageNames = {"English", "Español", "Português", "Français", "Deutsch", "Italiano", "Nederlands"};
    public static boolean  multipleLanguages = false;
    private static String  currentLanguage;
    private static int wordFileNumber = -1;
    private static Vector words;
    /**
     * Compared against Runtime.freeMemory, which counts in bytes; loading stops once free memory
     * is no longer above this value.
     */
    private static long minFreeMemory = 5000;

    public static void detectAvailableLanguages ()
    {
        int numberOfLanguages=0;
        String selectedLanguage="";
        
        for (int numLanguage = 0; numLanguage < Language.languageCodes.length; numLanguage++) {
            String propertiesFile = "/" + Language.languageCodes[numLanguage] + ".prop";
            if ("".getClass().getResourceAsStream(propertiesFile)!=null) {
                numberOfLanguages++;
                selectedLanguage=Language.languageCodes[numLanguage];
            }
        }
        Language.multipleLanguages = (numberOfLanguages > 1);
        // With several languages present, nothing is selected here and the choice is left to the
        // user. Otherwise the last code that was found is chosen.
        if (!Language.multipleLanguages) {
            Language.setLanguage(selectedLanguage);
        }
    }
    
    public static void setWordFileNumber (int newWordFileNumber)
    {
        Language.wordFileNumber = newWordFileNumber;
        Language.words = null;
    }

    public static void setLanguage (String newLanguage)
    {
        Language.currentLanguage = newLanguage;
        // Resets to -1, which makes WordLoader read the resource named only by the language code
        // and not a numbered file.
        Language.wordFileNumber = -1;
        Language.words = null;
        try {
            LocalizedStrings.loadStrings("/" + Language.currentLanguage + ".prop");
        } catch (ResourceNotFoundException e) {
            e.printStackTrace();
        }
    }
    
    public static String getLanguage()
    {
        return Language.currentLanguage;
    }
    
    public static int getWordFileCount(String language){
    	for (int i=0; i<languageCodes.length; i++){
    		if (language.equals(languageCodes[i])){
    			return wordFileCounts[i];
    		}
    	}
    	// An unknown code counts as one file, so it gets the full word cap in WordLoader.
    	return 1;
    }
    
    public static String pickRandomWord (){
        if(Language.words != null) {
            Random randNumber=new Random();
            return ((String)Language.words.elementAt(randNumber.nextInt(Language.words.size()))).toUpperCase();
        }
        // Returns null while no list is loaded. Callers check hasWords first.
        return null;
    }
    
    public static boolean hasWords(){
    	if (words!=null) {
    		return true;
    	} else {
    		return false;
    	}
    }
    
    public static void startLoading (){
    	new Thread(new WordLoader()).start();
    }

    static Vector getWords()
    {
        return words;
    }

    static void setWords(Vector words)
    {
        Language.words = words;
    }

    static int getWordFileNumber()
    {
        return Language.wordFileNumber;
    }

    static long getMinFreeMemory()
    {
        return Language.minFreeMemory;
    }
}
