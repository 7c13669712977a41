package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

/**
 * A single item in a [BffFeaturedSection], chosen by its wire type.
 *
 * Items with an unrecognized wire type deserialize to [BffFeaturedItemUnknown],
 * so the response still parses without crashing.
 */
@Serializable(with = BffFeaturedItemSerializer::class)
internal sealed interface BffFeaturedItem
