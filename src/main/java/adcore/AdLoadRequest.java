package adcore;

/**
 * What a manager's loadAd receives; each manager casts it to its own request type.
 */
public interface AdLoadRequest {
}
