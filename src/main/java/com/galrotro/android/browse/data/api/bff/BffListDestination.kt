/*
 * Describes a list destination as a serializable BffDestination; every field is optional, and
 * missing keys decode to null or empty lists.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BffListDestination(
    val id: String? = null,
    val name: String? = null,
    val arguments: List<BffListArgument> = emptyList(),
    @SerialName("allowed_options")
    val allowedOptions: List<BffListOption> = emptyList(),
) : BffDestination
