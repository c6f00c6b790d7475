// Plain stand-in for an obfuscated futures internal of an SDK piece (not served): called members only, they do nothing.
package y7;

public class h_2 {
    public interface b_2 {
    }

    public boolean set(Object value) { return false; }

    public boolean setException(Throwable error) { return false; }
}
