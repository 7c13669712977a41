package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

/**
 * BFF banner row with its [id] and banner [data].
 */
@Serializable
internal data class BffBannerSection(
    val id: String,
    val data: BffBannerData,
) : BffSection
