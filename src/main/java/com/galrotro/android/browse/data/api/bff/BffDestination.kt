/*
 * Sealed destination type whose serialization is handled by BffDestinationSerializer.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable(with = BffDestinationSerializer::class)
internal sealed interface BffDestination
