/*
 * Reports from the system ConnectivityManager whether a network is both active and connected.
 */
package garbedor.update.download.onlinedrivinglicence.FindOwner;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnection {

    /**
     * True when the system's active network is connected.
     */
    public static boolean checkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network. That counts as offline instead of
        // throwing.
        return networkInfo != null && networkInfo.isConnected();
    }
}
