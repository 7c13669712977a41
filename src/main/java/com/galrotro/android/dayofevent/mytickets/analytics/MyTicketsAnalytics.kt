/*
 * Declares the analytics hooks for the tickets screen: a screen view, clicks on cards, on
 * event-ticket pointers and on incoming transfers, dismissal of an ingestion, and display of a
 * feed item.
 */
package com.galrotro.android.dayofevent.mytickets.analytics

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.domain.common.model.mytickets.MyTicketsCard

interface MyTicketsAnalytics {
    fun onScreenView()
    fun onCardClick(card: MyTicketsCard)
    fun onClick(pointer: MyTicketsBuzzfeedContentEventTicketsPointer)
    fun onClickTransferAccept(transfer: MyTicketsBuzzfeedContentTransferIncoming)
    fun onClickTransferDecline(transfer: MyTicketsBuzzfeedContentTransferIncoming)
    fun onClickTransferVerify(transfer: MyTicketsBuzzfeedContentTransferIncoming)
    fun onIngestionDismiss(ingestion: MyTicketsBuzzfeedContentIngestion)
    /**
     * Takes a star-projected EpoxyModel, so a model of any type can be reported as shown.
     */
    fun onShown(model: EpoxyModel<*>)
}
