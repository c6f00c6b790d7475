/*
 * Holds one global raw list that any code can read or change.
 */
package app.remote3;

import java.util.ArrayList;

public final class SharedItems {
   public static final ArrayList items = new ArrayList();
}
