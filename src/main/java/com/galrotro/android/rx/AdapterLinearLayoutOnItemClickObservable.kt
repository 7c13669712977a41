/*
 * Turns item clicks on an AdapterLinearLayout into a stream of OnItemClick values, each holding
 * the layout, the clicked view, the position and the item id. Subscribing must happen on the main
 * thread, because verifyMainThread throws otherwise. A subscription installs the view's click
 * listener, and disposing it sets the listener back to null. The stream passes through a Flowable
 * with LATEST backpressure before it is wrapped as an observable again.
 */
package com.galrotro.android.rx

import android.view.View

import com.galrotro.android.ui.widgets.AdapterLinearLayout

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.MainThreadDisposable
import io.reactivex.internal.operators.observable.ObservableFromPublisher

internal object AdapterLinearLayoutOnItemClickObservable {

    data class OnItemClick(
        val adapterLinearLayout: AdapterLinearLayout,
        val clicked: View,
        val position: Int,
        val itemId: Long
    )

    @JvmStatic
    fun from(v: AdapterLinearLayout): ObservableFromPublisher<OnItemClick> {
        return ObservableFromPublisher(
            Observable.create<OnItemClick> { emitter ->
                MainThreadDisposable.verifyMainThread()

                v.onItemClickListener = AdapterLinearLayout.OnItemClickListener { _, clicked, position, itemId ->
                    emitter.onNext(OnItemClick(v, clicked, position, itemId))
                }

                // MainThreadDisposable runs onDispose on the main thread, and posts it there when
                // disposal happens on another thread.
                emitter.setDisposable(object : MainThreadDisposable() {
                    public override fun onDispose() {
                        v.onItemClickListener = null
                    }
                })
            }.toFlowable(BackpressureStrategy.LATEST)
        )
    }
}
