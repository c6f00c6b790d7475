/*
 * Callbacks receiving an Item with its position, one adding a flag.
 */
package app.listener;

import w5.Item;

public interface ItemCallback {
    void bindItem(Item item, int position);
    
    void bindItemWithFlag(Item item, int position, boolean isLayoutIndependent);
}
