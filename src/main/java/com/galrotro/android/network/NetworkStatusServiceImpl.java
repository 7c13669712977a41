/*
 * Reads the active network from ConnectivityManager into NetworkStatus snapshots and exposes them
 * as RxJava observables. currentStatus emits one snapshot. connected emits the first connected
 * snapshot, either at once or after a later connectivity broadcast. In both methods the first
 * snapshot is taken when the method is called, not when someone subscribes.
 */
package com.galrotro.android.network;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galrotro.android.rx.BroadcastObservable;

import rx.Observable;

public class NetworkStatusServiceImpl implements NetworkStatusService {

    private static final String TAG = NetworkStatusServiceImpl.class.getSimpleName();

    private Context context;
    private ConnectivityManager connectivityManager;

    public NetworkStatusServiceImpl(Application application) {
        context = application;
        // Obtained once from the application context and reused for every snapshot.
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    final NetworkStatus getCurrentStatus() {
        String networkType = "";
        boolean connected = false;
        boolean wifi = false;

        // With no active network the defaults stand: an empty type name, not connected and not
        // Wi-Fi.
        final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            networkType = activeNetwork.getTypeName();
            connected = activeNetwork.isConnected();
            // WiMAX is counted as Wi-Fi here.
            wifi = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ||
                    activeNetwork.getType() == ConnectivityManager.TYPE_WIMAX;
        }

        return new NetworkStatus(networkType, connected, wifi);
    }

    @Override
    public final Observable<NetworkStatus> currentStatus() {
        return Observable.just(getCurrentStatus());
    }

    @Override
    public final Observable<NetworkStatus> connected() {
        // Example: if the device is offline when this is called, the filter drops the first
        // snapshot, so switchIfEmpty subscribes to connectivity broadcasts. Each broadcast
        // re-reads the status, and first emits the first connected snapshot and then ends the
        // stream.
        return Observable
                .just(getCurrentStatus())
                .filter(status -> status.mConnected)
                .switchIfEmpty(BroadcastObservable
                        .create(context, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
                        .map(intent -> getCurrentStatus())
                        .filter(status -> status.mConnected)
                )
                .first();
    }
}
