/*
 * Prompt texts for one language. Every field starts empty, and DialogRunnable uses the title, the
 * message and both button labels of the localized entry.
 */
package app.prompt;

/** The texts of the prompt in one language (key: the language code). */
public final class PromptTexts {
    public String key = "";
    public String title = "";
    public String message = "";
    public String positiveLabel = "";
    public String negativeLabel = "";

    /**
     * Each setter stores its value as given, null included.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveLabel(String positiveLabel) {
        this.positiveLabel = positiveLabel;
    }

    public void setNegativeLabel(String negativeLabel) {
        this.negativeLabel = negativeLabel;
    }
}
