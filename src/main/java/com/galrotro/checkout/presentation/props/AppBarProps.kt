/*
 * Holds the app bar callbacks for dismissing checkout and for sharing.
 */
package com.galrotro.checkout.presentation.props

data class AppBarProps(
    val onDismissCheckout: () -> Unit,
    val onShareEvent: () -> Unit
)
