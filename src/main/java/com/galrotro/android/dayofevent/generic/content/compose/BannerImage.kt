/*
 * Pairs a banner's image URL with an optional content description.
 */
package com.galrotro.android.dayofevent.generic.content.compose

internal data class BannerImage(
    val imageUrl: String,
    val contentDescription: String?,
)
