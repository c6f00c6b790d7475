/*
 * Holds one MainActivity reference so callbacks such as RatingDialogListener can reach it.
 */
package app.media;

import com.ixsavo.control.tv.samsung.smartthings.ui.activity.MainActivity;

public final class MainActivityHolder {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
