/*
 * The item type of a ranked section, with the subtype chosen from its wire type.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable(with = BffRankedSectionItemSerializer::class)
internal sealed interface BffRankedSectionItem
