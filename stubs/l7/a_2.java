// Plain stand-in for Guava's obfuscated failure-access fast path (a Guava internal under a renamed name).
package l7;

public abstract class a_2 {
    public abstract Throwable a();
}
