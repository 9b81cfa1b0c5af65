/*
 * Shows a form explaining the demo's word limit, with a single OK command. Pressing it replaces
 * the form with the screen that DemoScreens builds.
 */
package unnamed;

import com.jalrevio.hangman.DemoScreens;
import com.jalrevio.hangman.HangmanMIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class DemoNoticeForm
	extends Form
	implements CommandListener 
{
	private Command okCommand;
	
	public DemoNoticeForm()	{
		super("");
		
		append("This demo is limited to 50 words in every language.");
		append("The full version game contains thousands of words!");
		append("Visit website to purchase and discover other games and software!");
		okCommand = new Command("OK", Command.OK, 1);
		addCommand(okCommand);
		setCommandListener(this);
		
	}
	
	/**
	 * Ignores which command fired, because the form has only the OK command.
	 */
	public final void commandAction(Command command, Displayable displayable) 	{
		HangmanMIDlet.setDisplayable(DemoScreens.createDemoScreen());
	}
}
