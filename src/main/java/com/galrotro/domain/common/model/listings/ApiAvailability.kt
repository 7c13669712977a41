/*
 * Describes whether an item can be sold and any suggested remediation. It is decoded from JSON and
 * parcelable for passing between Android components.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import com.galrotro.android.json.adapter.BooleanAsIntSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both Boolean fields go through BooleanAsIntSerializer instead of the default Boolean format. A
 * missing suggested_remediation decodes as null, and the other three keys are required.
 */
@Parcelize
@Serializable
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
