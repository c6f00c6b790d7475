// Plain stand-in for Unity Ads' ad error interface (SDK piece in this package; SDK not served).
package ads;

public interface AdsError {
}
