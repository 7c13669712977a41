/*
 * Declares the presenter contract for the tickets screen. It joins a generic presenter bound to
 * MyTicketsView with paginated feed control keyed by MyTicketsBuzzfeedInput. Its own methods take
 * user actions on screens, links, navigation, prompts, ingestions and transfers.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.buzzfeed.api.BuzzfeedPaginatedController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

interface MyTicketsPresenter : Presenter<MyTicketsView>, BuzzfeedPaginatedController<MyTicketsBuzzfeedInput> {
    fun onClick(screen: DayOfEventScreen)
    fun onLaunchLink(link: String)
    fun onNavigationClick(event: OnNavigationClickEvent)
    fun onPromptAccept(prompt: MyTicketsBuzzfeedContentPrompt)
    fun onPromptDismiss(prompt: MyTicketsBuzzfeedContentPrompt)
    /**
     * Ingestion and transfer actions take the feed content item itself, not an id.
     */
    fun dismissIngestion(ingestion: MyTicketsBuzzfeedContentIngestion)
    fun acceptTransfer(transfer: MyTicketsBuzzfeedContentTransferIncoming)
    fun declineTransfer(transfer: MyTicketsBuzzfeedContentTransferIncoming)
    /**
     * Gets the transfer, the explicit acknowledgement that changed, and its new checked state.
     */
    fun onTransferExplicitAcknowledgementChanged(
        transfer: MyTicketsBuzzfeedContentTransferIncoming,
        acknowledgement: Acknowledgement.Explicit,
        checked: Boolean
    )
    /**
     * Takes no arguments, so any state needed to reload stays with the implementation.
     */
    fun reload()
}
