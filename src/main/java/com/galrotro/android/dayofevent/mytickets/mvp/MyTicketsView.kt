/*
 * Declares what the presenter can ask the screen to do: render a model, open a deeplink, toggle
 * the history icon, report transfer results and open paid transfer acceptance.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.mvp.view.UIView

interface MyTicketsView : UIView {
    fun setModel(model: MyTicketsViewModel)
    fun launchDeeplink(link: String)
    fun setHistoryIconVisibility(visible: Boolean)

    /**
     * Accept and decline each have a separate success and error callback, and every one of them
     * gets the transfer.
     */
    fun transferAcceptSuccess(transfer: MyTicketsBuzzfeedContentTransferIncoming)
    fun transferAcceptError(transfer: MyTicketsBuzzfeedContentTransferIncoming)

    fun transferDeclineSuccess(transfer: MyTicketsBuzzfeedContentTransferIncoming)
    fun transferDeclineError(transfer: MyTicketsBuzzfeedContentTransferIncoming)

    fun openPaidTransferAccept(transfer: MyTicketsBuzzfeedContentTransferIncoming)
}
