/*
 * Groups what the verified-performer explainer needs: its config, a UriHandler for opening links,
 * and shown and dismiss callbacks.
 */
package com.galrotro.android.trustsignals.presentation

import androidx.compose.ui.platform.UriHandler

data class VerifiedPerformerProps(
    val config: VerifiedPerformerExplainerConfig,
    val customTabUriHandler: UriHandler,
    val onShown: () -> Unit,
    val onDismiss: () -> Unit,
)
