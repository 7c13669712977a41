/*
 * Callbacks handed to the view; each dispatches one Message when invoked.
 */
package com.galrotro.android.onboarding.presentation

data class Props(
    val onSignUpClicked: () -> Unit,
    val onSkipClicked: () -> Unit,
    val onPageAdvanced: () -> Unit,
)
