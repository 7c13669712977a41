package com.galrotro.android.incentiveprogram.presentation.props

import java.time.Instant

/**
 * Props for the incentive program toast.
 *
 * - [title]: the promotion title.
 * - [endDate]: the end date shown on the toast.
 * - [detailsCta]: the "Details" call-to-action label.
 * - [onClick]: fired when the toast is tapped.
 * - [onDismiss]: fired when the toast is dismissed.
 * - [onShown]: fired when the toast is shown.
 */
data class IncentiveProgramToastProps(
    val title: String,
    val endDate: Instant,
    val detailsCta: String,
    val onClick: () -> Unit,
    val onDismiss: () -> Unit,
    val onShown: () -> Unit,
)
