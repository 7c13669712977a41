/*
 * Groups the callbacks fired as a location permission prompt is shown, dismissed, confirmed and
 * granted.
 */
package com.galrotro.performer.presentation.props

data class PerformerLocationPermissionPromptProps(
    val onLocationPromptShown: () -> Unit,
    val onLocationPromptDismissed: () -> Unit,
    val onLocationPromptConfirmed: () -> Unit,
    val onLocationPermissionGranted: () -> Unit,
) {
    companion object {
        /**
         * Every callback is a no-op, so previews can render the prompt without side effects.
         */
        val previewProps = PerformerLocationPermissionPromptProps(
            onLocationPromptShown = {},
            onLocationPromptDismissed = {},
            onLocationPromptConfirmed = {},
            onLocationPermissionGranted = {},
        )
    }
}
