/*
 * Holds the prompt's visibility flag and the callbacks the UI invokes at each prompt step.
 */
package com.galrotro.android.browse.presentation

data class BrowseLocationPermissionPromptProps(
  val shouldShowPrompt: Boolean,
  val onCheckEligibility: () -> Unit,
  val onPromptShown: () -> Unit,
  val onPromptDismissed: () -> Unit,
  val onPromptConfirmed: () -> Unit,
  val onPermissionGranted: () -> Unit,
)
