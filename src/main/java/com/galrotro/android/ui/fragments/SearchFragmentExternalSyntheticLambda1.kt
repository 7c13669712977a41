/*
 * Adapts a one-argument Kotlin function to an RxJava Consumer, so a plain function can be passed
 * to subscribe calls such as the location value and error handlers built in
 * SearchFragmentExternalSyntheticLambda3.
 */
package com.galrotro.android.ui.fragments

import io.reactivex.functions.Consumer

/** Consumer that forwards every value to the wrapped function; [classId] tells the call sites apart. */
class SearchFragmentExternalSyntheticLambda1(
    @JvmField val classId: Int,
    @JvmField val function: Function1<Any?, *>
) : Consumer<Any> {

    /**
     * The value goes to function unchanged and the function's result is discarded, whatever
     * classId holds, including negative ids or ids above 28.
     */
    override fun accept(value: Any) {
        // Every branch makes the same call, so classId tells call sites apart without changing
        // behavior; for example, ids 9 and 10 wrap a location handler and an error handler.
        when (classId) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            2 -> function.invoke(value)
            3 -> function.invoke(value)
            4 -> function.invoke(value)
            5 -> function.invoke(value)
            6 -> function.invoke(value)
            7 -> function.invoke(value)
            8 -> function.invoke(value)
            9 -> function.invoke(value)
            10 -> function.invoke(value)
            11 -> function.invoke(value)
            12 -> function.invoke(value)
            13 -> function.invoke(value)
            14 -> function.invoke(value)
            15 -> function.invoke(value)
            16 -> function.invoke(value)
            17 -> function.invoke(value)
            18 -> function.invoke(value)
            19 -> function.invoke(value)
            20 -> function.invoke(value)
            21 -> function.invoke(value)
            22 -> function.invoke(value)
            23 -> function.invoke(value)
            24 -> function.invoke(value)
            25 -> function.invoke(value)
            26 -> function.invoke(value)
            27 -> function.invoke(value)
            28 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }
}
