/*
 * Adapts stored Kotlin function values to the RxJava BiConsumer, Function and Predicate
 * interfaces. Each call casts the held function to the arity and return type that classId implies,
 * then forwards the arguments.
 */
package com.galrotro.android.ui.fragments

import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

@Suppress("UNCHECKED_CAST")
internal class VenueFragmentWrapper(
    private val function: kotlin.Function<*>,
    private val classId: Int
) : BiConsumer<Any?, Any?>, Function<Any?, Any?>, Predicate<Any?> {
    override fun accept(p1: Any?, p2: Any?) {
        when (classId) {
            1 -> (function as (Any?, Any?) -> Any?).invoke(p1, p2)
            else -> (function as (Any?, Any?) -> Any?).invoke(p1, p2)
        }
    }

    override fun apply(p1: Any?): Any {
        when (classId) {
            // In apply, classId selects the expected return type, and a function of another type
            // fails at the cast. Ids not listed, such as 1 and 3, treat the function as a
            // VenueFragmentCallback returning an ObservableSource, as callback branch 6 does.
            0 -> return (function as (Any?) -> SingleSource<*>).invoke(p1)
            2 -> return (function as (Any?) -> List<*>).invoke(p1)
            4 -> return (function as (Any?) -> List<*>).invoke(p1)
            5 -> return (function as (Any?) -> ObservableSource<*>).invoke(p1)
            6 -> return (function as (Any?) -> Long).invoke(p1)
            else -> return (function as VenueFragmentCallback).invoke(p1) as ObservableSource<*>
        }
    }

    /**
     * test ignores classId and always treats the function as a one-argument Boolean predicate.
     */
    override fun test(p1: Any?): Boolean {
        return (function as (Any?) -> Boolean).invoke(p1)
    }
}
