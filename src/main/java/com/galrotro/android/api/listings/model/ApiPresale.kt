/*
 * Holds a presale entry decoded from JSON with kotlinx.serialization and is Parcelable so it can
 * be passed between Android components; snake_case keys map onto the camelCase properties.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import com.galrotro.android.json.adapter.BooleanAsIntSerializer
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both dates are nullable and use custom serializers; the last two fields fall back to false and
 * null when their keys are absent from the JSON.
 */
@Parcelize
@Serializable
data class ApiPresale(
    val body: String,
    @SerialName("expires_at")
    @Serializable(with = UtcIso8601DateSerializer::class)
    val expiresAt: Date?,
    @SerialName("icon_url")
    val iconUrl: String,
    @SerialName("image_url")
    val imageUrl: String,
    @SerialName("starts_at")
    @Serializable(with = UtcIso8601DateSerializer::class)
    val startsAt: Date?,
    val title: String,
    @Serializable(with = BooleanAsIntSerializer::class)
    @SerialName("is_auto_apply_access_code")
    val isAutoApplyAccessCode: Boolean? = false,
    @SerialName("access_code")
    val accessCode: String? = null,
) : Parcelable {
  /**
   * Builds an instance with empty strings for body, iconUrl and imageUrl, leaving
   * isAutoApplyAccessCode false and accessCode null.
   */
  constructor(
      expiresAt: Date?,
      startsAt: Date?,
      title: String,
  ) : this(
      "",
      expiresAt,
      "",
      "",
      startsAt,
      title,
  )
}
