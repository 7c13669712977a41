/*
 * Explicit or implicit acknowledgement type, mapped from lowercase JSON names.
 */
package com.galrotro.checkout.data.api

import com.google.gson.annotations.SerializedName

internal enum class CartAcknowledgementType {
    @SerializedName("explicit") EXPLICIT,
    @SerializedName("implicit") IMPLICIT,
}
