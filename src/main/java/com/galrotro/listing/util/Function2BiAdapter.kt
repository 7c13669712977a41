package com.galrotro.listing.util

import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction

/**
 * Adapts a Function2 to RxJava's BiFunction and BiConsumer.
 */
private class Function2BiAdapter(private val function: Function2<Any?, Any?, Any?>): BiFunction<Any?, Any?, Any?>, BiConsumer<Any?, Any?> {

    override fun accept(t: Any?, u: Any?) {
        function.invoke(t, u)
    }

    override fun apply(t: Any, u: Any): Any {
        // RxJava rejects a null result, so the function's result must not be null here.
        return function.invoke(t, u) as Any
    }
}

/**
 * accept discards the function's result. The unchecked casts hold because arguments pass through
 * unchanged.
 */
@Suppress("UNCHECKED_CAST")
fun <T, U, R> Function2<T, U, R>.adapted(): BiConsumer<T, U> = Function2BiAdapter((this as Function2<Any?, Any?, Any?>)) as BiConsumer<T, U>
