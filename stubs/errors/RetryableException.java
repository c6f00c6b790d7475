// Stand-in for a renamed Firebase token-refresh retryable error (outside code): a type only.
package errors;

public class RetryableException extends Exception {
}
