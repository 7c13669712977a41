package com.galrotro.api.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param paymentMethodToken The `token` of the payment method to set as default.
 */
@Serializable
@Parcelize
public data class ChangeDefaultPaymentMethodRequest(
  @SerialName("default")
  internal var isDefault: Boolean = true,
  @SerialName("token")
  @JvmField
  public var paymentMethodToken: String? = null
) : Parcelable
