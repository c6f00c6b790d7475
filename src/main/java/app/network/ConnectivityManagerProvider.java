/*
 * Supplies the connectivity system service from the stored context, repeating the lookup on each
 * call to get instead of caching the result.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;

import common.Supplier;

public final class ConnectivityManagerProvider implements Supplier {

  public final Context context;

  public ConnectivityManagerProvider(Context context) {
    this.context = context;
  }

  @Override
  public ConnectivityManager get() {
    return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }
}
