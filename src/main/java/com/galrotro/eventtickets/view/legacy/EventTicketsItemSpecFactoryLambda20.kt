/*
 * Records Google Wallet card analytics for the event tickets screen. For kind 0 it tracks a show
 * event. For any other kind it tracks a click and then opens the wallet manager for this event,
 * always in that order. Both events carry the given display type and the event id's legacy form.
 * Navigation goes through the fragment's arch2 navigator rather than a presenter.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.contract.navigation.destination.WalletManagerNavDestination
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.eventtickets.view.EventTicketsFragmentListener
import com.galrotro.java.tracker.TsmEnumGooglewalletDisplayType
import com.galrotro.java.tracker.TsmEnumGooglewalletUiOrigin
import com.galrotro.java.tracker.TsmGooglewalletClick
import com.galrotro.java.tracker.TsmGooglewalletShow

class EventTicketsItemSpecFactoryLambda20(
    val factory: EventTicketsItemSpecFactory,
    val eventId: EventId,
    val type: TsmEnumGooglewalletDisplayType,
    // 0: wallet card shown, else: wallet card clicked
    val kind: Byte
) : () -> Unit {

    override fun invoke() {
        // Show and click events share this origin, which marks them as coming from the wallet card
        // on this screen.
        val origin = TsmEnumGooglewalletUiOrigin.EVENT_TICKETS_WALLET_CARD
        when (kind.toInt()) {
            0 -> {
                val listener = factory.listener
                if (listener != null) {
                    val fragment = (listener as EventTicketsFragmentListener).fragment
                    val tracker = fragment.analytics
                    val tsmGooglewalletShow = TsmGooglewalletShow(type, eventId.toLegacyEventIdOrDefault())
                    tsmGooglewalletShow.ui_origin = origin
                    tracker.track(tsmGooglewalletShow)
                }
            }
            else -> {
                val listener = factory.listener
                if (listener != null) {
                    val fragment = (listener as EventTicketsFragmentListener).fragment
                    val tracker = fragment.analytics
                    val tsmGooglewalletClick = TsmGooglewalletClick(type, eventId.toLegacyEventIdOrDefault())
                    tsmGooglewalletClick.ui_origin = origin
                    tracker.track(tsmGooglewalletClick)
                    // Navigation runs only after the click is tracked, and only when a listener
                    // exists, because the navigator is reached through the fragment.
                    fragment.arch2ScopedDependencies.navigator
                        .navigate(WalletManagerNavDestination(WalletManagerNavDestination.Args(eventId)))
                }
            }
        }
    }
}
