package com.galrotro.android.dayofevent.ui.view.shared.compose

/**
 * Google Wallet action state.
 *
 * @property onClick Invoked when the user taps the Google Wallet action.
 * @property isLoading Whether the Google Wallet action should show an in-flight state.
 */
data class GoogleWalletAction(
    val onClick: () -> Unit,
    val isLoading: Boolean,
)
