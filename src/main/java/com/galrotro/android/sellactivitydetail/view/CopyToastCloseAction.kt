/*
 * Supplies a no-op callback that serves as the copy toast's close action.
 */
package com.galrotro.android.sellactivitydetail.view

internal object CopyToastCloseAction : () -> Unit {
    override fun invoke() = Unit
}
