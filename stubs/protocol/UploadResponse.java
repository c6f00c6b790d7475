// Plain stand-in for a renamed copy of a Firebase datatransport internal (not served), the parsed reply to an event upload: parses nothing.
package protocol;

import java.io.IOException;
import java.io.Reader;

public class UploadResponse {
    public long waitMillis;

    public static UploadResponse parse(Reader reader) throws IOException { return new UploadResponse(); }
}
