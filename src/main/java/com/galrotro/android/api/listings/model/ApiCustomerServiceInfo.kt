/*
 * Holds customer-service contact details decoded from JSON, mapping checkout_explanation and
 * tos_link to camelCase fields; Parcelize lets instances pass between Android components.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ApiCustomerServiceInfo(
    @SerialName("checkout_explanation") val checkoutExplanation: String,
    val email: String,
    val link: String,
    val phone: String,
    @SerialName("tos_link") val tosLink: String
) : Parcelable
