/*
 * A single shared placeholder for ranked-section items whose wire type is not recognised.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data object BffRankedSectionItemUnknown : BffRankedSectionItem
