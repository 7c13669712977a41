/*
 * Turns Android broadcasts that match an IntentFilter into an RxJava Observable through an
 * ObservableOnSubscribe. Each subscription registers its own BroadcastReceiver on the given
 * context and emits one Broadcast marker per received intent. That receiver is unregistered when
 * the subscription is cancelled or disposed, so it stays registered only as long as its
 * subscriber.
 */
package com.galrotro.android.rx.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class BroadcastObservable {
    /**
     * Carries no intent data, so subscribers learn only that a matching broadcast arrived.
     */
    class Broadcast

    class BroadcastOnSubscribe(
        val context: Context,
        val intentFilter: IntentFilter,
    ) : ObservableOnSubscribe<Broadcast> {
        override fun subscribe(broadcastAsyncEmitter: ObservableEmitter<Broadcast>) {
            val broadcastReceiver =
                object : BroadcastReceiver() {
                    override fun onReceive(
                        context: Context,
                        intent: Intent,
                    ) {
                      /*
                       * TODO Map intent into some kind of type-safe value object
                       *
                       * or maybe we don't -- should end up as a builtin to the "intent bus" anyway
                       */
                        val broadcast = Broadcast()
                        broadcastAsyncEmitter.onNext(broadcast)
                    }
                }
            context.registerReceiver(broadcastReceiver, intentFilter)
            // The cancellable unregisters exactly the receiver registered above, so two
            // subscribers never share or remove each other's receiver.
            broadcastAsyncEmitter.setCancellable {
                context.unregisterReceiver(broadcastReceiver)
            }
        }
    }
}
