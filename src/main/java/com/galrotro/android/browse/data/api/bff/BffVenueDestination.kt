/*
 * Serializable BffDestination implementation that identifies its target by a single id string.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data class BffVenueDestination(
    val id: String
) : BffDestination
