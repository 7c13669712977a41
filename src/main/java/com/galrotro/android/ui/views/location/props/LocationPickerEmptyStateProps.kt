/*
 * Carries the empty-state message as a string resource plus its format arguments.
 */
package com.galrotro.android.ui.views.location.props

import androidx.annotation.StringRes

public data class LocationPickerEmptyStateProps(
  @StringRes val messageRes: Int,
  val messageArgs: List<String>
)
