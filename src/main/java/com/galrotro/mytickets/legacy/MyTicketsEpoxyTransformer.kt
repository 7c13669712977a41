package com.galrotro.mytickets.legacy

import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentPrompt
import com.galrotro.domain.common.model.mytickets.MyTicketsCard
import com.galrotro.domain.common.model.mytickets.MyTicketsEventTicketPointerData
import com.galrotro.java.tracker.TsmEnumUserAccountLinkingPromptType

/**
 * The Epoxy form of the My Tickets list, whose row views (the MyTicketsBuzzfeed views) hold a
 * [Listener] for their user actions.
 */
class MyTicketsEpoxyTransformer {

    /**
     * Receives the user actions of the My Tickets row views.
     */
    interface Listener {
        fun onBuzzfeedAccountLinkButtonClick(
            promptType: TsmEnumUserAccountLinkingPromptType,
            buttonText: String,
            linkUrl: String,
        )

        fun onBuzzfeedAccountLinkBannerShown(promptType: TsmEnumUserAccountLinkingPromptType, bannerText: String)

        fun onCardClicked(card: MyTicketsCard)

        fun onEventTicketsPointerClicked(pointer: MyTicketsEventTicketPointerData, eventId: String)

        fun onMyTicketsIngestionViewDismissClicked(ingestionId: String?)

        fun onSellTicketsClicked()

        fun onAddTicketsClicked()

        fun onPromptAccept(prompt: MyTicketsBuzzfeedContentPrompt)

        fun onPromptDismiss(prompt: MyTicketsBuzzfeedContentPrompt)
    }
}
