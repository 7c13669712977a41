/*
 * Holds one snapshot of all listing filters as a kotlinx Serializable value, where every field
 * defaults to null, so a filter never set is null rather than empty.
 */
package com.galrotro.android.listings.core.repository

import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import kotlinx.serialization.Serializable

@Serializable
data class SavedFilters(
    val prices: CurrentMinMaxPrice? = null,
    val perks: List<String?>? = null,
    val sections: List<String?>? = null,
    val primaryOnly: Boolean? = null,
    val hideObstructed: Boolean? = null,
    val adaSeatTypes: List<String?>? = null,
    val packages: List<String?>? = null,
)
