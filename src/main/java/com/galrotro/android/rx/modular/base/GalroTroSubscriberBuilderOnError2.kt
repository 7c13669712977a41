/*
 * Defines a Function0 whose init block throws NullPointerException, so constructing it always
 * fails.
 */
package com.galrotro.android.rx.modular.base

internal class GalroTroSubscriberBuilderOnError2 : Function0<Unit> {
    init {
        throw NullPointerException()
    }

    override fun invoke(): Unit {
        throw NullPointerException()
    }
}
