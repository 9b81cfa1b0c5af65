/*
 * Title splash, where any key leads to the demo notice, the language menu or the main menu, in
 * that order of priority.
 */
package unnamed;

import com.jalrevio.hangman.DemoScreens;
import com.jalrevio.hangman.HangmanMIDlet;
import com.jalrevio.hangman.Language;
import com.jalrevio.ui.SplashCanvas;

public final class TitleScreen extends SplashCanvas {

    public TitleScreen() {

	// With several languages, where none is chosen yet, a fixed title is shown. Otherwise the
	// localized title is used.
	super(Language.multipleLanguages ? (DemoScreens.demoAvailable ? "Hangman Demo" : "Hangman") : LocalizedStrings.getString("GAME_TITLE"));
    }

    protected final void keyPressed(final int keyCode) {
    	if (DemoScreens.demoAvailable)
    		HangmanMIDlet.setDisplayable(new DemoNoticeForm());
    	else if (Language.multipleLanguages)
    		HangmanMIDlet.setDisplayable(new LanguageMenu());
    	else
    		HangmanMIDlet.setDisplayable(new MainMenu());
    }
}
