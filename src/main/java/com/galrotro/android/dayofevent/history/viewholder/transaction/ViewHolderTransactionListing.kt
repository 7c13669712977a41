/*
 * Binds a listing transaction into a row inflated from item_transaction_listing. It formats the
 * per-ticket price, maps the listing status to a label, and fills the summary, info and avatar
 * views through a ViewHolderHistoryListing that wraps the same item view. The ticket group section
 * is bound last.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galrotro.android.R
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistoryListing
import com.galrotro.formatting.number.compose.CurrencyFormatter
import com.galrotro.android.utilities.DateHelper
import com.galrotro.api.model.transactions.Transaction
import com.galrotro.api.model.transactions.TransactionListing
import com.galrotro.domain.common.model.listing.MarketplaceListingStatus
import com.galrotro.domain.common.model.user.AuthUser

class ViewHolderTransactionListing(
    parent: ViewGroup,
    authUser: AuthUser,
    currencyFormat: CurrencyFormatter
) : ViewHolderTransaction(LayoutInflater.from(parent.context).inflate(
    R.layout.item_transaction_listing, parent, false)) {

    /**
     * Shares this holder's itemView, so both holders write to the same views. Its constructor also
     * runs its own injection.
     */
    @JvmField
    val sdkViewHolderHistoryListing = ViewHolderHistoryListing(itemView, authUser, currencyFormat)

    override fun bindData(data: Transaction, markets: List<*>) {
        // Throws ClassCastException for any other Transaction type. The markets argument is
        // unused.
        val listing = (data as TransactionListing).data
        // Throws if the pricing strategy or its price per ticket is null.
        val pricePerTicket = listing.pricingStrategy!!.pricePerTicket!!
        val currencyCode = listing.currency.code
        val priceText = sdkViewHolderHistoryListing.currencyFormat.invoke(pricePerTicket, currencyCode) as String
        val resources = sdkViewHolderHistoryListing.itemView.resources
        // OPEN maps to available and CLOSED to inactive. Every other status, including any added
        // later, maps to fulfilled.
        val status = when (listing.status) {
            MarketplaceListingStatus.OPEN -> {
                resources.getString(R.string.history_listing_status_available)
            }

            MarketplaceListingStatus.CLOSED -> {
                resources.getString(R.string.history_listing_status_inactive)
            }
            else -> {
                resources.getString(R.string.history_listing_status_fulfilled)
            }
        }
        // Throws if createdAt is null.
        val date = DateHelper.getDate(sdkViewHolderHistoryListing.itemView.context, listing.createdAt!!.time)
        val infoText = resources.getString(R.string.history_listing_info, status, date)
        sdkViewHolderHistoryListing.textInfo.text = infoText
        // The quantity picks the plural form and is also passed as the first format argument, with
        // the price text second. For example, quantity 1 selects the locale's "one" form where one
        // exists.
        val summaryText = resources.getQuantityString(R.plurals.history_listing_summary, listing.quantity, listing.quantity, priceText)
        sdkViewHolderHistoryListing.textSummary.text = summaryText
        // The avatar always shows the AuthUser given at construction, whatever the listing.
        sdkViewHolderHistoryListing.userAvatarView.setUser(sdkViewHolderHistoryListing.authUser)
        // Hides the ticket section if the listing has no ticket group or no event.
        bindTicketGroup(listing.ticketGroup, listing.event)
    }
}
