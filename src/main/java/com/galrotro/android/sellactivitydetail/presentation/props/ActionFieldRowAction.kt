package com.galrotro.android.sellactivitydetail.presentation.props

/**
 * Action types for interactive fields in action groups.
 *
 * Represents the different types of interactions available for fields that can be tapped/clicked.
 *
 * - [CopyToClipboard]: Copies the field value
 * - [NavigateToUrl]: Opens a link
 * - [Display]: Informational fields without actions
 */
sealed interface ActionFieldRowAction {

    /**
     * Copy value to clipboard.
     *
     * @property onCopyClicked Callback invoked when copy button/field is clicked
     */
    data class CopyToClipboard(
        val onCopyClicked: () -> Unit,
    ) : ActionFieldRowAction

    /**
     * Navigate to external URL.
     *
     * @property onNavigateClicked Callback invoked when link is clicked
     */
    data class NavigateToUrl(
        val onNavigateClicked: () -> Unit,
    ) : ActionFieldRowAction

    /**
     * Display only, no action available.
     */
    data object Display : ActionFieldRowAction
}
