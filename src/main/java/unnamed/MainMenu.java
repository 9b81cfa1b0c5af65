/*
 * Main menu with play, more-games and exit entries whose labels come from LocalizedStrings. Play
 * leads to language choice or level choice when there are options, otherwise straight into a game.
 */
package unnamed;

import com.jalrevio.hangman.HangmanMIDlet;
import com.jalrevio.hangman.Language;

public final class MainMenu
        extends MenuCanvas {

  /**
   * Built once when the class first loads, so the strings must already be loaded by then, and the
   * labels never change afterwards.
   */
  private final static WordCycler[] items = {new WordCycler(LocalizedStrings.getString("PLAY")), new WordCycler(LocalizedStrings.getString("MORE_GAMES")), new WordCycler(LocalizedStrings.getString("EXIT"))};

    public MainMenu() {

        super(items);

    }

    public final void onSelect(final int id) {
        switch (id) {
            case 0:
                // Language menu if there are several languages, else level menu if the current
                // language has several word files, else start at once.
                if (Language.multipleLanguages)
                    HangmanMIDlet.setDisplayable(new LanguageMenu());
                else  if (Language.getWordFileCount(Language.getLanguage()) > 1)
                    HangmanMIDlet.setDisplayable(new LevelMenu());
                else
                    HangmanMIDlet.initGame();
                break;
            case 1:
                HangmanMIDlet.openURL("http://games.example");
                break;            
            case 2:
                HangmanMIDlet.quitGame();
                break;
        }
    }
}
