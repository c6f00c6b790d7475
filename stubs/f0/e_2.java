// Plain stand-in for an obfuscated SDK internal: called members only, they do nothing.
package f0;

public class e_2 {
    public static void g(Object p0) {}
}
