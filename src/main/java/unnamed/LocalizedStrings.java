/*
 * Parses a key=value resource into a static table, and getString looks entries up in it.
 * loadStrings must succeed before getString is called, since both share that table.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public final class LocalizedStrings
{
    private static Hashtable strings;

    
    public static boolean loadStrings(final String filename) throws ResourceNotFoundException
    {
        // The path is resolved through MIDlet.class, so a resource path with a leading slash is
        // read from the root.
        InputStream resourceAsStream = MIDlet.class.getResourceAsStream(filename);
        if (resourceAsStream == null) {
            throw new ResourceNotFoundException();
        }
        // A successful open replaces any previously loaded table entirely.
        strings = new Hashtable();
        StringBuffer key = new StringBuffer();
        StringBuffer value = new StringBuffer();
        boolean isKey = true;
        int c;
        try {
            while ((c = resourceAsStream.read()) != -1) {
                // Each '=' switches to value mode and is not stored, so a second '=' on the same
                // line is dropped from the value.
                if (c == '=') {
                    isKey = false;
                } else if (c == '\r') {
                    resourceAsStream.read();   // Also skip matching '\n'
                    // A line without a key is skipped and leaves the buffers and mode as they
                    // were.
                    if (key.length() > 0) {    // Não ha chaves vazias
                        strings.put(key.toString(), value.toString());
                        key = new StringBuffer();
                        value = new StringBuffer();
                        isKey = true;
                    }
                } else if (c == '#') {
                    // A '#' skips the rest of the line up to and including its '\n', so that
                    // line's '\r' is never seen.
                    while ((c = resourceAsStream.read()) != 10 && c != -1) // newline or end of stream
                        ;
                } else {
                    if (isKey) {
                        // Each byte becomes one char, so only single-byte characters come through
                        // intact.
                        key.append((char) c);
                    } else {
                        value.append((char) c);
                    }
                }
            }
            return true;
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return false;
        }
    }

    
    public static String getString(final String key) {
        // Returns null for a key that is not in the table.
        return (String) strings.get(key);
    }
}
