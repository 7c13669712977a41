/*
 * Invoking this no-argument action throws a NullPointerException and does nothing else.
 */
package com.galrotro.android.rx.modular.base

internal class BuilderConsumeAllErrorsAction: () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
