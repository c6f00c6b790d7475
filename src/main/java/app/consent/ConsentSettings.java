package app.consent;

/**
 * Consent section of the ad settings. Its presence turns on the premium check: premium users get
 * no ads (AdManager.isAllowed).
 */
public final class ConsentSettings {
}
