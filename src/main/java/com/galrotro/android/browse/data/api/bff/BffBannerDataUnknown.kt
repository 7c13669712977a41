package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

/**
 * Fallback for a banner `data` payload of an unknown type.
 */
@Serializable
internal data object BffBannerDataUnknown : BffBannerData
