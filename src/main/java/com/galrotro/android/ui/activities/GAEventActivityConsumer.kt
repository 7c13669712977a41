/*
 * Adapts a one-argument Kotlin function into an RxJava Consumer: each value handed to accept, null
 * included, is passed straight to the wrapped function, and whatever that function returns is
 * discarded.
 */
package com.galrotro.android.ui.activities

import io.reactivex.functions.Consumer

import kotlin.jvm.functions.Function1

/**
 * classId selects a branch of accept. Values 0 to 16 have their own branches, and any other byte
 * lands in else.
 */
class GAEventActivityConsumer(
    private val function: Function1<Any?, *>,
    private val classId: Byte,
) : Consumer<Any?> {

    // Every variant forwards the emitted value to the wrapped function
    override fun accept(listings: Any?) {
        // toInt() keeps the byte's sign, so a classId of -1 matches none of the numbered branches
        // and goes to else.
        when (classId.toInt()) {
            0 -> {
                function.invoke(listings)
            }
            1 -> {
                function.invoke(listings)
            }
            2 -> {
                function.invoke(listings)
            }
            3 -> {
                function.invoke(listings)
            }
            4 -> {
                function.invoke(listings)
            }
            5 -> {
                function.invoke(listings)
            }
            6 -> {
                function.invoke(listings)
            }
            7 -> {
                function.invoke(listings)
            }
            8 -> {
                function.invoke(listings)
            }
            9 -> {
                function.invoke(listings)
            }
            10 -> {
                function.invoke(listings)
            }
            11 -> {
                function.invoke(listings)
            }
            12 -> {
                function.invoke(listings)
            }
            13 -> {
                function.invoke(listings)
            }
            14 -> {
                function.invoke(listings)
            }
            15 -> {
                function.invoke(listings)
            }
            16 -> {
                function.invoke(listings)
            }
            else -> {
                function.invoke(listings)
            }
        }
    }
}
