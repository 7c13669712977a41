/*
 * Holds optional theme color strings, read from JSON by Gson through the serialized names and
 * passed between Android components as a Parcelable. Every field defaults to null when the key is
 * missing.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
public data class Colors(
  @SerializedName("primary")
  public val primary: String? = null,

  @SerializedName("primary_text")
  public val primaryText: String? = null,

  @SerializedName("header_top_left")
  public val headerTopLeft: String? = null,

  @SerializedName("header_divider")
  public val headerDivider: String? = null,

  @SerializedName("header_top_right")
  public val headerTopRight: String? = null,

  @SerializedName("header_background")
  public val headerBackground: String? = null,

  @SerializedName("icon_foreground")
  public val iconForeground: String? = null,

  @SerializedName("icon_background")
  public val iconBackground: String? = null,

  @SerializedName("primary_button_foreground")
  public val primaryButtonForeground: String? = null,

  @SerializedName("primary_button_background")
  public val primaryButtonBackground: String? = null,
) : Parcelable {
  /**
   * Returns the first non-null header color, checked as top-left, top-right, background, then
   * divider. This is not the order the fields are declared in. It is null only when all four are
   * null.
   */
  public val headerWithoutFallback: String?
    get() = headerTopLeft ?: headerTopRight ?: headerBackground ?: headerDivider
}
