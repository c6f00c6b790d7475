// Stand-in for an obfuscated kotlinx.coroutines internal error type (a library piece).
package ge;

public class a_2 extends Error {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
