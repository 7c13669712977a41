package com.galrotro.android.glowupticketscarousel.view

/**
 * Opens the card at [index] through the shared [openCard] handler.
 */
internal class OpenCardAction(private val index: Int, private val openCard: (Int) -> Unit) : () -> Unit {
    /**
     * Binds one fixed index per card. The open-once guard lives in openCard.
     */
    override fun invoke() = openCard(index)
}
