/*
 * Tracks network connectivity from connectivity broadcasts. Each broadcast stores 1 for
 * disconnected or 0 for connected in this receiver instance's connectionState.
 */
package com.brimebex.gpssatellitesviewer.various;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public static int disconnectedState = 1;
    public static int connectedState = 0;
    /**
     * Reads as connected until the first broadcast arrives.
     */
    public int connectionState = connectedState;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // A broadcast without the EXTRA_NO_CONNECTIVITY extra counts as connected.
        boolean noConnectivity = extras.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY,false);
        connectionState = noConnectivity ? disconnectedState : connectedState;
    }
}
