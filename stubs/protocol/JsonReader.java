// Plain stand-in for a renamed copy of a Firebase datatransport internal (not served): parses nothing.
package protocol;

import java.io.IOException;
import java.io.Reader;

public class JsonReader {
    public long waitMillis;

    public static JsonReader parse(Reader reader) throws IOException { return new JsonReader(); }
}
