/*
 * Holds a purchase as a data class that kotlinx.serialization decodes from JSON and that Android
 * passes between components as a Parcelable. Every property is nullable except clickId. All
 * properties are mutable and exposed as plain Java fields through @JvmField, except currency,
 * which is read-only. Several JSON keys differ from the property names through @SerialName. The
 * BigDecimal prices are @Contextual, so the serializers module in use must register a BigDecimal
 * serializer.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable

import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.sales.LineItem

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only clickId has a default value, 0L, which is used when click_id is absent. Every other
 * parameter has no default, so callers must pass each one explicitly.
 */
@Parcelize
@Serializable
data class Purchase(
    @Serializable(with = StringAsNumberSerializer::class)
    @JvmField var id: String?,
    @JvmField var market: String?,
    @SerialName("click_id") @JvmField var clickId: Long = 0L,
    @SerialName("sgp") @Contextual @JvmField var galroTroBasePrice: BigDecimal?,
    val currency: Currency?,
    @SerialName("fbp") @JvmField var forceBasePricing: Boolean?,
    @JvmField var event: Event?,
    @JvmField var contact: PurchaseContact?,
    @JvmField var product: PurchaseProduct?,
    @SerialName("market_details") @JvmField var marketDetails: MarketDetails?,

    @SerialName("line_items") @JvmField var lineItems: List<LineItem>?,
    @SerialName("payment") @JvmField var paymentMethod: PurchasePayment?,
    @SerialName("delivery_method") @JvmField var deliveryMethod: PurchaseDelivery?,
    @SerialName("order_id") @JvmField var orderId: String?,
    @SerialName("market_specific_fields") @JvmField var requestMarketSpecificFields: PurchaseRequestMarketSpecificFields?,
    @SerialName("status_details") @JvmField var statusDetails: PurchaseStatus?,
    @JvmField var fulfillment: Fulfillment?,

    @SerialName("timeline_entries") @JvmField var timelineEntries: List<TimelineEntry>?,
    @JvmField var acknowledgements: List<Acknowledgement>?,
    @JvmField var client: Client?,

    @SerialName("tax_transaction_code") @JvmField var taxTransactionCode: String?,

    @Contextual @SerialName("cn") @JvmField var commission: BigDecimal?

) : Parcelable
