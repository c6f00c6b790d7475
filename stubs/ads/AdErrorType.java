// Plain stand-in for Unity Ads' SCAR error type enum (SDK piece in this package; SDK not served).
package ads;

public enum AdErrorType {
    QUERY_NOT_FOUND_ERROR,
    AD_NOT_LOADED_ERROR,
    SCAR_NOT_PRESENT
}
