package com.jalrevio.hangman;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Runs the MIDlet in MicroEmulator's headless host and plays it with the phone's keys.
 * The game is read through HangmanMIDlet's own getters, on the class the host loaded.
 */
final class Phone {

    /**
     * Copy-on-write lets the host's listener add while a test streams the list. It is never
     * cleared, so it holds messages from every test.
     */
    static final List<String> hostMessages = new CopyOnWriteArrayList<>();
    /**
     * Key codes vary by device, so start() reads them from the title canvas.
     */
    static int down, right, fire;

    static {
        Message.addListener((level, title, text, throwable) -> hostMessages.add(text));
    }

    static void start() throws Exception {
        // The host loads the MIDlet from target/classes through its own class loader, so game
        // state is read by reflection.
        Headless.main(new String[] {"--appclasspath", "target/classes", "com.jalrevio.hangman.HangmanMIDlet"});
        await(() -> screen("unnamed.TitleScreen"));
        Canvas title = (Canvas) display().getCurrent();
        down = title.getKeyCode(Canvas.DOWN);
        right = title.getKeyCode(Canvas.RIGHT);
        fire = title.getKeyCode(Canvas.FIRE);
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static boolean screen(String className) {
        Displayable current = display().getCurrent();
        return current != null && current.getClass().getName().equals(className);
    }

    /** Presses a key and waits until the host has handled it, or the MIDlet has ended. */
    static void press(int keyCode, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            Object midlet = MIDletBridge.getCurrentMIDlet();
            DisplayAccess display = display();
            display.keyPressed(keyCode);
            CountDownLatch handled = new CountDownLatch(1);
            // callSerially runs after the key events already queued, so the latch counts down only
            // once this press has been handled.
            display.getDisplay().callSerially(handled::countDown);
            // A key that ends the MIDlet may never run the callback, so a change of MIDlet also
            // ends the wait.
            await(() -> handled.getCount() == 0 || MIDletBridge.getCurrentMIDlet() != midlet);
        }
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms and fails after 10 seconds, naming the screen shown at that moment.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out on " + display().getCurrent());
            Thread.sleep(20);
        }
    }

    /** Picks a name on the language list; the game (or French's level menu) follows. */
    static void chooseLanguage(String name) throws Exception {
        await(() -> screen("unnamed.LanguageMenu"));
        // The list position is taken to match the index in languageNames, counted from the top. An
        // unknown name gives -1, so no presses are made and the first language is chosen.
        press(down, Arrays.asList(Language.languageNames).indexOf(name));
        press(fire, 1);
    }

    /** Leaves the title and starts a game in that language. */
    static void play(String language) throws Exception {
        press(fire, 1);
        chooseLanguage(language);
        awaitGame();
    }

    static void awaitGame() throws InterruptedException {
        await(() -> screen("unnamed.GameCanvas"));
    }

    static Object game(String getter, Object... args) throws Exception {
        Class<?> midlet = MIDletBridge.getCurrentMIDlet().getClass();
        for (Method method : midlet.getMethods()) {
            // The first public method with that name is invoked with a null target, so the getters
            // must be static.
            if (method.getName().equals(getter)) return method.invoke(null, args);
        }
        throw new NoSuchMethodException(getter);
    }

    static String word() throws Exception {
        return (String) game("getWordToGuess");
    }

    static String message() throws Exception {
        return (String) game("getMessage");
    }

    /** Moves the grid's selection to the letter, A to Z, and presses FIRE on it. */
    static void guess(char letter) throws Exception {
        Field selected = display().getCurrent().getClass().getDeclaredField("selectedLetter");
        selected.setAccessible(true);
        // selectedLetter counts from 0 for A, and right wraps around. For example, from S (18) to
        // C (2), (2 - 18 + 26) % 26 = 10 presses.
        press(right, (letter - 'A' - selected.getInt(null) + 26) % 26);
        press(fire, 1);
    }

    /** The grid's letters that stand in the word, accents folded. */
    static String baseLetters(String word) {
        // NFD splits an accented letter into its base letter and a combining mark, and the mark is
        // removed. For example, "AÑO" becomes "ANO". Repeated letters are kept.
        return Normalizer.normalize(word, Normalizer.Form.NFD).replaceAll("[^A-Z]", "");
    }

    static void win() throws Exception {
        for (char letter : baseLetters(word()).toCharArray()) {
            // Stops once the game is over, because FIRE on a finished game opens the play-again
            // question.
            if (!(Boolean) game("isGameFinished")) guess(letter);
        }
    }

    static void lose() throws Exception {
        String inWord = baseLetters(word());
        // Guesses only letters absent from the word until the game ends.
        for (char letter = 'A'; !(Boolean) game("isGameFinished"); letter++) {
            if (inWord.indexOf(letter) < 0) guess(letter);
        }
    }

    /** FIRE on a finished game, then the play-again question's answer. */
    static void playAgain(String answer) throws Exception {
        press(fire, 1);
        await(() -> screen("unnamed.PlayAgainAlert"));
        Displayable alert = display().getCurrent();
        // getCommands is not public, so the answer's command is found by reflection and fired
        // directly.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        for (Object command : (List<?>) commands.invoke(alert)) {
            if (((Command) command).getLabel().equals(answer)) display().commandAction((Command) command, alert);
        }
    }

    /** A word file's words as the game shows them. */
    static List<String> words(String file) throws Exception {
        List<String> words = new ArrayList<>();
        // Word files are ISO-8859-1 with CRLF line ends. They are upper-cased to match the word
        // the game shows.
        for (String line : new String(Files.readAllBytes(Paths.get("src/main/resources", file)), StandardCharsets.ISO_8859_1).split("\r\n")) {
            words.add(line.toUpperCase());
        }
        return words;
    }
}
