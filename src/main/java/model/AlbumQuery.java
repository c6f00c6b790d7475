/*
 * Selects the audio, video or image table of the media store.
 */
package model;

/** Which media-store table a query reads. */
public enum AlbumQuery {
    AUDIO, VIDEO, IMAGE
}
