package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

/**
 * Fallback for a banner `data` payload of an unknown type.
 */
@Serializable
data object BffBannerDataUnknown : BffBannerData
