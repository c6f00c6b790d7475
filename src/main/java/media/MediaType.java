/*
 * The three kinds a media picker can request: video, audio or image.
 */
package media;

/** The kind of local media a picker asks for. */
public enum MediaType {
    VIDEO, AUDIO, IMAGE
}
