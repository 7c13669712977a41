/*
 * Immutable record of one service's display details and connection flag.
 */
package com.galrotro.android.settings.presentation

data class ConnectedService(
    val name: String,
    val description: String,
    val logo: String,
    val isConnected: Boolean,
)
