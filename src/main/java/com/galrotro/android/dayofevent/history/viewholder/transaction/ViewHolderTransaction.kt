/*
 * Serves as the base view holder for transaction rows and owns a ViewHolderTicketGroup built on
 * the same row view. That inner holder gets its layout and ticket-info views assigned, is
 * injected, and has quantity editing turned off. Subclasses implement bindData for their
 * Transaction subtype and call bindTicketGroup to show or hide the ticket section.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.R
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.history.dagger.TransactionsInjector
import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup
import com.galrotro.api.model.transactions.Transaction
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.TicketGroup

abstract class ViewHolderTransaction(view: View) : RecyclerView.ViewHolder(view) {

    @JvmField
    var viewHolderTicketGroup: ViewHolderTicketGroup = ViewHolderTicketGroup(view).apply {
        layoutTicketGroup = itemView.findViewById(R.id.layout_ticket_group)
        viewTicketInfo = itemView.findViewById(R.id.view_ticket_info)

        (GalroTroDaggerUtils.getViewComponent<TransactionsInjector>(itemView.context, null) as TransactionsInjector).inject(this)
        // This disables the whole row view passed to the constructor, not just the ticket group
        // section.
        view.isEnabled = false
    }

    /**
     * Subclasses cast data to their own Transaction subtype. The markets element type is left
     * unchecked here.
     */
    abstract fun bindData(data: Transaction, markets: List<*>)

    /**
     * This must stay below the viewHolderTicketGroup property, since it relies on viewTicketInfo
     * already having been assigned in that initializer.
     */
    init {
        viewHolderTicketGroup.viewTicketInfo.setQuantityEnabled(false)
    }

    /**
     * The section is shown only when both arguments are non-null. If either is null, the section
     * is set to GONE and takes no space.
     */
    fun bindTicketGroup(ticketGroup: TicketGroup?, event: Event?) {
        if (ticketGroup != null && event != null) {
            viewHolderTicketGroup.layoutTicketGroup.visibility = View.VISIBLE
            // Writes the event into the caller's TicketGroup before binding, which changes that
            // object.
            ticketGroup.event = event
            viewHolderTicketGroup.bindData(ticketGroup)
        } else {
            viewHolderTicketGroup.layoutTicketGroup.visibility = View.GONE
        }
    }
}
