package com.galrotro.android.sellactivitydetail.presentation.props

/**
 * Props for action buttons.
 */
data class ButtonProps(
    val text: String,
    val style: ButtonStyle,
    val onClick: () -> Unit,
    val isEnabled: Boolean,
    val isLoading: Boolean,
)
