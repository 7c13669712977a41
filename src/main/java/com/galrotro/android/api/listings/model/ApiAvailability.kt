/*
 * Describes sale availability with an access code description, two flags that
 * BooleanAsIntSerializer converts between integer JSON values and Booleans, and an optional
 * suggested remediation.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import com.galrotro.android.json.adapter.BooleanAsIntSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because remediation defaults to null, JSON without suggested_remediation still decodes, while
 * each other field has no default and so its key must be present.
 */
@Serializable
@Parcelize
data class ApiAvailability(
    @SerialName("access_code_description")
    val accessCodeDescription: String,
    @SerialName("has_remediation")
    @Serializable(with = BooleanAsIntSerializer::class)
    val hasRemediation: Boolean,
    @SerialName("available_for_sale")
    @Serializable(with = BooleanAsIntSerializer::class)
    val isAvailableForSale: Boolean,
    @SerialName("suggested_remediation")
    val remediation: ApiRemediation? = null,
) : Parcelable
