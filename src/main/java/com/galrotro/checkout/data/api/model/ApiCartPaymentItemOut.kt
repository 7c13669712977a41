package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payment item as the cart returns it: the fields of [ApiCartPaymentItemIn] under the same wire
 * names, with the item's id in place of the token sent in.
 */
@Serializable
@Parcelize
data class ApiCartPaymentItemOut(
  val id: String?,
  val amount: Int?,
  @SerialName("payment_type") val paymentType: ApiPaymentType,
  @SerialName("first_name") val firstName: String?,
  @SerialName("last_name") val lastName: String?,
  @SerialName("postal_code") val postalCode: String?,
  @SerialName("country") val countryCode: String?,
  @SerialName("expiration_month") val expirationMonth: Int?,
  @SerialName("expiration_year") val expirationYear: Int?,
  @SerialName("address_1") val address1: String?,
  @SerialName("address_2") val address2: String?,
  val city: String?,
  val region: String?,
) : Parcelable
