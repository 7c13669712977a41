/*
 * Names the next page by path and arguments, which default to empty.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data class BffNextPageUrl(
    val path: String,
    val arguments: List<BffListArgument> = emptyList(),
)
