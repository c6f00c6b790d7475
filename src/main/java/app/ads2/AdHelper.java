/*
 * Holds one static handle method whose body does nothing with its arguments.
 */
package app.ads2;

import com.applovin.impl.a7_2;
import com.applovin.impl.be_2;

public final class AdHelper
{
    public static void handle(final a7_2 target, final int index, final be_2.a_2 listener) {
    }
}
