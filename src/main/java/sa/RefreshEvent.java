package sa;

/** Posted on the default EventBus when the TV link connects, so an open channel page refills. */
public final class RefreshEvent {
}
