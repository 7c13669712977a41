/*
 * Decoded result for any carousel item whose type tag is unrecognised.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data object BffCarouselItemUnknown : BffCarouselItem
