package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

/**
 * Destination that points to an event by ID.
 */
@Serializable
internal data class BffEventDestination(val id: String) : BffDestination
