/*
 * Wraps a Kotlin function so it can be passed to Rx operators that take a Function, forwarding
 * each input to it and returning its output. Input and output are both typed Any, so callers must
 * cast the results themselves.
 */
package com.galrotro.legacy.checkout.presentation

import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to an Rx [Function]; [classId] identifies the call site.
 */
class CheckoutSummaryPresenterImplExternalSyntheticLambda0(private val classId: Int, private val function: (Any) -> Any) :
    Function<Any, Any> {
    override fun apply(obj: Any): Any {
        // Every branch, including else, calls function with obj unchanged, so the value of classId
        // never changes the result.
        return when (this.classId) {
            0 -> function(obj)
            1 -> function(obj)
            2 -> function(obj)
            3 -> function(obj)
            4 -> function(obj)
            5 -> function(obj)
            6 -> function(obj)
            7 -> function(obj)
            8 -> function(obj)
            9 -> function(obj)
            10 -> function(obj)
            11 -> function(obj)
            12 -> function(obj)
            13 -> function(obj)
            14 -> function(obj)
            15 -> function(obj)
            16 -> function(obj)
            17 -> function(obj)
            18 -> function(obj)
            19 -> function(obj)
            20 -> function(obj)
            21 -> function(obj)
            22 -> function(obj)
            23 -> function(obj)
            24 -> function(obj)
            25 -> function(obj)
            26 -> function(obj)
            27 -> function(obj)
            28 -> function(obj)
            else -> function(obj)
        }
    }
}
