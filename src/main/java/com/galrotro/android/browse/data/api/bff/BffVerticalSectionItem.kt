/*
 * Vertical section items decode through the custom BffVerticalSectionItemSerializer, not generated
 * serialization.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable(with = BffVerticalSectionItemSerializer::class)
internal sealed interface BffVerticalSectionItem
