/*
 * Defines a Function0 whose invoke throws NullPointerException on every call.
 */
package com.galrotro.android.rx.modular.base

internal class GalroTroSubscriberBuilderOnEnd1 : Function0<Unit> {
    override fun invoke(): Unit {
        throw NullPointerException()
    }
}
