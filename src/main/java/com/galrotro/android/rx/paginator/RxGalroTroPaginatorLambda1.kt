/*
 * Adapts a Function1 to RxJava's Function and Predicate by casting its result.
 */
package com.galrotro.android.rx.paginator

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class RxGalroTroPaginatorLambda1(private val function: Function1<Any?, Any?>, private val id: Int) : Function<Any, Any>, Predicate<Any> {
    override fun apply(input: Any): Any = when (id) {
        // Id 1 must yield a List and any other id a SingleSource, or the cast throws.
        1 -> function.invoke(input) as List<*>
        else -> function.invoke(input) as SingleSource<*>
    }

    override fun test(input: Any): Boolean = function.invoke(input) as Boolean
}
