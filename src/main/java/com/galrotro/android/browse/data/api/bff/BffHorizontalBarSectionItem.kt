/*
 * The concrete item type is picked from each element's JSON content by
 * BffHorizontalBarSectionItemSerializer.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable(with = BffHorizontalBarSectionItemSerializer::class)
internal sealed interface BffHorizontalBarSectionItem
