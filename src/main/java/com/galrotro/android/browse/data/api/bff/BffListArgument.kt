/*
 * Serializable pair of strings, and decoding needs both key and value because neither has a
 * default.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data class BffListArgument(
    val key: String,
    val value: String,
)
