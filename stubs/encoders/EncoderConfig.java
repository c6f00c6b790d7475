// Plain stand-in for a renamed copy of a Firebase datatransport internal (not served): a type only.
package encoders;

public class EncoderConfig {
    public JsonEncoderSettings spec;
}
