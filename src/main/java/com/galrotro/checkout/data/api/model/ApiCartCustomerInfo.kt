/*
 * Carries a cart's customer contact details, serialized with snake_case JSON keys and parcelable
 * for passing between Android components.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only userId has no default, so callers must always supply it, even as null.
 */
@Parcelize
@Serializable
data class ApiCartCustomerInfo(
    @SerialName("user_id") val userId: String?,
    val email: String? = null,
    @SerialName("mobile_phone") val mobilePhone: String? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
) : Parcelable
