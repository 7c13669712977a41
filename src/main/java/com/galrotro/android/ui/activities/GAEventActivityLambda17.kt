/*
 * Adapts a Kotlin function to an Rx Consumer: the id fixes which concrete callback class the held
 * function is cast to before it is called with each emitted value. Ids 0 to 4 each map to one
 * class, and every other id uses GAEventActivitySubscribe7.
 */
package com.galrotro.android.ui.activities

import io.reactivex.functions.Consumer

/**
 * Rx consumer forwarding to one of the [GAEventActivity] subscription callbacks, chosen by [`$id`].
 */
class GAEventActivityLambda17(val function: Function1<Any?, Unit>, val `$id`: Byte) :
    Consumer<Any?> {
    /**
     * A held function of a different class than the id expects throws ClassCastException. The
     * function's return value is discarded.
     */
    override fun accept(value: Any?) {
        when {
            `$id`.toInt() == 0 -> {
                (function as GAEventActivityOnResume3).invoke(value)
            }

            `$id`.toInt() == 1 -> {
                (function as GAEventActivitySubscribe1).invoke(value)
            }

            `$id`.toInt() == 2 -> {
                (function as GAEventActivitySubscribe4).invoke(value)
            }

            `$id`.toInt() == 3 -> {
                (function as GAEventActivitySubscribe5).invoke(value)
            }

            `$id`.toInt() == 4 -> {
                (function as GAEventActivitySubscribe6).invoke(value)
            }

            else -> {
                (function as GAEventActivitySubscribe7).invoke(value)
            }
        }
    }
}
