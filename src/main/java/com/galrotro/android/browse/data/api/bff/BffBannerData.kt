package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

/**
 * Payload of a [BffBannerSection]; the concrete type is picked by
 * [BffBannerDataSerializer].
 */
@Serializable(with = BffBannerDataSerializer::class)
internal sealed interface BffBannerData
