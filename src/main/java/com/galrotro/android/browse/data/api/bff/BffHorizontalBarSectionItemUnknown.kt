/*
 * Serializable singleton with no fields that implements BffHorizontalBarSectionItem, so it carries
 * no data from the payload.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data object BffHorizontalBarSectionItemUnknown : BffHorizontalBarSectionItem
