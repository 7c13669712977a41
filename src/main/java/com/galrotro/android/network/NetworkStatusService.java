/*
 * Observables for the current network status and for the next connected status.
 */
package com.galrotro.android.network;

import rx.Observable;

public interface NetworkStatusService {
    Observable<NetworkStatus> currentStatus();
    Observable<NetworkStatus> connected();
}
