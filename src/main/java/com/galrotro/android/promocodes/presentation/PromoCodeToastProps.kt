/*
 * Models what a promo-code toast shows: either Hidden, or one of four Visible variants that share
 * an optional image URL, a title, a subtitle and a dismiss callback. Each variant adds only what
 * its step needs: Default a claim callback, Success the code, Error an optional message plus
 * retry, Claiming nothing.
 */
package com.galrotro.android.promocodes.presentation

sealed class PromoCodeToastProps {
    data object Hidden : PromoCodeToastProps()

    sealed class Visible : PromoCodeToastProps() {
        abstract val imageUrl: String?
        abstract val title: String
        abstract val subtitle: String
        abstract val onDismiss: () -> Unit
    }

    /**
     * Data class equality compares the lambda fields too, so two props with identical text but new
     * callback instances are not equal.
     */
    data class Default(
        override val imageUrl: String?,
        override val title: String,
        override val subtitle: String,
        override val onDismiss: () -> Unit,
        val onTapToClaim: () -> Unit
    ) : Visible()

    data class Claiming(
        override val imageUrl: String?,
        override val title: String,
        override val subtitle: String,
        override val onDismiss: () -> Unit
    ) : Visible()

    data class Success(
        override val imageUrl: String?,
        override val title: String,
        override val subtitle: String,
        override val onDismiss: () -> Unit,
        val promoCode: String
    ) : Visible()

    data class Error(
        override val imageUrl: String?,
        override val title: String,
        override val subtitle: String,
        override val onDismiss: () -> Unit,
        val errorMessage: String?,
        val onRetry: () -> Unit
    ) : Visible()
}
