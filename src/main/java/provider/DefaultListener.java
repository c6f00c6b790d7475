/*
 * Both hooks do nothing, so subclasses override only the result they care about.
 */
package provider;

import java.util.List;

/**
 * Hears the result of one provider-list request.
 */
public abstract class DefaultListener implements ProviderHub.Listener {
    public void onLoaded(List<ProviderItem> items) {
    }

    public void onFailed() {
    }
}
