/*
 * Lists the three ad formats: interstitial, rewarded and banner.
 */
package app.ads3;

public enum AdType {
   INTERSTITIAL,
   REWARDED,
   BANNER;
}
