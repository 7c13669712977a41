package com.galrotro.android.contract

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Live network connectivity state.
 */
interface NetworkStatusService {

    /** Emits the connectivity status on every connectivity change. */
    fun statusUpdates(): Observable<NetworkStatus>

    /** The first connected status, failing when none comes within [timeout] seconds. */
    fun connectedWithTimeout(timeout: Long): Single<NetworkStatus>

    /** The first connected status, waiting without a time limit. */
    fun connected(): Single<NetworkStatus> = statusUpdates().filter(NetworkStatus::isConnected).firstOrError()
}
