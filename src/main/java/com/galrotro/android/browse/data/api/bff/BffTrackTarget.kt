/*
 * Names a tracked target by type and id, both required strings.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data class BffTrackTarget(
    val type: String,
    val id: String,
)
