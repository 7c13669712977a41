/*
 * Turns parameterless view callbacks into single messages chosen by kind: 0 to 5 send, party,
 * create party, info, barcode and wallet consumed, and any other kind sends SellClicked, which
 * view reaches with kind 6.
 */
package com.galrotro.android.glowupticketscarousel.presentation

/**
 * Sends the parameterless message selected by [kind].
 */
class GlowupTicketsCarouselPresentationLambda8(
    private val send: (Message) -> Unit,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> send(Message.SendClicked)

            1 -> send(Message.PartyClicked)

            2 -> send(Message.CreatePartyClicked)

            3 -> send(Message.InfoClicked)

            4 -> send(Message.OnBarcodeClick)

            5 -> send(Message.GoogleWalletConsumed)

            else -> send(Message.SellClicked)
        }
    }
}
