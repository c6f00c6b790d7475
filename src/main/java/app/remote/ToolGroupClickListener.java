/*
 * One instance per button, holding a fragment and an index set at construction. A click maps that
 * index to a key name and calls sendKey with it.
 */
package app.remote;

import android.view.View;

import com.ixsavo.control.tv.samsung.smartthings.ui.fragment.IrRemoteFragment;

/**
 * Sends the IR key of one of four buttons, picked by {@code buttonIndex}.
 */
public  final class ToolGroupClickListener implements android.view.View.OnClickListener{
  public final int buttonIndex;
  public final IrRemoteFragment fragment;
  public ToolGroupClickListener(IrRemoteFragment fragment, int buttonIndex) {
    this.buttonIndex = buttonIndex;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // Indices 0 to 2 are matched directly. Any other value, such as 4, sends NUM_3 through the
    // default case.
    switch (buttonIndex) {
      case 0:
        fragment.sendKey("TOOL");
        return;
      case 1:
        fragment.sendKey("KEY_BLUE");
        return;
      case 2:
        fragment.sendKey("PLAY");
        return;
      default:
        fragment.sendKey("NUM_3");
        return;
    }
  }
}
