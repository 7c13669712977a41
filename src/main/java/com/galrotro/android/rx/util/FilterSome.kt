package com.galrotro.android.rx.util

import arrow.core.Some

/**
 * Unwraps the value held by a [Some].
 */
internal class FilterSome : (Any?) -> Any? {
    /**
     * Any value that is not a Some, including None, throws ClassCastException, so filter for Some
     * first.
     */
    override fun invoke(p1: Any?): Any? {
        return (p1 as Some<*>).t
    }
}

/**
 * Drops each None and emits the value held by each Some.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> io.reactivex.Observable<arrow.core.Option<T>>.filterSome(): io.reactivex.Observable<T> =
    filter { it is Some<*> }.map { FilterSome().invoke(it) as T }
