/*
 * Holds a message, an optional logo URL and an optional tap handler.
 */
package com.galrotro.performer.presentation.props

public data class VerifiedPerformer(
    val message: String,
    val logoUrl: String?,
    val onTapped: (() -> Unit)?,
)
