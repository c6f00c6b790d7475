// Plain stand-in for an obfuscated SDK listener type (not served): a type only.
package h8;

public interface b_2 {
    void a(a_2 payload);
}
