// Plain stand-in for a renamed copy of a Firebase datatransport internal (not served): does nothing.
package logging;

public class Logger {
    public static String tag(String name) { return name; }

    public static void log(String tag, String format, Object arg) {}
}
