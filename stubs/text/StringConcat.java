// Working replacement for a renamed compiler string-concatenation helper (outside code).
package text;

public final class StringConcat {
    public static String concat(String text, long value) {
        return text + value;
    }
}
