/*
 * Models the checkout cart as the API returns it, both decoded from JSON by kotlinx.serialization
 * and passed between Android components as a Parcelable.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake_case JSON keys map to camelCase properties through SerialName, and expiresAt is read by
 * LocalDateSerializer. No property has a default value, so under default Json settings every key
 * must be present in the payload, even nullable ones such as expiresAt and clickId.
 */
@Serializable
@Parcelize
internal data class ApiCartOut(
    val meta: ApiMeta,
    val id: String,
    @Serializable(with = LocalDateSerializer::class) @SerialName("expires_at") val expiresAt: Date?,
    val customer: ApiCartCustomerInfo,
    val listings: List<ApiCartListingOut>,
    @SerialName("available_discounts") val availableDiscounts: List<ApiCartDiscountOut>,
    val discounts: List<ApiCartDiscountOut>,
    @SerialName("available_sgo_add_ons") val availableSgoAddOns: List<ApiCartSgoAddOnOut>,
    @SerialName("sgo_add_ons") val sgoAddOns: List<ApiCartSgoAddOnOut>,
    @SerialName("sgo_coupons") val sgoCoupons: List<ApiCartSgoCouponOut>,
    @SerialName("payment_items") val paymentItems: List<ApiCartPaymentItemOut>,
    val acknowledgements: List<ApiCartAcknowledgementOut>,
    @SerialName("display_line_items") val displayLineItems: List<ApiCartDisplayLineItemOut>,
    @SerialName("click_id") val clickId: Long?,
    val problems: List<ApiCartProblem>,
    val currency: ApiCurrencyOut
): Parcelable
