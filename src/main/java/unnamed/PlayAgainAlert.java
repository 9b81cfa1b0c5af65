/*
 * Asks whether to play again, using localized yes and no commands. Yes starts a new game. No opens
 * the demo screen when the demo is available, otherwise the main menu.
 */
package unnamed;

import com.jalrevio.hangman.DemoScreens;
import com.jalrevio.hangman.HangmanMIDlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public final class PlayAgainAlert extends Alert implements CommandListener {

    private Command noCommand;
    private Command yesCommand;

    public PlayAgainAlert() {

	super("");

	// Commandes
	setString(LocalizedStrings.getString("PLAY_AGAIN"));

	noCommand = new Command(LocalizedStrings.getString("NO"), Command.BACK, 1);
	yesCommand = new Command(LocalizedStrings.getString("YES"), Command.OK, 1);
	addCommand(noCommand);
	addCommand(yesCommand);
	setCommandListener(this);
    }

    public final void commandAction(final Command c, final Displayable d) {
        // Chooses by command type rather than by identity, so OK means yes and every other command
        // means no.
        if (c.getCommandType() == Command.OK) {
            HangmanMIDlet.initGame();
        } else {
            if (DemoScreens.demoAvailable)
            	HangmanMIDlet.setDisplayable(DemoScreens.createDemoScreen());
            else
            	HangmanMIDlet.setDisplayable(new MainMenu());
        }
    }
}
