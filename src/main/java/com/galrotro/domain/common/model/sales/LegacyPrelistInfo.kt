/*
 * Carries the data decoded from a JSON object whose snake_case keys map onto these fields, and the
 * same object can be passed between Android components as a Parcelable. The price-per-ticket mode
 * is stored only as its raw string and is exposed as a PricePerTicketMode through a computed
 * getter.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import com.galrotro.domain.common.model.payouts.PayoutBankSupportedCountry
import com.galrotro.domain.common.model.payouts.PayoutMethod
import com.galrotro.domain.common.model.payouts.PayoutMethodViewData
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Parcelize
@Serializable
data class LegacyPrelistInfo(
    @JvmField @SerialName("line_items") var lineItems: List<MarketplaceLineItem>?,
    @JvmField @SerialName("max_price_per_ticket") var maxPricePerTicket: @Contextual BigDecimal?,
    @JvmField @SerialName("default_quantity") var defaultQuantity: Int?,
    @JvmField @SerialName("max_quantity") var maxQuantity: Int,
    @JvmField @SerialName("min_quantity") var minQuantity: Int? = 1,
    @JvmField @SerialName("fee_percentage") var feePercentage: Float,
    @JvmField @SerialName("split_options") var splitOptions: List<SplitOption>?,
    @JvmField @SerialName("price_recommendation") var priceRecommendation: PriceRecommendation?,
    @JvmField @SerialName("recoupment_method_required") var recoupmentRequired: Boolean,
    @JvmField @SerialName("verified_phone_required") var verifiedPhoneRequired: Boolean,
    @JvmField @SerialName("seat_selection") var seatSelection: SeatSelection?,
    @JvmField @SerialName("detail_text") var detailText: String?,
    @JvmField @SerialName("header_text") var headerText: String?,
    @JvmField @SerialName("price_field_advisory_text") var priceAdvisory: String?,
    @SerialName("price_per_ticket_mode") private var _pricingMode: String?,
    @JvmField @SerialName("payout_method_status") var payoutMethodStatus: ListingPayoutMethodStatus?,
    @JvmField @SerialName("payout_methods") var payoutMethods: List<PayoutMethod>?,
    @JvmField @SerialName("eligible_payout_method_types") var payoutMethodViewData: List<PayoutMethodViewData>?,
    @JvmField @SerialName("payout_method_id") var payoutMethodId: String?,
    @JvmField @SerialName("bank_supported_countries") var bankSupportedCountries: List<PayoutBankSupportedCountry>,
) : Parcelable {
    // This getter has no backing field, so neither serialization nor parcelling stores it. The raw
    // string is converted on every read, which means later changes to _pricingMode show up here.
    val pricingMode: PricePerTicketMode
        get() = PricePerTicketMode.fromSerializedName(_pricingMode)
}
