// Plain stand-in for an obfuscated Firebase datatransport store internal (not served): called members only.
package d6;

public class r {
    public static t5.c_2 g;

    public interface a_2 {
        Object apply(Object input);
    }
}
