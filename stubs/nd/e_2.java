// Plain stand-in for an obfuscated SDK internal: called members only, they do nothing.
package nd;

public class e_2 {
}
