package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

/**
 * Fallback variant for any `destination.type` value the client doesn't recognize.
 * [BffDestinationSerializer] picks the variant based on the wire type and routes anything
 * unknown or missing here.
 */
@Serializable
internal data object BffDestinationUnknown : BffDestination
