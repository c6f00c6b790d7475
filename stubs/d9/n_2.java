// Plain stand-in for an obfuscated Gson ObjectConstructor (a Gson internal, not public API): a type only.
package d9;

public interface n_2 {
    Object construct();
}
