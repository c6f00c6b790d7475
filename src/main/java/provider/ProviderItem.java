/*
 * Wraps the JSON object as given; nothing is parsed or checked.
 */
package provider;

import org.json.JSONObject;

/**
 * One house ad of the stored provider list, as stored.
 */
public final class ProviderItem {
    public final JSONObject data;

    public ProviderItem(JSONObject data) {
        this.data = data;
    }
}
