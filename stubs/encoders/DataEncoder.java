// Plain stand-in for a renamed copy of a Firebase data encoder (not served): a type only.
package encoders;

import java.io.IOException;
import java.io.OutputStream;

public interface DataEncoder {
    void encode(Object value, OutputStream out) throws IOException;
}
