package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

/**
 * BFF action pointing at a [BffDestination].
 */
@Serializable
internal data class BffAction(
    @Serializable(with = BffDestinationSerializer::class) val destination: BffDestination,
)
