/*
 * Turns ConnectivityManager network callbacks into ConnectivityStatus values on
 * ConnectivityDetector.flowState: AVAILABLE or LOST with the affected Network, and UNAVAILABLE
 * with no network. tryEmit is used because these callbacks are plain methods and cannot call the
 * suspending emit.
 */
package com.aldabex.mobile.common;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        network.getClass();
        ConnectivityDetector.INSTANCE.getClass();

        ConnectivityDetector.flowState.tryEmit(new ConnectivityStatus(NetworkAvailability.AVAILABLE, network));
    }

    @Override
    public final void onLost(Network network) {
        network.getClass();
        ConnectivityDetector.INSTANCE.getClass();

        ConnectivityDetector.flowState.tryEmit(new ConnectivityStatus(NetworkAvailability.LOST, network));
    }

    @Override
    public final void onUnavailable() {
        ConnectivityDetector.INSTANCE.getClass();

        ConnectivityDetector.flowState.tryEmit(new ConnectivityStatus(NetworkAvailability.UNAVAILABLE, null));

    }
}
