package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Custom serializer selects the concrete class.
 */
@Serializable(with = BffFormattedTextElementSerializer::class)
internal sealed interface BffFormattedTextElement
