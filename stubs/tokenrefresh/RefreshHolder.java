// Plain stand-in for a renamed Firebase token-refresh owner (outside code): the field that is read.
package tokenrefresh;

public class RefreshHolder {
    public RefreshState state;
}
