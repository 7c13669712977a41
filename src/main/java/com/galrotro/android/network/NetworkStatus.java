/*
 * Immutable snapshot of the active network: its type name, whether it is connected, and whether it
 * counts as Wi-Fi.
 */
package com.galrotro.android.network;

public final class NetworkStatus {

    private final String mNetworkType;
    public final boolean mConnected;
    public final boolean mWifi;

    public NetworkStatus(final String networkType, final boolean connected, final boolean wifi) {
        mNetworkType = networkType;
        mConnected = connected;
        mWifi = wifi;
    }
}
