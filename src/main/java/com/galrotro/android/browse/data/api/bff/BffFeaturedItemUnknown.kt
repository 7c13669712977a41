/*
 * Data-free placeholder that featured items with unrecognized wire types decode to.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data object BffFeaturedItemUnknown : BffFeaturedItem
