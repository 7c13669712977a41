/*
 * Request body that marks one shipping address as default, serialized under the keys "default" and
 * "id" and parcelable for passing between Android components.
 */
package com.galrotro.api.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ChangeDefaultShippingAddressRequest(
    @JvmField @SerialName("default") var isDefault: Boolean? = false,
    @JvmField @SerialName("id") var shippingAddressId: Long? = null
) : Parcelable
