/*
 * Carries only the retry callback for the error state, taking no arguments.
 */
package com.galrotro.android.sellactivitydetail.presentation.props

internal data class SellActivityDetailErrorProps(
    val onRetry: () -> Unit
)
