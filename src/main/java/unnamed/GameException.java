/*
 * Checked exception for game errors, with an optional message.
 */
package unnamed;

public class GameException
        extends Exception {

    public GameException(String s) {
        super(s);
    }

    public GameException() {
    }
}
