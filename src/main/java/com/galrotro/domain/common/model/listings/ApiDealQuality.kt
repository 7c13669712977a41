/*
 * Holds a deal-quality record decoded from short JSON keys with kotlinx.serialization, and
 * passable between Android components as a Parcelable.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs a contextual BigDecimal serializer registered in the Json module, and fails
 * without "b" or "ddq", while absent BigDecimal keys become null.
 */
@Serializable
@Parcelize
data class ApiDealQuality(
    @SerialName("b")
    val bucket: Long,
    @SerialName("dq")
    @Contextual
    val dealQuality: BigDecimal? = null,
    @SerialName("ddq")
    val displayDealQuality: String,
    @SerialName("estimatedValue")
    @Contextual
    val estimatedValue: BigDecimal? = null,
    @SerialName("ev")
    @Contextual
    val expectedValue: BigDecimal? = null
) : Parcelable
