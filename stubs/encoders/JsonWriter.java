// Plain stand-in for a renamed copy of a Firebase datatransport internal (not served): writes nothing.
package encoders;

import encoding.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class JsonWriter {
    public Writer writer;

    public JsonWriter(Writer writer, Map objectEncoders, Map valueEncoders, DataEncoder fallback, boolean ignoreNullValues) {
        this.writer = writer;
    }

    public JsonWriter write(Object value) throws IOException, EncodingException { return this; }

    public void finish() throws IOException {}
}
