/*
 * Serializable button with required type and URL; title may be omitted, defaulting to null.
 */
package com.galrotro.android.messaging.message

import kotlinx.serialization.Serializable

@Serializable
data class LiveUpdateButton(
    val type: String,
    val url: String,
    val title: String? = null,
)
