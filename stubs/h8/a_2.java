// Plain stand-in for an obfuscated SDK internal: called members only, they do nothing.
package h8;

public class a_2 {
}
