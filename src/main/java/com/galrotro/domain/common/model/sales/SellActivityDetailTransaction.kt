/*
 * Models one sell-activity transaction, with its id, type, creation date, activity URL and path,
 * and listing detail, mapped from snake_case JSON keys.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * createdAt needs LocalDateSerializer because kotlinx.serialization has no built-in serializer for
 * java.util.Date.
 */
@Parcelize
@Serializable
data class SellActivityDetailTransaction(
  val type: String,
  val id: String,
  @SerialName("created_at")
  @Serializable(with = LocalDateSerializer::class)
  val createdAt: Date,
  @SerialName("activity_url")
  val activityUrl: String,
  @SerialName("activity_path")
  val activityPath: String,
  val data: ActivityListingDetail,
) : Parcelable
