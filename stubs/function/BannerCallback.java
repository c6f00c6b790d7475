// Plain stand-in for an InMobi SDK banner callback type (SDK not served): a type only.
package function;

public interface BannerCallback {
}
