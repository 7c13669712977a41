/*
 * Fills one purchase row of a transaction history list from a TransactionPurchase and the
 * available markets. The constructor inflates the purchase layout, and a ViewHolderHistoryPurchase
 * built on the same itemView supplies the child views that bindData writes into. bindData works in
 * this order: it picks the status and date from the fulfillment or the status details, builds a
 * summary with or without a price, fills the payment row according to the payment type, and sets
 * the order number, avatar and market text. It ends by passing the electronic ticket group and
 * event to bindTicketGroup and showing the divider only when both are present.
 */
package com.galrotro.android.dayofevent.history.viewholder.transaction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistoryPurchase
import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.ui.utilities.toCardDrawableResId
import com.galrotro.formatting.number.compose.CurrencyFormatter
import com.galrotro.android.utilities.DateHelper
import com.galrotro.api.model.checkout.AndroidPayInstrumentationDoc
import com.galrotro.api.model.checkout.FulfillmentElectronic
import com.galrotro.api.model.checkout.Purchase
import com.galrotro.api.model.checkout.PurchasePaymentType
import com.galrotro.api.model.transactions.Transaction
import com.galrotro.api.model.transactions.TransactionPurchase
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.listings.market.LegacyMarket
import com.galrotro.domain.common.model.sales.LineItemRole
import com.galrotro.domain.common.model.user.AuthUser
import java.util.Date

/**
 * The parent is used only for its context and as the layout parent, with attachToRoot false; the
 * authUser and currencyFormatter are handed on to the ViewHolderHistoryPurchase.
 */
class ViewHolderTransactionPurchase(
    parent: ViewGroup,
    authUser: AuthUser,
    currencyFormatter: CurrencyFormatter,
) : ViewHolderTransaction(LayoutInflater.from(parent.context).inflate(R.layout.galrotro__history__item_purchase, parent, false)) {

    /**
     * The purchase layout must contain this divider id, because the !! throws during construction
     * if the view is absent.
     */
    val viewDivider: View = itemView.findViewById<View>(R.id.galrotro__ticket_divider)!!
    val sdkViewHolderHistoryPurchase = ViewHolderHistoryPurchase(itemView, authUser, currencyFormatter)

    /**
     * The data argument must be a TransactionPurchase, since the cast throws otherwise, and
     * markets is expected to hold LegacyMarket items.
     */
    override fun bindData(data: Transaction, markets: List<*>) {
        val purchase: Purchase = (data as TransactionPurchase).data

        val resources = sdkViewHolderHistoryPurchase.itemView.resources
        val statusDisplay: String?
        val statusDate: Date?
        var currencyCode = purchase.currency?.code ?: CurrencyCode.USD

        val fulfillment = purchase.fulfillment

        // A fulfillment takes priority for the status text and date; without one, statusDetails
        // must be present or the !! throws.
        if (fulfillment != null) {
            statusDisplay = fulfillment.displayStatus
            statusDate = fulfillment.dateTime
        } else {
            val statusDetails = purchase.statusDetails!!
            statusDisplay = statusDetails.displayStatus
            statusDate = statusDetails.dateTime
        }

        // Looks for the first line item whose role is Total; its totalPrice, when present, is the
        // amount shown in the summary.
        val transaction = purchase.lineItems?.find {
            it?.role == LineItemRole.Total
        }

        // With no Total line item the summary gives only the ticket count, so it uses the plural
        // resource that takes no price argument.
        if (transaction == null) {
            val product = purchase.product!!

            // The quantity is passed twice: once to choose the plural form and once as the format
            // argument.
            sdkViewHolderHistoryPurchase.textSummary.text = resources.getQuantityString(
                R.plurals.galrotro__history_purchase,
                product.quantity,
                product.quantity
            )
        } else {
            // The Total line item must have a totalPrice, and it is formatted in the currency
            // chosen above, so a purchase with no currency is shown as USD.
            val currencyFormatted = sdkViewHolderHistoryPurchase.currencyFormatter(transaction.totalPrice!!, currencyCode)
            val product = purchase.product!!

            sdkViewHolderHistoryPurchase.textSummary.text = resources.getQuantityString(
                R.plurals.galrotro__history_purchase_price,
                product.quantity,
                product.quantity,
                currencyFormatted
            )
        }

        // The status date must be non-null; its epoch milliseconds are formatted by DateHelper and
        // joined with the status text through the shared info string.
        sdkViewHolderHistoryPurchase.textInfo.text = resources.getString(
            R.string.galrotro__history__info,
            statusDisplay,
            DateHelper.getDate(sdkViewHolderHistoryPurchase.itemView.context, statusDate!!.time)
        )

        // Show payment method
        sdkViewHolderHistoryPurchase.layoutPayment.isVisible = true
        // The extra payment text is cleared and hidden before each bind, because this holder can
        // be bound again with another purchase; only the Android Pay branch shows it again.
        sdkViewHolderHistoryPurchase.textPaymentInfo.text = null
        sdkViewHolderHistoryPurchase.textPaymentInfo.isVisible = false

        // Runs only when the purchase has a payment method; otherwise the payment row is left as
        // set above.
        purchase.paymentMethod?.let {
            // Each branch sets the payment label and its leading icon; a null type hides the whole
            // payment row instead.
            when (it.type) {
                PurchasePaymentType.AFFIRM -> sdkViewHolderHistoryPurchase.textPayment.apply {
                    setText(R.string.galrotro__history_payment_affirm)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(sdkViewHolderHistoryPurchase.itemView.context, R.drawable.galrotro__ic_affirm),
                        null,
                        null,
                        null
                    )
                }
                PurchasePaymentType.ANDROID_PAY -> sdkViewHolderHistoryPurchase.textPayment.apply {
                    setText(R.string.galrotro__history_payment_android_pay)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(sdkViewHolderHistoryPurchase.itemView.context, R.drawable.galrotro__ic_android_pay),
                        null,
                        null,
                        null
                    )

                    // Show the payment descriptions from the instrument doc when it can be parsed
                    try {
                        // Yields null, so nothing extra is shown, when androidPay or its
                        // transactionDoc is missing; a JSON string that cannot be decoded, a
                        // missing data object or missing descriptions all throw into the catch
                        // below.
                        val isolatedGooglePayDoc = it.data!!.androidPay?.transactionDoc?.let { jsonStr ->
                            GalroTroJson.serializer.decodeFromString(AndroidPayInstrumentationDoc.serializer(), jsonStr)
                        }

                        isolatedGooglePayDoc?.let { doc ->
                            val descriptions = doc.paymentDescriptions!!.joinToString("\n")
                            sdkViewHolderHistoryPurchase.textPaymentInfo.apply {
                                text = descriptions
                                isVisible = true
                            }
                        }
                    } catch (e: Exception) {
                        // A failure is reported to the crash reporter when one is set, and the
                        // extra text stays hidden as reset above.
                        sdkViewHolderHistoryPurchase.crashReporter?.failsafe(e)
                    }
                }
                PurchasePaymentType.GOOGLE_PAY -> sdkViewHolderHistoryPurchase.textPayment.apply {
                    setText(R.string.galrotro__history_payment_google_pay)
                    // The Google Pay icon is the standard colored G drawable from the Google Play
                    // services base library, not an app drawable.
                    val drawableResId = com.google.android.gms.base.R.drawable.googleg_standard_color_18
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(sdkViewHolderHistoryPurchase.itemView.context, drawableResId),
                        null,
                        null,
                        null
                    )
                }
                PurchasePaymentType.APPLE_PAY -> sdkViewHolderHistoryPurchase.textPayment.apply {
                    setText(R.string.galrotro__history_payment_apple_pay)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(sdkViewHolderHistoryPurchase.itemView.context, R.drawable.galrotro__ic_apple_pay),
                        null,
                        null,
                        null
                    )
                }
                PurchasePaymentType.CREDIT_CARD -> sdkViewHolderHistoryPurchase.textPayment.apply {
                    setText(R.string.galrotro__history_payment_card)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(sdkViewHolderHistoryPurchase.itemView.context, it.data!!.cardType.toCardDrawableResId()),
                        null,
                        null,
                        null
                    )
                }
                null -> sdkViewHolderHistoryPurchase.layoutPayment.isVisible = false
                // Other payment types show the card's last four digits
                else -> sdkViewHolderHistoryPurchase.textPayment.apply {
                    // For any other type the label is the raw last four digits and the icon still
                    // comes from the card type, so the payment data must be present.
                    text = it.data!!.lastFourDigits
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        AppCompatResources.getDrawable(sdkViewHolderHistoryPurchase.itemView.context, it.data!!.cardType.toCardDrawableResId()),
                        null,
                        null,
                        null
                    )
                }
            }
        }

        sdkViewHolderHistoryPurchase.textOrderNumber.text = purchase.orderId

        sdkViewHolderHistoryPurchase.userAvatarView.setUser(sdkViewHolderHistoryPurchase.authUser)

        // Matches the purchase's market name against each market name without regard to case, so
        // "nyc" matches "NYC"; both names must be non-null.
        val market = (markets as List<LegacyMarket>).firstOrNull {
            it.name!!.equals(purchase.market!!, ignoreCase = true)
        }

        // Shows the matched market's display name, or the raw purchase market when no market
        // matches.
        val messageString = if (market == null) purchase.market else market.displayName

        sdkViewHolderHistoryPurchase.textMarket.text = messageString
        // The contact text view may be absent from the layout, in which case the safe call skips
        // it.
        sdkViewHolderHistoryPurchase.textContact?.text = resources.getString(R.string.galrotro__history__contact, messageString)

        // Only an electronic fulfillment carries a ticket group; any other fulfillment, or none,
        // gives null.
        val ticketGroup = (purchase.fulfillment as? FulfillmentElectronic)?.data?.ticketGroup

        bindTicketGroup(ticketGroup, purchase.event)
        // For example, a ticket group with no event leaves the divider hidden.
        viewDivider.isVisible = ticketGroup != null && purchase.event != null
    }
}
