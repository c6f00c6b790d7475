/*
 * Holds only a nested callback type through which a list of file paths is delivered.
 */
package files;

import java.util.List;

/** Lists the IR code files; its callback gets their paths. */
public final class FileLoader {
    public interface Callback {
        void onLoaded(List<String> paths);
    }
}
