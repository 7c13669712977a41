/*
 * Plain-text part of formatted text; decoding needs its text field.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data class BffTextElement(
    val text: String,
) : BffFormattedTextElement
