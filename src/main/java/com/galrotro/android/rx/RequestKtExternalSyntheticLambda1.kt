/*
 * Turns item clicks of an AdapterLinearLayout into an Observable and adapts captured functions
 * into Rx operators. The meaning of capture depends on which interface is called. subscribe treats
 * it as the layout and installs a second instance that holds the emitter. That instance's
 * onItemClick pushes each click to the emitter as an OnItemClick event. apply treats capture as a
 * function whose result must be an ObservableSource.
 */
package com.galrotro.android.rx

import android.view.View

import com.galrotro.android.ui.widgets.AdapterLinearLayout

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Function

class RequestKtExternalSyntheticLambda1(
    private val classId: Byte,
    private val capture: Any,
) : ObservableOnSubscribe<Any>, AdapterLinearLayout.OnItemClickListener, Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(adapterLinearLayout: AdapterLinearLayout, view: View, position: Int, id: Long) {
        (capture as ObservableEmitter<Any>).onNext(
            AdapterLinearLayoutOnItemClickObservable.OnItemClick(adapterLinearLayout, view, position, id),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any {
        return when (classId.toInt()) {
            // The captured function is only useful here with its own tag 0 or 18, since those
            // branches return Observables. For example, tag 18 turns a not-found error into an
            // empty stream.
            0 -> (capture as RequestKtExternalSyntheticLambda0).invoke(value) as ObservableSource<*>
            3 -> (capture as (Any) -> Any?).invoke(value) as ObservableSource<*>
            else -> (capture as (Any) -> Any?).invoke(value) as ObservableSource<*>
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val adapterLinearLayout = capture as AdapterLinearLayout
        // The new listener replaces any earlier one, so a later subscription takes over the clicks
        // from an earlier subscriber.
        adapterLinearLayout.onItemClickListener = RequestKtExternalSyntheticLambda1(2, emitter)
        // Clears the listener once the subscription is disposed.
        emitter.setDisposable(Disposables.fromAction { adapterLinearLayout.onItemClickListener = null })
    }
}
