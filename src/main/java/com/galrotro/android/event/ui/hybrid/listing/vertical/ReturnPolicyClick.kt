/*
 * Function object whose invocation simply calls the wrapped onClick handler.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

internal class ReturnPolicyClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() = onClick()
}
