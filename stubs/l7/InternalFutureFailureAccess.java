// Plain stand-in for Guava's InternalFutureFailureAccess failure fast path (a Guava internal in an obfuscated package).
package l7;

public abstract class InternalFutureFailureAccess {
    public abstract Throwable tryInternalFastPathGetFailure();
}
