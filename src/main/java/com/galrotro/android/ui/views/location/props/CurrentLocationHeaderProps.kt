/*
 * Holds the loading flag and click callback for the current-location header.
 */
package com.galrotro.android.ui.views.location.props

public data class CurrentLocationHeaderProps(
  val isLoading: Boolean,
  val onClick: () -> Unit,
)
