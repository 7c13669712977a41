/*
 * Turns one-argument view callbacks into messages: kind 0 sends TicketShown with a string id, 1 a
 * received Uri, 2 an error, 3 a wallet click with a string, and any other kind a stack dismissal.
 */
package com.galrotro.android.glowupticketscarousel.presentation

import android.net.Uri

/**
 * Sends the message selected by [kind], built from a single callback value.
 */
class GlowupTicketsCarouselPresentationLambda3(
    private val kind: Int,
    private val send: (Message) -> Unit
) : (Any?) -> Unit {

    /**
     * Each cast throws if the value's type does not match its kind.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> send(Message.TicketShown(value as String))

            1 -> send(Message.GoogleWalletUriReceived(value as Uri))

            2 -> send(Message.GoogleWalletError(value as Throwable))

            3 -> send(Message.GoogleWalletClicked(value as String))

            else -> send(Message.TicketStackDismissed(value as DismissMethod))
        }
    }
}
