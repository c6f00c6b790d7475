// Plain stand-in for a renamed copy of a Firebase app-info component (not served): a type only.
package appinfo;

import android.content.Context;

public class VersionComponent {
    public interface Extractor {
        String extract(Context context);
    }
}
