/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer so it can be passed where a
 * Consumer is expected. Each accepted item is forwarded unchanged to the wrapped function exactly
 * once, and its Unit result is dropped. The classId given at construction only decides whether
 * GalroTroCyneTorDeeplinkActivity.uriMatcher is read before forwarding, which happens for ids 19
 * and 20. Every other id, including negative or unknown ones, behaves the same way.
 */
package com.galrotro.android.ui.activities

import io.reactivex.functions.Consumer

/**
 * classId is fixed for the lifetime of the instance, and function receives the item typed as Any?,
 * so the function has to cast the value itself.
 */
class AuthActivityConsumer(private val classId: Int, private val function: Function1<Any?, Unit>) : Consumer<Any> {
    override fun accept(function1: Any) {

        // No branch throws by itself; an exception from the wrapped function propagates out of
        // accept to the RxJava code that called it.
        when (this.classId) {

            0 -> {
                function.invoke(function1)
                return
            }

            1 -> {
                function.invoke(function1)
                return
            }

            2 -> {
                function.invoke(function1)
                return
            }

            3 -> {
                function.invoke(function1)
                return
            }

            4 -> {
                function.invoke(function1)
                return
            }

            5 -> {
                function.invoke(function1)
                return
            }

            6 -> {
                function.invoke(function1)
                return
            }

            7 -> {
                function.invoke(function1)
                return
            }

            8 -> {
                function.invoke(function1)
                return
            }

            9 -> {
                function.invoke(function1)
                return
            }

            10 -> {
                function.invoke(function1)
                return
            }

            11 -> {
                function.invoke(function1)
                return
            }

            12 -> {
                function.invoke(function1)
                return
            }

            13 -> {
                function.invoke(function1)
                return
            }

            14 -> {
                function.invoke(function1)
                return
            }

            15 -> {
                function.invoke(function1)
                return
            }

            16 -> {
                function.invoke(function1)
                return
            }

            17 -> {
                function.invoke(function1)
                return
            }

            18 -> {
                function.invoke(function1)
                return
            }

            19 -> {
                // reads the static matcher so the activity class is initialised
                GalroTroCyneTorDeeplinkActivity.uriMatcher
                function.invoke(function1)
                return
            }

            20 -> {
                // Same static read as case 19, followed by the same forwarding.
                GalroTroCyneTorDeeplinkActivity.uriMatcher
                function.invoke(function1)
                return
            }

            21 -> {
                function.invoke(function1)
                return
            }

            22 -> {
                function.invoke(function1)
                return
            }

            23 -> {
                function.invoke(function1)
                return
            }

            24 -> {
                function.invoke(function1)
                return
            }

            25 -> {
                function.invoke(function1)
                return
            }

            26 -> {
                function.invoke(function1)
                return
            }

            27 -> {
                function.invoke(function1)
                return
            }

            28 -> {
                function.invoke(function1)
                return
            }

            else -> {
                // Any classId above 28 or below 0 lands here and is forwarded like the numbered
                // cases, so an unexpected id is not treated as an error.
                function.invoke(function1)
                return
            }
        }
    }

}
