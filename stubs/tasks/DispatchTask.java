// Plain stand-in for a renamed copy of a Firebase Remote Config internal (not served): the listener task of a Remote Config update; runs nothing.
package tasks;

import configupdate.UpdateListener;
import configupdate.UpdateState;

public class DispatchTask implements Runnable {
    public DispatchTask(int kind, UpdateListener listener, UpdateState state) {}

    @Override
    public void run() {}
}
