/*
 * Defines a Function0 whose initializer throws NullPointerException, so constructing it always
 * fails.
 */
package com.galrotro.android.rx.modular.base

internal class GalroTroSubscriberBuilderOnErrorCode3 : Function0<Unit> {
    init {
        throw NullPointerException()
    }

    override fun invoke(): Unit {
        throw NullPointerException()
    }
}
