// Plain stand-in for an obfuscated SDK internal: called members only, they do nothing.
package h8;

public class b_2 {
    public static void a(a_2 p0) {}
}
