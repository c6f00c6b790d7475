// Plain stand-in for an obfuscated SDK internal of a web-fetch piece: called members only, they do nothing.
package w8;

import java.util.regex.Pattern;

public class j {
    public static Pattern e;
}
