/*
 * Holds one process-wide prompt configuration: the raw fetched text in content and the parsed
 * PromptConfig in data. parse runs the JSON reader, which rebuilds data under the object's lock
 * and posts code 6 with the listener on success, or code 12 on any exception. getLocalizedEntry
 * later picks the text entry for the device language, with a fallback entry, and Base64-decodes
 * its strings in place when the config marks them encoded.
 */
package app.prompt;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import callback.ConfigFetchListener;
import app.codec.StringCodec;
import runners.CallbackRunnable;
import scheduler.AdScheduler;
import support.DualArgRunnable;

public final class UpdateConfig {
    /**
     * Volatile so the double-checked creation in getInstance hands other threads a fully built
     * object.
     */
    public static volatile UpdateConfig instance;
    /**
     * When not empty, ConfigFetchCallback uses this instead of the fetched content as the text to
     * parse; the constructor sets it to an empty string.
     */
    public final String prefix;

    public String content;
    public PromptConfig data;

    static {
        byte[] array = {};
        byte[] array2 = {};
        for (int i = 0, j = 0; i < array.length; i++, j++) {
            if (j >= array2.length) {
                j = 0;
            }
            array[i] = (byte) (array[i] ^ array2[j]);
        }
        new String(array, StandardCharsets.UTF_8);
    }

    public UpdateConfig() {
        prefix = "";
        content = "";
        data = null;
    }

    /**
     * The unlocked first check skips the lock once the instance exists; the second check inside
     * the lock stops two racing threads from both creating one.
     */
    public static UpdateConfig getInstance() {
        if (instance == null) {
            synchronized (UpdateConfig.class) {
                if (instance == null) {
                    instance = new UpdateConfig();
                }
            }
        }
        return instance;
    }

    private void parseJson(String jsonStr, ConfigFetchListener callback) {
        try {
            synchronized (this) {
                // A new PromptConfig replaces the old one before parsing, so if parsing throws,
                // data holds only the fields set so far, not the previous config.
                data = new PromptConfig();
                List<PromptTexts> texts = new ArrayList<>();
                JSONObject jsonObj = new JSONObject(jsonStr);
                // The opt getters return defaults for missing keys (false for booleans, 0 for ints
                // unless a default is given, an empty string for strings), so absent fields never
                // throw.
                data.setEnabled(jsonObj.optBoolean(StringCodec.decode(new byte[] {}, new byte[] {})));
                data.setShown(jsonObj.optBoolean(StringCodec.decode(new byte[] {}, new byte[] {})));
                // This flag is set only when its key is present, leaving PromptConfig's own
                // default otherwise.
                if (jsonObj.has(StringCodec.decode(new byte[] {}, new byte[] {}))) {
                    data.setCancelable(jsonObj.optBoolean(StringCodec.decode(new byte[] {}, new byte[] {})));
                }
                // A missing attempts count reads as -1, unlike the version code below, which reads
                // as 0.
                data.setAttempts(jsonObj.optInt(StringCodec.decode(new byte[] {}, new byte[] {}), -1));
                data.setEncoded(jsonObj.optBoolean(StringCodec.decode(new byte[] {}, new byte[] {})));
                data.setVersionName(jsonObj.optString(StringCodec.decode(new byte[] {}, new byte[] {})));
                data.setVersionCode(jsonObj.optInt(StringCodec.decode(new byte[] {}, new byte[] {})));
                data.setMessage(jsonObj.optString(StringCodec.decode(new byte[] {}, new byte[] {})));
                data.setTitle(jsonObj.optString(StringCodec.decode(new byte[] {}, new byte[] {})));
                data.setType(jsonObj.optString(StringCodec.decode(new byte[] {}, new byte[] {})));
                data.setPackageName(jsonObj.optString(StringCodec.decode(new byte[] {}, new byte[] {})));
                data.setAppName(jsonObj.optString(StringCodec.decode(new byte[] {}, new byte[] {})));
                data.setUrl(jsonObj.optString(StringCodec.decode(new byte[] {}, new byte[] {})));
                // A missing key or a non-array value gives null here, which leaves texts as an
                // empty list.
                JSONArray jsonArray = jsonObj.optJSONArray(StringCodec.decode(new byte[] {}, new byte[] {}));
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PromptTexts entry = new PromptTexts();
                        // getJSONObject throws when an element is not an object, which abandons
                        // the whole parse and takes the code 12 path.
                        JSONObject locObj = jsonArray.getJSONObject(i);
                        entry.setKey(locObj.optString(StringCodec.decode(new byte[] {}, new byte[] {})));
                        entry.setTitle(locObj.optString(StringCodec.decode(new byte[] {}, new byte[] {})));
                        entry.setMessage(locObj.optString(StringCodec.decode(new byte[] {}, new byte[] {})));
                        entry.setPositiveLabel(locObj.optString(StringCodec.decode(new byte[] {}, new byte[] {})));
                        entry.setNegativeLabel(locObj.optString(StringCodec.decode(new byte[] {}, new byte[] {})));
                        texts.add(entry);
                    }
                }
                data.setTexts(texts);
                AdScheduler.getInstance().post(new CallbackRunnable(6, this, callback));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AdScheduler.getInstance().post(new DualArgRunnable(12, this, callback));
        }
    }

    /**
     * Returns null when there is no parsed data or no text entries.
     */
    public final PromptTexts getLocalizedEntry(Context context) {
        PromptTexts target = null;
        if ((data == null) || (data.texts == null) || data.texts.isEmpty()) {
            return target;
        }
        // getLanguage gives a lowercase language code such as "fr"; the comparisons below ignore
        // case anyway.
        String language = context.getResources().getConfiguration().locale.getLanguage();
        // A fallback-key match is remembered but the scan goes on, while a language match wins and
        // ends it. Example: entries [fallback, "de", "fr"] on a French device set the fallback
        // first, then "fr" replaces it. With no language match, the last fallback match is
        // returned.
        for (PromptTexts entry : data.texts) {
            // Fallback entry key, decoded on each pass
            byte[] array = {15, -27};
            byte[] array2 = {};
            for (int i = 0, j = 0; i < array.length && array2.length > 0; i++, j++) {
                if (j >= array2.length) {
                    j = 0;
                }
                array[i] = (byte) (array[i] ^ array2[j]);
            }
            if (entry.key.equalsIgnoreCase(new String(array, StandardCharsets.UTF_8))) {
                target = entry;
            }
            if (entry.key.equalsIgnoreCase(language)) {
                target = entry;
                break;
            }
        }
        if (target != null) {
            try {
                // Decoded text is written back into the chosen entry, the same object held in
                // data.texts. If one field fails, earlier fields stay decoded and later ones keep
                // their raw text. new String uses the platform default charset.
                target.message = data.encoded ? new String(Base64.decode(target.message, Base64.NO_PADDING)) : target.message;
                target.title = data.encoded ? new String(Base64.decode(target.title, Base64.NO_PADDING)) : target.title;
                target.positiveLabel = data.encoded ? new String(Base64.decode(target.positiveLabel, Base64.NO_PADDING)) : target.positiveLabel;
                target.negativeLabel = data.encoded ? new String(Base64.decode(target.negativeLabel, Base64.NO_PADDING)) : target.negativeLabel;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return target;
    }

    /**
     * Static entry point that lets code outside the class run the private parser on a given
     * instance.
     */
    public static void parse(UpdateConfig config, String jsonStr, ConfigFetchListener callback) {
        config.parseJson(jsonStr, callback);
    }
}
