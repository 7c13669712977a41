package com.galrotro.android.rx.broadcast;

import android.app.Application;
import android.content.IntentFilter;

import dagger.internal.Provider;

import io.reactivex.Observable;

public abstract class RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory implements Provider {
    public static Observable provideConnectivityActionBroadcastObservable(final RxBroadcastModule rxBroadcastModule, final Application application) {
        rxBroadcastModule.getClass();
        final IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // Observable.create runs BroadcastOnSubscribe once per subscriber, so nothing is
        // registered until something subscribes.
        final Observable create = Observable.create(new BroadcastObservable$BroadcastOnSubscribe(application, intentFilter));
        create.getClass();
        return create;
    }
}
