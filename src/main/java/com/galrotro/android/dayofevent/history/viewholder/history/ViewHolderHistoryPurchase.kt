/*
 * Serves as the history view holder for purchase rows. On top of the shared avatar, summary and
 * info views, it resolves the payment, market and order number views, plus an optional contact
 * view, and carries a CurrencyFormatter. It holds no binding logic; it only exposes these views
 * and the formatter.
 */
package com.galrotro.android.dayofevent.history.viewholder.history

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galrotro.android.R
import com.galrotro.formatting.number.compose.CurrencyFormatter
import com.galrotro.domain.common.model.user.AuthUser

class ViewHolderHistoryPurchase(
    itemView: View,
    authUser: AuthUser,
    @JvmField val currencyFormatter: CurrencyFormatter
) : ViewHolderHistory(itemView, authUser) {

    /**
     * Each of the five lookups uses `!!`, so a layout missing any of these ids fails at
     * construction, unlike textContact.
     */
    @JvmField
    val layoutPayment: ViewGroup = itemView.findViewById<ViewGroup>(R.id.layout_payment)!!

    @JvmField
    val textPayment: TextView = itemView.findViewById<TextView>(R.id.text_payment)!!

    @JvmField
    val textPaymentInfo: TextView = itemView.findViewById<TextView>(R.id.text_payment_info)!!

    @JvmField
    val textMarket: TextView = itemView.findViewById<TextView>(R.id.text_market)!!

    @JvmField
    val textOrderNumber: TextView = itemView.findViewById<TextView>(R.id.text_order_number)!!

    // Not present in every layout
    @JvmField
    val textContact: TextView? = itemView.findViewById(R.id.text_contact)
}
