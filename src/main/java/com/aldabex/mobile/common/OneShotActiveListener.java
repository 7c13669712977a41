/*
 * Runs a callback the first time it receives SdkState.ACTIVE, then unregisters itself from the
 * listenable under the listenable's lock. Any other value is ignored.
 */
package com.aldabex.mobile.common;

import com.aldabex.mobile.fortersdk.SdkState;
import com.aldabex.mobile.shared.Listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OneShotActiveListener implements Listener {
    public final MutableListenable listenable;
    public final Function0<Unit> callback;


    @Override
    public final void onDataReceived(Object sdkState) {
        if (SdkState.ACTIVE.equals(sdkState)) {
            // The callback runs before the removal, so if it throws, the listener stays
            // registered.
            this.callback.invoke();
            MutableListenable mutableListenable = this.listenable;
            synchronized (mutableListenable) {
                mutableListenable.listeners.remove(this);
            }
        }
    }

    public OneShotActiveListener(Function0<Unit> callback, MutableListenable listenable) {
        this.callback = callback;
        this.listenable = listenable;
    }
}
