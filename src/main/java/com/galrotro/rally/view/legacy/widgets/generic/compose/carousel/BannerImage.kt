/*
 * Holds an image URL together with its accessibility description.
 */
package com.galrotro.rally.view.legacy.widgets.generic.compose.carousel

data class BannerImage(
    val imageUrl: String,
    val contentDescription: String,
)
