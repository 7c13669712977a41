package com.galrotro.android.about.presentation

import androidx.annotation.DrawableRes

/**
 * An attribution to some organization
 *
 * @property title The title
 * @property description The description describing the attribution.
 * @property footer Optional footer text shown below the description.
 * @property url The url of the organization
 * @property drawableRes The optional drawable resource icon
 */
data class AboutAttribution
/**
 * license is not covered by the description above. footer, license and drawableRes are nullable,
 * and null means the value is absent.
 */
constructor(
  val title: String,
  val description: String,
  val footer: String?,
  val url: String,
  val license: String?,
  @DrawableRes val drawableRes: Int?,
)
