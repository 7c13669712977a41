/*
 * Shows a ticket-transfer transaction as one history row. It reuses a ViewHolderHistoryTransfer
 * built over the same inflated item view. bindData casts the transaction and compares the sender
 * with the signed-in user to choose between a "sent" and a "received" summary and to pick the
 * avatar. It then fills the info line with the status and status date, and passes the ticket group
 * and event to the base class.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistoryTransfer
import com.galrotro.android.utilities.DateHelper
import com.galrotro.android.utilities.TicketUtils
import com.galrotro.android.utilities.UserUtils
import com.galrotro.api.model.transactions.Transaction
import com.galrotro.api.model.transactions.TransactionTransfer
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.user.AuthUser

/**
 * The layout is inflated with attachToRoot false, so inflate returns the new item view rather than
 * parent, and the base holder receives a detached view.
 */
public open class ViewHolderTransactionTransfer(
    parent: ViewGroup,
    authUser: AuthUser,
) : ViewHolderTransaction(
    LayoutInflater.from(parent.context)
        .inflate(
            2131558790,
            parent,
            false
        )
)  {
    /**
     * Wraps this holder's own itemView, so textSummary, textInfo and userAvatarView are the views
     * shown in this row; authUser is stored there and read back in bindData.
     */
    val sdkViewHolderHistoryTransfer: ViewHolderHistoryTransfer =
        ViewHolderHistoryTransfer(itemView, authUser)

    final override fun bindData(
        transaction: Transaction,
        list: List<*>
    ) {
        // Smart-casts the transaction; any other Transaction subtype throws ClassCastException
        // here, so only transfer transactions may be routed to this holder.
        transaction as TransactionTransfer
        val data: Transfer = transaction.data

        val transferHolder = sdkViewHolderHistoryTransfer

        val resources = transferHolder.itemView.resources
        // The summary depends on whether the current user sent or received the tickets
        val summary: String = if (data.sender!!.id == transferHolder.authUser.id) {
            // The same fallback string is used both when there is no recipient and when
            // getDisplayName returns null.
            val recipientName = data.recipient?.let {
                UserUtils.getDisplayName(it, transferHolder.itemView.resources) ?: transferHolder.itemView.resources.getString(
                    2132019133
                )
            } ?: run {
                transferHolder.itemView.resources.getString(2132019133)
            }
            // The quantity is passed twice: once to pick the plural form (1 vs 3 tickets) and once
            // as the first format argument, followed by the recipient name.
            val youTransferred = resources
                .getQuantityString(
                    2131886160,
                    data.quantity,
                    data.quantity,
                    recipientName
                )
            transferHolder.userAvatarView.setUser(transferHolder.authUser)
            youTransferred
        } else {
            // The argument order here is sender name then quantity, the reverse of the sent
            // branch, so this format string's placeholders must follow that order.
            val transferredToYou = resources
                .getQuantityString(
                    2131886159,
                    data.quantity,
                    UserUtils.getDisplayName(data.sender!!, transferHolder.itemView.resources),
                    data.quantity
                )
            transferHolder.userAvatarView.setUser(data.sender!!)
            transferredToYou
        }

        transferHolder.textSummary.text = summary
        // Requires status and its statusDateUtc to be non-null; the date comes from the status
        // rather than from the transfer's creation.
        transferHolder.textInfo.text = resources
            .getString(
                2132019085,
                TicketUtils.getDisplayStatus(resources, data),
                DateHelper.getDate(transferHolder.itemView.context, data.status!!.statusDateUtc!!.time)
            )

        bindTicketGroup(data.ticketGroup, data.event)
    }
}
