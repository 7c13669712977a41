/*
 * Adapts a stored target to an RxJava interface, chosen by which apply overload is called. As a
 * Function, the target is cast to a one-argument function, called with the input, and its result
 * is cast to an ObservableSource; every classId value takes this same path. As a transformer, the
 * target is cast to RxBinder2, and the input is given its subscribe and observe schedulers.
 */
package com.galrotro.android.rx.binder

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function

/**
 * Turns an error handling lambda into a [Function], or applies the binder's schedulers
 * as an [ObservableTransformer].
 */
internal class RxBinder2Adapter(private val classId: Byte, private val target : Any) :
    Function<Any, ObservableSource<Any?>>,
    ObservableTransformer<Any, Any> {
    override fun apply(dependency: Any): ObservableSource<Any?> {
        return when (classId.toInt()) {
            1 -> (target as (Any) -> Any?).invoke(dependency) as ObservableSource<Any?>
            2 -> (target as (Any) -> Any?).invoke(dependency) as ObservableSource<Any?>
            else -> (target as (Any) -> Any?).invoke(dependency) as ObservableSource<Any?>
        }
    }

    override fun apply(dependency: Observable<Any>): ObservableSource<Any> {
        return dependency.subscribeOn(((target as RxBinder2).subscribeScheduler))
            .observeOn((target.observeScheduler))
    }
}
