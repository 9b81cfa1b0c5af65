/*
 * Lists the languages with flag icons and sets the chosen language. The game then starts directly,
 * or through the level menu when that language has more than one word file.
 */
package unnamed;

import com.jalrevio.hangman.HangmanMIDlet;
import com.jalrevio.hangman.Language;

import java.io.IOException;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public final class LanguageMenu
        extends List
        implements CommandListener {

    private Command okCommand;
    /**
     * Flags are loaded once for the class, indexed like Language.languageCodes. A failed load
     * leaves that entry null, and the list shows that language without an image.
     */
    private static Image[] flags = new Image[Language.languageCodes.length];

    static {
        for (int i = 0; i < Language.languageCodes.length; i++)
        try {
            flags[i] = Image.createImage("/"+Language.languageCodes[i]+".png");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public LanguageMenu() {
        super("Choose your language", Choice.IMPLICIT, Language.languageNames, flags);

        // Commandes
        okCommand = new Command("OK", Command.OK, 1);
        addCommand(okCommand);

        setCommandListener(this);

    }

    public final void commandAction(final Command command, final Displayable displayable) {
        // With an IMPLICIT list, both selecting an item and OK land here. The selected index is
        // used directly on languageCodes, which relies on names and codes sharing their order.
        final String languageCode = Language.languageCodes[getSelectedIndex()];
        Language.setLanguage(languageCode);
        
        final int wordFiles = Language.getWordFileCount(Language.getLanguage());
        // More than one word file means there are levels to choose from.
        if (wordFiles > 1)
            HangmanMIDlet.setDisplayable(new LevelMenu());
        else	
            HangmanMIDlet.initGame();
    }
}
