/*
 * Sealed image-source type whose JSON is decoded by BffImageSourceSerializer, which picks the
 * concrete class from the content.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable(with = BffImageSourceSerializer::class)
internal sealed interface BffImageSource
