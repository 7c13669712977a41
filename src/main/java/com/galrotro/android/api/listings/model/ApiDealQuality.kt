/*
 * Carries deal-quality data decoded from short JSON keys; only bucket and displayDealQuality are
 * required, and the BigDecimal values default to null when absent.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * The Contextual BigDecimal fields need a serializer registered in the Json instance's serializers
 * module.
 */
@Parcelize
@Serializable
data class ApiDealQuality(
    @SerialName("b") val bucket: Long,
    @SerialName("dq") @Contextual val dealQuality: BigDecimal? = null,
    @SerialName("ddq") val displayDealQuality: String,
    @Contextual val estimatedValue: BigDecimal? = null,
    @SerialName("ev") @Contextual val expectedValue: BigDecimal? = null,
) : Parcelable
