// Plain stand-in for a renamed copy of a Firebase Remote Config fetch error (not served).
package fetch;

public class ServerException extends Exception {
    /**
     * The status and code are dropped here; Firebase's server exception keeps the HTTP status.
     */
    public ServerException(int httpStatus, String message, int code) {
        super(message);
    }
}
