/*
 * Holds a cart return policy read from snake_case JSON keys, and can be passed between Android
 * components as a Parcelable.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * The return deadline is decoded with LocalDateSerializer instead of the default encoding, and
 * every property is required in the JSON because none has a default.
 */
@Serializable
@Parcelize
internal data class ApiCartReturnPolicyOut(
    val id: String,
    @Serializable(LocalDateSerializer::class)
    @SerialName("eligible_for_return_until_utc")
    val eligibleForReturnUntilUtc: Date,
    @SerialName("summary_display_title")
    val summaryDisplayTitle: String,
    @SerialName("summary_display_body")
    val summaryDisplayBody: String,
    @SerialName("detail_display_title")
    val detailDisplayTitle: String,
    @SerialName("rich_detail_display_body")
    val richDetailDisplayBody: String
) : Parcelable
