/*
 * Gson reads and writes SPREEDLY as the JSON string "spreedly".
 */
package com.galrotro.checkout.data.api

import com.google.gson.annotations.SerializedName

enum class CartPaymentTokenProviderType {
  @SerializedName("spreedly")
  SPREEDLY
}
