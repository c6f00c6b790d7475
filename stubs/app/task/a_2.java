// Plain stand-in for an obfuscated Firebase datatransport error type (not served): an unchecked exception.
package app.task;

public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
