/*
 * Serializable banner payload with a required title and description, used as BffBannerData.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data class BffConnectMusicUpsellBanner(
    public val title: String,
    public val description: String,
) : BffBannerData
