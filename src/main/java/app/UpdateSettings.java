package app;

/** Settings of the update prompt. */
public final class UpdateSettings {
}
