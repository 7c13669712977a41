/*
 * Serializable formatted-text element that pairs a datetime string with a format string, and both
 * are required.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data class BffDateElement(
    public val datetime: String,
    public val format: String,
) : BffFormattedTextElement
