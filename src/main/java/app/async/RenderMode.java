/*
 * Lists the rendering modes a caller can pick: automatic, hardware or software.
 */
package app.async;

public enum RenderMode {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE
}
