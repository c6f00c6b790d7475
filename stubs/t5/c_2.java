// Plain stand-in for an obfuscated Firebase datatransport encoding type (not served): a type only.
package t5;

public class c_2 {
}
