/*
 * Holds the setup values for listing tickets for sale: quantity limits, fee percentage, price cap
 * and recommendation, seat selection, display texts and payout method details. Each public field
 * maps to a JSON key through its SerializedName and is a mutable JvmField, so Java code reads and
 * writes it directly without accessors. The price-per-ticket mode is kept as its raw string and
 * turned into a PricePerTicketMode only when pricingMode is read.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.payouts.PayoutBankSupportedCountry
import com.galrotro.domain.common.model.payouts.PayoutMethodViewData
import com.galrotro.domain.common.model.sales.PricePerTicketMode
import com.galrotro.domain.common.model.sales.SplitOption
import java.math.BigDecimal
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, including the private _pricingMode, but not the
 * body property pricingMode, which is derived again from _pricingMode after unparceling. The
 * minQuantity default of 1 applies only when a caller omits that argument. Its type stays
 * nullable, so readers must still handle null, as with defaultQuantity and the other nullable
 * lists and texts.
 */
@Parcelize
data class PrelistInfo(
    @SerializedName("line_items")
    @JvmField
    var lineItems: List<MarketplaceLineItem>?,

    @SerializedName("max_price_per_ticket")
    @JvmField
    var maxPricePerTicket: BigDecimal?,

    @SerializedName("default_quantity")
    @JvmField
    var defaultQuantity: Int?,

    @SerializedName("max_quantity")
    @JvmField
    var maxQuantity: Int,

    @SerializedName("min_quantity")
    @JvmField
    var minQuantity: Int? = 1,

    @SerializedName("fee_percentage")
    @JvmField
    var feePercentage: Float,

    @SerializedName("split_options")
    @JvmField
    var splitOptions: List<SplitOption>?,

    @SerializedName("price_recommendation")
    @JvmField
    var priceRecommendation: PriceRecommendation?,

    @SerializedName("recoupment_method_required")
    @JvmField
    var recoupmentRequired: Boolean,

    @SerializedName("verified_phone_required")
    @JvmField
    var verifiedPhoneRequired: Boolean,

    @SerializedName("seat_selection")
    @JvmField
    var seatSelection: SeatSelection?,

    @SerializedName("detail_text")
    @JvmField
    var detailText: String?,

    @SerializedName("header_text")
    @JvmField
    var headerText: String?,

    @SerializedName("price_field_advisory_text")
    @JvmField
    var priceAdvisory: String?,

    @SerializedName("price_per_ticket_mode")
    private var _pricingMode: String?,

    @SerializedName("payout_method_status")
    @JvmField
    var payoutMethodStatus: ListingPayoutMethodStatus?,

    @SerializedName("payout_methods")
    @JvmField
    var payoutMethods: List<PayoutMethod>?,

    @SerializedName("eligible_payout_method_types")
    @JvmField
    var payoutMethodViewData: List<PayoutMethodViewData>?,

    @SerializedName("payout_method_id")
    @JvmField
    var payoutMethodId: String?,

    @SerializedName("bank_supported_countries")
    @JvmField
    var bankSupportedCountries: List<PayoutBankSupportedCountry>,

) : Parcelable {

    // Resolved from the raw serialized value on every access
    val pricingMode: PricePerTicketMode
        get() = PricePerTicketMode.fromSerializedName(_pricingMode)
}
