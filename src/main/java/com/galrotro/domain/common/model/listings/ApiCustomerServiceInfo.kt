/*
 * Bundles customer service contact details as a serializable, Parcelable value.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ApiCustomerServiceInfo(
    @SerialName("checkout_explanation")
    val checkoutExplanation: String,
    val email: String,
    val link: String,
    val phone: String,
    @SerialName("tos_link")
    val tosLink: String,
) : Parcelable
