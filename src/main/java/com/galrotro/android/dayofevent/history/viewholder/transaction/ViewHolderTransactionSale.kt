/*
 * Fills one sale row of the transaction history list from a TransactionSale. A
 * ViewHolderHistorySale built on the inflated itemView supplies the views; bindData sets the
 * payout status with the creation date, a summary of quantity and price per ticket, the avatar,
 * and finally passes the sale's ticket group and event to bindTicketGroup.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistorySale
import com.galrotro.formatting.number.compose.CurrencyFormatter
import com.galrotro.android.utilities.DateHelper
import com.galrotro.api.model.transactions.Transaction
import com.galrotro.api.model.transactions.TransactionSale
import com.galrotro.domain.common.model.listings.market.LegacyMarket
import com.galrotro.domain.common.model.payouts.PayoutStatus
import com.galrotro.domain.common.model.user.AuthUser

class ViewHolderTransactionSale(
    parent: ViewGroup,
    authUser: AuthUser,
    currencyFormatter: CurrencyFormatter,
) : ViewHolderTransaction(LayoutInflater.from(parent.context).inflate(R.layout.galrotro__history__item_sale, parent, false)) {

    val sdkViewHolderHistorySale = ViewHolderHistorySale(itemView, authUser, currencyFormatter)

    /**
     * The data argument must be a TransactionSale or the cast throws; the markets list is not read
     * here.
     */
    override fun bindData(data: Transaction, markets: List<*>) {
        val sale = (data as TransactionSale).data

        val resources = sdkViewHolderHistorySale.itemView.resources

        // The when is an expression, so these branches must cover every value of the nullable
        // status; a sale with no payout, or a payout with no status, is shown as active.
        val statusDisplay = when (sale.payout?.status) {
            PayoutStatus.PENDING -> resources.getString(R.string.galrotro__history_status_pending)
            PayoutStatus.ISSUED -> resources.getString(R.string.galrotro__history_status_issued)
            null -> resources.getString(R.string.galrotro__sale_status_active)
        }

        // The sale must have a creation date, since the !! throws otherwise; that date, not a
        // payout date, is the one shown for every status.
        sdkViewHolderHistorySale.textInfo.text = resources.getString(
            R.string.galrotro__history__info,
            statusDisplay,
            DateHelper.getDate(sdkViewHolderHistorySale.itemView.context, sale.createdAt!!.time)
        )

        // The quantity chooses the plural form and is also the first format argument; the second
        // is the price per ticket formatted in the sale's own currency code, which must be
        // non-null.
        sdkViewHolderHistorySale.textSummary.text = resources.getQuantityString(
            R.plurals.galrotro__history_sale_payout,
            sale.quantity,
            sale.quantity,
            sdkViewHolderHistorySale.currencyFormatter(sale.pricePerTicket!!, sale.currency.code)
        )

        sdkViewHolderHistorySale.userAvatarView.setUser(sdkViewHolderHistorySale.authUser)
        bindTicketGroup(sale.ticketGroup, sale.event)
    }
}
