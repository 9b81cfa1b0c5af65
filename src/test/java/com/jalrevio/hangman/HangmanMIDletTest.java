/*
 * Tests the hangman MIDlet end to end by booting it in MicroEmulator's headless host before each
 * test and driving it with key presses through Phone's helpers. Tests move from the title screen
 * through the language menu (and French's level menu) and play games by guessing letters on the
 * grid. Game state is read by reflection through static getters on the MIDlet class the host
 * loaded, and words are checked against the resource files read from the sources. Screens are
 * recognised by the current displayable's class name, and each wait polls until its condition
 * holds or ten seconds pass.
 */
package com.jalrevio.hangman;

import static com.jalrevio.hangman.Phone.*;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.List;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class HangmanMIDletTest {

    @Before
    public void startPhone() throws Exception {
        // start also reads the DOWN, RIGHT and FIRE key codes from the title canvas, which the
        // navigation helpers press, so it must run before any test step.
        start();
    }

    @Test
    public void titleScreenKeyOpensTheSevenLanguages() throws Exception {
        press(Canvas.KEY_NUM5, 1);
        await(() -> screen("unnamed.LanguageMenu"));
        List languages = (List) display().getCurrent();
        assertEquals(7, languages.size());
        // chooseLanguage presses DOWN as many times as a name's index in Language.languageNames,
        // so this list must keep that order, with Nederlands last at index 6.
        assertEquals("Nederlands", languages.getString(6));
    }

    @Test
    public void languageLoadsItsWordsAndMessages() throws Exception {
        play("Español");
        assertEquals("unnamed.PercentCanvas", game("getLoadingScreen").getClass().getName());
        assertTrue(words("es").contains(word()));
        // baseLetters folds accents and keeps only A to Z, so the guessed letter is one the grid
        // offers.
        guess(baseLetters(word()).charAt(0));
        assertTrue(message().endsWith(" está en la palabra"));
    }

    @Test
    public void missingWordFileOpensTheMainMenuAndLoadsAgainLater() throws Exception {
        Path file = Paths.get("target/classes/nl"), hidden = Paths.get("target/classes/nl.hidden");
        // Moving the nl word file aside makes loading fail; the finally block puts it back even if
        // the wait times out, so later tests still find it.
        Files.move(file, hidden);
        try {
            press(fire, 1);
            chooseLanguage("Nederlands");
            await(() -> screen("unnamed.MainMenu"));
        } finally {
            Files.move(hidden, file);
        }
        // Language is loaded through the MIDlet's class loader because the host's copy holds the
        // state; the test's own Language class is a separate class.
        Class<?> language = MIDletBridge.getCurrentMIDlet().getClass().getClassLoader().loadClass("com.jalrevio.hangman.Language");
        assertEquals(Boolean.FALSE, language.getMethod("hasWords").invoke(null));
    }

    @Test
    public void frenchLevelPlaysThatLevelsWords() throws Exception {
        press(fire, 1);
        chooseLanguage("Français");
        await(() -> screen("unnamed.LevelMenu"));
        // Two presses of DOWN select the third level, whose words come from fr3.
        press(down, 2);
        press(fire, 1);
        awaitGame();
        assertTrue(words("fr3").contains(word()));
    }

    @Test
    public void lettersRevealCountAndWin() throws Exception {
        play("English");
        String word = word();
        guess(word.charAt(0));
        assertEquals(word.charAt(0) + " is in the word", message());
        assertEquals(Boolean.TRUE, game("isFoundLetter", 0));
        char wrong = 'A';
        while (word.indexOf(wrong) >= 0) wrong++;
        guess(wrong);
        assertEquals(wrong + " is not in the word", message());
        // Guessing the same wrong letter again adds no error, so the count stays 1.
        guess(wrong);
        assertEquals(1, game("getErrorsNumbers"));
        win();
        assertEquals("You win!", message());
        assertEquals(Boolean.TRUE, game("isGameFinished"));
    }

    @Test
    public void sixWrongLettersLose() throws Exception {
        play("English");
        lose();
        assertEquals(6, game("getErrorsNumbers"));
        assertEquals("You lose!", message());
    }

    @Test
    public void accentedLetterIsFoundByItsBaseLetter() throws Exception {
        play("Español");
        // Loses and replays until a word with an accent comes up, which NFD folding changes; 40
        // games is the limit.
        for (int games = 0; word().equals(baseLetters(word())); games++) {
            assertTrue(games < 40);
            lose();
            playAgain("Sí");
            awaitGame();
        }
        win();
        assertEquals("¡Has ganado!", message());
    }

    @Test
    public void playAgainYesStartsAGameNoOpensTheMainMenu() throws Exception {
        play("English");
        lose();
        playAgain("Yes");
        awaitGame();
        assertEquals(Boolean.FALSE, game("isGameFinished"));
        assertEquals(0, game("getErrorsNumbers"));
        lose();
        playAgain("No");
        await(() -> screen("unnamed.MainMenu"));
    }

    @Test
    public void mainMenuPlaysOpensMoreGamesAndExits() throws Exception {
        play("English");
        lose();
        playAgain("No");
        await(() -> screen("unnamed.MainMenu"));
        play("Deutsch");
        assertTrue(words("de").contains(word()));
        lose();
        playAgain("Nein");
        await(() -> screen("unnamed.MainMenu"));
        press(down, 1);
        press(fire, 1);
        await(() -> hostMessages.stream().anyMatch(text -> text.endsWith("http://games.example")));
        press(down, 1);
        press(fire, 1);
        await(() -> MIDletBridge.getCurrentMIDlet() instanceof org.microemu.app.launcher.Launcher);
    }

    @Test
    public void downFromSReachesZ() throws Exception {
        play("English");
        // Eighteen steps right from A select S; one DOWN from there must land on Z.
        press(right, 18);
        press(down, 1);
        press(fire, 1);
        assertEquals('Z', message().charAt(0));
    }
}
