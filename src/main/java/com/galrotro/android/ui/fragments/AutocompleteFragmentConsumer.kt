/*
 * Adapts a Kotlin function to an RxJava Consumer so it can be passed wherever a Consumer is
 * expected; accept hands each emitted value, null included, to the wrapped function.
 */
package com.galrotro.android.ui.fragments

import io.reactivex.functions.Consumer

/**
 * classId is read only by the when in accept and is not used anywhere else.
 */
class AutocompleteFragmentConsumer(
    private val classId: Int,
    private val function: (Any?) -> Unit
) : Consumer<Any?> {
    /**
     * Every classId branch, else included, makes the same call, so the result never depends on
     * classId; anything the function throws passes straight out of accept.
     */
    override fun accept(value: Any?) {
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
