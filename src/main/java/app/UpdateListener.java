package app;

/** Listens to the update prompt's outcome. */
public interface UpdateListener {
}
