/*
 * Offers three fixed level entries and starts a game on the chosen level's word file.
 */
package unnamed;

import com.jalrevio.hangman.HangmanMIDlet;
import com.jalrevio.hangman.Language;

public final class LevelMenu
        extends MenuCanvas {

    private final static WordCycler[] items = {new WordCycler("Niveau 1"), new WordCycler("Niveau 2"), new WordCycler("Niveau 3")};

    public LevelMenu() {

        super(items);

    }

    public final void onSelect(final int id) {
        // Menu indexes start at 0 but word files are numbered from 1, so the first entry selects
        // file 1.
        Language.setWordFileNumber(id + 1);     // ! 1 based
        HangmanMIDlet.initGame();
    }
}
