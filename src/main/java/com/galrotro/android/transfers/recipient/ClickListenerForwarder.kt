package com.galrotro.android.transfers.recipient

/**
 * Forwards a click to whatever click listener is currently set on the view.
 */
internal class ClickListenerForwarder(
    private val view: TransferRecipientParsedItemView,
) : (Recipient) -> Unit {
    /**
     * Reads the listener at each click, so later changes apply. A null listener drops the click.
     */
    override fun invoke(recipient: Recipient) {
        view.clickListener?.invoke(recipient)
    }
}
