/*
 * Scrolling view with one TextView child, so a long policy text scrolls.
 */
package privacy;

import android.content.Context;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixsavo.control.tv.samsung.smartthings.R;

/** The privacy policy text shown in the settings' privacy dialog. */
public final class PrivacyContent extends ScrollView {
    public final TextView textView;

    public PrivacyContent(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setText(R.string.privacy_policy_text);
        // 16 dp converted to pixels and truncated: density 2.0 gives 32, density 1.5 gives 24.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView);
    }
}
