/*
 * Adapts a Kotlin function into RxJava's Predicate and Function. test casts the result to Boolean,
 * and apply casts it to MaybeSource for classId 0 or to ObservableSource for any other id, so a
 * result of another type throws ClassCastException.
 */
package com.galrotro.android.ingestion

import io.reactivex.MaybeSource
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class SpotifyIngestionSourceLambda1(
    private val function: (Any?) -> Any?,
    private val classId: Byte
) : Predicate<Any>, Function<Any, Any> {

    override fun apply(value: Any): Any {
        return when (classId.toInt()) {
            0 -> function.invoke(value) as MaybeSource<*>
            2 -> function.invoke(value) as ObservableSource<*>
            else -> function.invoke(value) as ObservableSource<*>
        }
    }

    override fun test(value: Any): Boolean {
        return function.invoke(value) as Boolean
    }
}
