package com.galrotro.mytickets.legacy.mvp

import com.galrotro.android.dayofevent.transfer.accept.AcknowledgementItemSpec
import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.mytickets.legacy.view.MyTicketsTransferIncomingProps

/**
 * The My Tickets screen's legacy presenter: the fragment binds to it between start and stop and
 * hands it the taps of the refresh, logged-out and no-tickets states.
 */
interface MyTicketsPresenter : Presenter<MyTicketsView> {
    fun refresh()

    /**
     * Each time the screen becomes shown, for analytics.
     */
    fun onShown()

    fun onLoginClicked()

    fun onBrowseEventsClicked()

    fun onAddTicketsClicked()

    /**
     * The incoming transfer card's primary button: accept, or verify the account first.
     */
    fun onTransferAcceptClicked(transfer: MyTicketsBuzzfeedContentTransferIncoming, props: MyTicketsTransferIncomingProps)

    fun onTransferAcknowledgementClicked(
        transfer: MyTicketsBuzzfeedContentTransferIncoming,
        itemSpec: AcknowledgementItemSpec,
        isChecked: Boolean,
    )

    fun onTransferAcknowledgementLinkClicked(url: String)
}
