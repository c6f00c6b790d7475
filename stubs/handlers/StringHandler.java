// Plain stand-in for a renamed SDK handler (not served): called members only, they do nothing.
package handlers;

public class StringHandler {
    public static void handle(StringHandler p0, String p1) {}
}
