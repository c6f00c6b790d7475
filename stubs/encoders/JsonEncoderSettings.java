// Plain stand-in for a renamed copy of a Firebase datatransport internal (not served): the fields a piece reads.
package encoders;

import java.util.Map;

public class JsonEncoderSettings {
    public Map objectEncoders;
    public Map valueEncoders;
    public DataEncoder fallbackEncoder;
    public boolean ignoreNullValues;
}
