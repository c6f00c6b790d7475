// Plain stand-in for an obfuscated outside-library type an InMobi piece passes on: a type only.
package he;

public class l {
}
