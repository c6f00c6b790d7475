package adcore;

/**
 * While blocked is set no full-screen ad is shown, not even a ready one.
 */
public class AdLoaderBase {
    public static boolean blocked = false;
}
