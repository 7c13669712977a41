/*
 * Parcelable return-policy record whose snake_case JSON keys map onto private properties through
 * Gson's @SerializedName.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Gson's Date handling decides how the return-until value is parsed. Every field is non-nullable,
 * so Kotlin callers never expect nulls here.
 */
@Parcelize
internal data class CartReturnPolicyOut(
  val id: String,
  @SerializedName("eligible_for_return_until_utc") private val eligibleForReturnUntilUtc: Date,
  @SerializedName("summary_display_title") private val summaryDisplayTitle: String,
  @SerializedName("summary_display_body") private val summaryDisplayBody: String,
  @SerializedName("detail_display_title") private val detailDisplayTitle: String,
  @SerializedName("rich_detail_display_body") private val richDetailDisplayBody: String
) : Parcelable
