/*
 * Defines a Throwable-to-Boolean function whose invoke throws NullPointerException for any input.
 */
package com.galrotro.android.rx.modular.base

internal class GalroTroSubscriberBuilderOnError2_1 : Function1<Throwable, Boolean> {
    override fun invoke(it: Throwable): Boolean {
        throw NullPointerException()
    }
}
