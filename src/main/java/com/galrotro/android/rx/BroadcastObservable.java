package com.galrotro.android.rx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;

/**
 * Broadcast helpers.
 */
public final class BroadcastObservable {

    /**
     * Broadcast represent a received broadcast.
     */
    public static final class Broadcast {
        /**
         * The delivered Intent, unchanged.
         */
        public Intent intent;

        /**
         * Only this class, its package and subclasses create instances.
         */
        protected Broadcast(Intent intent) {
            this.intent = intent;
        }
    }

    /**
     * Each subscription gets its own receiver. It stays registered until that subscription is
     * cancelled.
     */
    static final class BroadcastOnSubscribe implements Action1<Emitter<Broadcast>> {
        final Context context;
        private final IntentFilter intentFilter;

        public BroadcastOnSubscribe(Context context, IntentFilter intentFilter) {
            this.context = context;
            this.intentFilter = intentFilter;
        }

        /**
         * The receiver has to exist before it is registered. The cancellation must be set on the
         * same emitter, or the receiver is never unregistered.
         */
        @Override public final void call(Emitter<Broadcast> emitter) {
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    emitter.onNext(new Broadcast(intent));
                }
            };
            context.registerReceiver(receiver, intentFilter);
            /**
             * Called when all downstream subscriptions are unsubscribed
             */
            emitter.setCancellation(() -> context.unregisterReceiver(receiver));
        }
    }

    /**
     * Static helpers only.
     */
    private BroadcastObservable() {
        throw new AssertionError("No instances");
    }

    /**
     * Create an observable which will emit the broadcasts sent to the
     * given broadcast filter.
     *
     * @param intentFilter The Intent Filter used for registering receiver
     * @return An observable of Broadcast objects
     */
    public static Observable<Broadcast> create(Context context, IntentFilter intentFilter) {
        final BroadcastOnSubscribe sub = new BroadcastOnSubscribe(context, intentFilter);
        // If downstream falls behind, only the newest unconsumed broadcast is kept and older ones
        // are dropped.
        return Observable.create(sub, Emitter.BackpressureMode.LATEST);
    }
}
