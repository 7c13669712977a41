/*
 * Serializable destination holding only a URL string, one implementation of BffDestination.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data class BffUrlDestination(
    val url: String
) : BffDestination
