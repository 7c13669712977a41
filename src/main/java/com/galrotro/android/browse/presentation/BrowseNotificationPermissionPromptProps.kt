package com.galrotro.android.browse.presentation

/**
 * Props for the pre-permission notification prompt shown on the browse screen. Groups the
 * prompt state with its callbacks.
 */
data class BrowseNotificationPermissionPromptProps(
    val shouldShowPrompt: Boolean,
    val onPromptShown: () -> Unit,
    val onPromptDismissed: () -> Unit,
    val onPromptConfirmed: () -> Unit,
)
