/*
 * Shows a non-null message as a long snackbar, suspends until it is dismissed, then sets the
 * fragment's showSnackbar to null.
 */
package com.galrotro.android.event.ui

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration

private suspend fun showMessageSnackbar(
  message: String?,
  scaffoldState: ScaffoldState,
  fragment: MapboxUiEventFragment,
) {
  if (message == null) return

  scaffoldState.snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Long)
  fragment.showSnackbar = null
}
