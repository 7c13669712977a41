/*
 * Function object that forwards each invocation, unchanged, to the wrapped second-button callback.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

internal class EmptyStateWithActionsSecondButtonClick(
    private val button2Callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        button2Callback.invoke()
    }
}
