// Plain stand-in for an obfuscated Guava base class of the Futures copy: a type only.
package df;

public class b_2 {
}
