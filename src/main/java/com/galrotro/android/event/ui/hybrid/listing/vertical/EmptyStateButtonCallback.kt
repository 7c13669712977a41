/*
 * Wraps a no-argument callback as a function object that forwards each call.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

internal class EmptyStateButtonCallback(
    private val buttonCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        buttonCallback.invoke()
    }
}
