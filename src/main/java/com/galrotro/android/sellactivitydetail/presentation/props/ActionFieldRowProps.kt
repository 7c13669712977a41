package com.galrotro.android.sellactivitydetail.presentation.props

/**
 * Props for interactive fields in action groups.
 *
 * The [action] field determines behavior when the user interacts with the row.
 *
 * Example:
 *
 * // Copyable field
 * ActionFieldRowProps(
 *     label = "Tracking number:",
 *     value = "TRK123456789",
 *     action = ActionFieldRowAction.CopyToClipboard { ... }
 * )
 *
 * // Navigable field
 * ActionFieldRowProps(
 *     label = "Jane Sample",
 *     value = "View profile",
 *     action = ActionFieldRowAction.NavigateToUrl { ... }
 * )
 */
data class ActionFieldRowProps(
    val label: String,
    val value: String,
    val action: ActionFieldRowAction,
)
