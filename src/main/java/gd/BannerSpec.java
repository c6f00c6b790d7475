package gd;

import adcore.AdSpec;

/**
 * A banner asked for by format (loadBanner).
 */
public final class BannerSpec extends AdSpec {
}
