/*
 * Defines a Function0 whose invoke throws NullPointerException each time it is called.
 */
package com.galrotro.android.rx.modular.base

internal class GalroTroSubscriberBuilderOnCompleted2 : Function0<Unit> {
    override fun invoke(): Unit {
        throw NullPointerException()
    }
}
