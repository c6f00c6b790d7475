/*
 * Holds the update prompt settings from the remote config. Every setter stores its value as given.
 * DialogRunnable reads versionName as the fallback message, url and packageName for the positive
 * button, and cancelable for the dialog itself. The other fields are stored here but are not read
 * by the prompt shown in this code.
 */
package app.prompt;

import java.util.ArrayList;
import java.util.List;

/** The update/notice prompt as the remote config describes it. */
public final class PromptConfig {
    /**
     * Boxed, with a default of false; the setters take a primitive, so a value set through them is
     * never null, but a direct assignment can be.
     */
    public Boolean enabled = false;
    public boolean shown;
    public boolean cancelable;
    /**
     * Starts at -1, unlike versionCode, which starts at 0.
     */
    public int attempts = -1;
    public Boolean encoded = false;
    public String versionName = "";
    public int versionCode;
    public String message = "";
    public String title = "";
    public String type = "";
    public String packageName = "";
    public String appName = "";
    public String url = "";
    /**
     * Starts as an empty list; setTexts stores the given list itself, null included.
     */
    public List<PromptTexts> texts = new ArrayList<>();

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public void setEncoded(boolean encoded) {
        this.encoded = encoded;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTexts(List<PromptTexts> texts) {
        this.texts = texts;
    }
}
