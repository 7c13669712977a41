/*
 * Built by AboutPresentation's view from the Model; each callback sends one Message, and
 * onLibraryClicked passes only the attribution's url.
 */
package com.galrotro.android.about.presentation

public data class Props(
  val appVersion: String,
  val attributions: List<AboutAttribution>,
  val licenseToShow: AboutAttribution?,
  val onLibraryClicked: (AboutAttribution) -> Unit,
  val onLicenseClicked: (AboutAttribution) -> Unit,
  val onLicenseDismissed: () -> Unit,
  val onConfigScreenRequested: () -> Unit,
)
