package eventmodel;

/** Posted when a purchase ends or a sync finds one; subscribers re-read the premium state. */
public class PurchaseEvent {
}
