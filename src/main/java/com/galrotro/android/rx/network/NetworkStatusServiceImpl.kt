/*
 * Maps each connectivity broadcast to a NetworkStatus read from the ConnectivityManager at that
 * moment. connectedWithTimeout checks the first such status and, if it is not connected,
 * subscribes to statusUpdates again and takes the first connected one, all within a timeout.
 */
package com.galrotro.android.rx.network

import android.net.ConnectivityManager
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.rx.broadcast.BroadcastObservable
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class NetworkStatusServiceImpl(
    private val connectivityManager: ConnectivityManager,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val connectivityBroadcastObservable: Observable<BroadcastObservable.Broadcast>
) : NetworkStatusService {

    override fun connectedWithTimeout(timeout: Long): Single<NetworkStatus> {
        // The timeout is counted in seconds on the computation scheduler. If it elapses, the
        // Single fails with a TimeoutException; otherwise the connected status arrives on the api
        // scheduler.
        return statusUpdates()
            .firstOrError()
            .filter(NetworkStatus::isConnected)
            .switchIfEmpty(statusUpdates().filter(NetworkStatus::isConnected).firstOrError())
            .timeout(timeout, TimeUnit.SECONDS, rxSchedulerFactory.computation())
            .observeOn(rxSchedulerFactory.api())
    }

    override fun statusUpdates(): Observable<NetworkStatus> {
        return connectivityBroadcastObservable
            .map {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo

                if (activeNetworkInfo != null) {
                    val typeName = activeNetworkInfo.typeName
                    val isConnected = activeNetworkInfo.isConnected
                    val isWifi = activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI || activeNetworkInfo.type == ConnectivityManager.TYPE_WIMAX

                    NetworkStatus(typeName, isConnected, isWifi)
                } else {
                    // With no active network, the status is neither connected nor wifi.
                    NetworkStatus("", false, false)
                }
            }
    }
}
