// Plain stand-in for a renamed SDK request handler (not served): called members only, they do nothing.
package network;

public class RequestHandler {
    public static void handle(RequestHandler p0, String p1, String p2) {}
}
