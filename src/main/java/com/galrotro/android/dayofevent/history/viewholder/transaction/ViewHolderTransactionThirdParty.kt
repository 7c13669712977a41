/*
 * Fills one third-party fulfillment row of the transaction history list from a
 * TransactionThirdParty and the available markets. bindData totals the tickets across all ticket
 * groups, builds a summary with the market display name, replaces it with the error message when
 * the status is an exception, and sets the status line with the creation date. It then binds only
 * the first ticket group, or nulls when there are none.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistoryThirdParty
import com.galrotro.android.sdk.ticket.util.TicketUtils
import com.galrotro.android.utilities.DateHelper
import com.galrotro.api.model.tickets.ThirdPartyFulfillment
import com.galrotro.api.model.tickets.ThirdPartyStatusType
import com.galrotro.api.model.transactions.Transaction
import com.galrotro.api.model.transactions.TransactionThirdParty
import com.galrotro.domain.common.model.listings.market.LegacyMarket
import com.galrotro.domain.common.model.user.AuthUser

/**
 * The class is open, but bindData is final, so a subclass cannot change how the row is bound.
 */
open class ViewHolderTransactionThirdParty(
    group: ViewGroup,
    user: AuthUser,
) : ViewHolderTransaction(LayoutInflater.from(group.context).inflate(R.layout.galrotro__history__item_client, group, false)) {

    val sdkViewHolderHistoryThirdParty = ViewHolderHistoryThirdParty(itemView, user)

    /**
     * The transaction must be a TransactionThirdParty, since the cast throws otherwise, and list
     * is expected to hold LegacyMarket items.
     */
    final override fun bindData(transaction: Transaction, list: List<*>) {
        transaction as TransactionThirdParty
        val data: ThirdPartyFulfillment = transaction.data

        val resources = sdkViewHolderHistoryThirdParty.itemView.resources
        // Adds totalQuantity over all groups and converts the result to Int; groups of 2 and 3
        // give 5, and null groups give 0.
        val ticketQuantity = data.ticketGroups?.sumOf { it.totalQuantity }?.toInt() ?: 0
        // The fulfillment must have a market; a case-insensitive name match supplies its display
        // name, and otherwise the raw market name is used.
        val marketName = (list as List<LegacyMarket>).find { it.name.equals(data.market!!.name, ignoreCase = true) }?.displayName ?: data.market!!.name

        // A zero total uses the summary string without a count, because the plural form would need
        // a quantity.
        if (ticketQuantity > 0) {
            sdkViewHolderHistoryThirdParty.textSummary.text = resources.getQuantityString(
                R.plurals.galrotro__history_client,
                ticketQuantity,
                ticketQuantity,
                marketName
            )
        } else {
            sdkViewHolderHistoryThirdParty.textSummary.text = resources.getString(R.string.galrotro__history_tmm_summary, marketName)
        }

        val statusDisplay = TicketUtils.getDisplayStatus(resources, data)

        // Placed after the summary is built so that an exception status overwrites it with the
        // error message; the status must be non-null, or the !! throws.
        if (ThirdPartyStatusType.EXCEPTION == data.status!!.type) {
            sdkViewHolderHistoryThirdParty.textSummary.text = data.status!!.errorMessage
        }

        sdkViewHolderHistoryThirdParty.textInfo.text = resources.getString(
            R.string.galrotro__history__info,
            statusDisplay,
            DateHelper.getDate(sdkViewHolderHistoryThirdParty.itemView.context, data.createdAt.time)
        )
        sdkViewHolderHistoryThirdParty.userAvatarView.setUser(sdkViewHolderHistoryThirdParty.authUser)

        val groups = transaction.data.ticketGroups
        // Only the first ticket group is bound, with its own event; a null or empty list calls
        // bindTicketGroup with null for both arguments.
        if (groups.isNullOrEmpty().not()) {
            val ticketGroup = groups!!.first()
            bindTicketGroup(ticketGroup, ticketGroup.event)
        } else {
            bindTicketGroup(null, null)
        }
    }
}
