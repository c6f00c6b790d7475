package listener;

/** Marks a screen that sells premium. */
public interface PurchaseListener {
}
