/*
 * Load-request type that NativeAdManager casts requests to; adds nothing to AdEntry.
 */
package app.nativeads;

import adcore.AdEntry;

public final class AdSlot extends AdEntry {
}
