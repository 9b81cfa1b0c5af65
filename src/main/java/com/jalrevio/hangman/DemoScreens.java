package com.jalrevio.hangman;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;

public final class DemoScreens {

	/**
	 * True when the demo list class is present; it is only looked up when
	 * more than one language is available.
	 */
	public final static boolean demoAvailable = detectDemo();
	
	/**
	 * Evaluated once, when this class loads, so Language.multipleLanguages must already be set by
	 * then; otherwise the demo stays reported as absent.
	 */
	private static boolean detectDemo(){
		if (Language.multipleLanguages){
			try{
				Class.forName("com.agilityhoster.jalrevio.hangman.screens.DemoList");
				return true;
			}catch(ClassNotFoundException e){
				return false;
			}
		}else{
			return false;
		}
	}
	

	public static Displayable createDemoScreen(){
		try {
			return (Displayable)Class.forName("com.agilityhoster.jalrevio.hangman.screens.DemoList").newInstance();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// Returned on any load failure so callers always get a non-null Displayable.
		return new Alert("");
	}


}
