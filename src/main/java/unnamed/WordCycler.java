/*
 * Holds words in a ring with a current index that next and previous move in either direction.
 * Menus draw the current word and size their boxes from the longest one.
 */
package unnamed;

public final class WordCycler {

    private String[] words;
    /**
     * Starts at 0, so the first word is current.
     */
    private int index;
    private String longest = null;

    public WordCycler(String word) {
        words = new String[1];
        words[0] = word;
    }

    public final String next() {
        if (index == words.length - 1) {
            index = 0;
        } else {
            index++;
        }
        return getCurrent();
    }

    public final String previous() {
        if (index == 0) {
            index = words.length - 1;
        } else {
            index--;
        }
        return getCurrent();
    }

    public final String getCurrent() {
        return words[index];
    }

    /**
     * Returns the first of the longest words, since ties keep the earliest. It needs at least one
     * non-empty word.
     */
    public final String getLongest() {
        int maxLength = 0;
        int maxIndex = -1;
        for (int i = 0; i < words.length; i++)
            if (words[i].length() > maxLength) {
                maxLength = words[i].length();
                maxIndex = i;
            }
        return words[maxIndex];
    }
}
