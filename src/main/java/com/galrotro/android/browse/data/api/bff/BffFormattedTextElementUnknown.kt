package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

/**
 * Sentinel variant emitted by the serializer when an element's wire type doesn't match a known class.
 */
@Serializable
internal data object BffFormattedTextElementUnknown : BffFormattedTextElement
