/*
 * Decoding of every section is delegated to the custom BffSectionSerializer.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable(with = BffSectionSerializer::class)
internal sealed interface BffSection {
}
