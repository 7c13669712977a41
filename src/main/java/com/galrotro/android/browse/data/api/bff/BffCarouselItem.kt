/*
 * Common type for carousel entries; BffCarouselItemSerializer picks the concrete subtype for each
 * one while decoding.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable(BffCarouselItemSerializer::class)
internal sealed interface BffCarouselItem
