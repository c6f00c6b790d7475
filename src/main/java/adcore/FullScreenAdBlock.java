/*
 * A process-wide static switch, false until something sets it.
 */
package adcore;

/**
 * While blocked is set no full-screen ad is shown, not even a ready one.
 */
public class FullScreenAdBlock {
    public static boolean blocked = false;
}
