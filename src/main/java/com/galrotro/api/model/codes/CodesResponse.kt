/*
 * Carries two applied codes decoded from JSON; it is Parcelable so it can be passed between
 * Android components.
 */
package com.galrotro.api.model.codes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are required and non-null, so JSON missing either key fails to decode.
 */
@Serializable
@Parcelize
data class CodesResponse(
    @SerialName("galrotro_open_code")
    val galrotroOpenCode: AppliedCode,
    @SerialName("discount_code")
    val galrotroDiscountCode: AppliedCode
) : Parcelable
