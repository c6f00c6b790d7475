// Plain stand-in for a renamed copy of a Firebase datatransport internal (not served).
package encoding;

public class EncodingException extends Exception {
}
