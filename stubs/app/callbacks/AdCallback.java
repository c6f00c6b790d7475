// Plain stand-in for Unity Ads' SCAR ad callback (SDK piece in this package; SDK not served): a type only.
package app.callbacks;

public interface AdCallback {
}
