/*
 * Serializable destination that identifies a performer by its id string.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data class BffPerformerDestination(
    val id: String,
) : BffDestination
