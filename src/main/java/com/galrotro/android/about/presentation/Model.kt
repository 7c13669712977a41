/*
 * Screen state; licenseToShow stays null until a license is clicked, and dismissing resets it.
 */
package com.galrotro.android.about.presentation

public data class Model(
  val attributions: List<AboutAttribution>,
  val appVersion: String,
  val licenseToShow: AboutAttribution?,
)
