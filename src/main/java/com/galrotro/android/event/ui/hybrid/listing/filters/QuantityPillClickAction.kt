/*
 * Binds a fixed ordinal to a Long callback, giving a no-argument click handler that reports that
 * ordinal.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

internal class QuantityPillClickAction(
    private val clickAction: (Long) -> Unit,
    private val ordinal: Long,
) : () -> Unit {
    override fun invoke() {
        clickAction(ordinal)
    }
}
