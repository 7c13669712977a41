/*
 * Models a tokenized credit-card payment item as a Parcelable subtype of a sealed base. Gson's
 * @SerializedName maps snake_case JSON keys onto the camelCase properties.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so subtypes must be declared in this package and module, and a `when` over them can be
 * exhaustive.
 */
sealed class CartPaymentItemIn : Parcelable {
  /**
   * Private properties still appear in the generated equals, hashCode, toString, copy and parcel
   * output. Only token, tokenProvider and paymentType are non-nullable.
   */
  @Parcelize
  internal data class CardPaymentItemCreditCardIn(
    val amount: Int?,
    val token: String,
    @SerializedName("token_provider") private val tokenProvider: CartPaymentTokenProviderType,
    @SerializedName("payment_type") private val paymentType: PaymentType,
    @SerializedName("user_payment_method_id") private val userPaymentMethodId: Int?,
    @SerializedName("full_name") private val fullName: String?,
    @SerializedName("postal_code") private val postalCode: String?,
    @SerializedName("country") private val countryCode: String?,
    @SerializedName("expiration_month") private val expirationMonth: Int?,
    @SerializedName("expiration_year") private val expirationYear: Int?,
    @SerializedName("address_1") private val address1: String?,
    @SerializedName("address_2") private val address2: String?,
    val city: String?,
    val region: String?
  ) : CartPaymentItemIn()
}
