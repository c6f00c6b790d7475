// Plain stand-in for an obfuscated Vungle SDK internal type: called members only, they do nothing.
package ud;

public class h_2 {
}
