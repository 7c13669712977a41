/*
 * Adapts a single-argument Kotlin function to RxJava's Function and Predicate interfaces, so one
 * wrapper can be passed to either map or filter. Every branch of apply, whatever classId holds,
 * returns the wrapped function's result unchanged.
 */
package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * classId only selects a branch; the callers in this package pass 3 and 7 when using it with map.
 */
internal final class BuzzfeedUtilsKtExternalSyntheticLambda1(
    private final val function: Function1<Any?, Any?>,
    private final val classId: Byte,
) : Predicate<Any>, Function<Any, Any?> {
    public override fun apply(t: Any): Any? {
        if (classId == 2.toByte()) {
            return function.invoke(t)
        }
        if (classId == 9.toByte()) {
            return function.invoke(t)
        }
        if (classId == 0.toByte()) {
            return function.invoke(t)
        }
        if (classId == 3.toByte()) {
            return function.invoke(t)
        }
        if (classId == 10.toByte()) {
            return function.invoke(t)
        }
        if (classId == 11.toByte()) {
            return function.invoke(t)
        }
        if (classId == 12.toByte()) {
            return function.invoke(t)
        }
        if (classId == 8.toByte()) {
            return function.invoke(t)
        }
        if (classId == 6.toByte()) {
            return function.invoke(t)
        }
        if (classId == 1.toByte()) {
            return function.invoke(t)
        }
        if (classId == 7.toByte()) {
            return function.invoke(t)
        }
        return function.invoke(t)
    }

    /**
     * The wrapped result is cast to Boolean, so a function that returns anything else throws
     * ClassCastException when the stream filters.
     */
    public override fun test(t: Any): Boolean {
        if (classId == 4.toByte()) {
            return (function.invoke(t)) as Boolean
        }
        return (function.invoke(t)) as Boolean
    }
}
