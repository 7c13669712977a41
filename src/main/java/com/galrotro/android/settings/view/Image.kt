/*
 * Models an image as either a URL string or a drawable resource id.
 */
package com.galrotro.android.settings.view

import androidx.annotation.DrawableRes

sealed interface Image {
    data class Url(
        val url: String
    ) : Image

    data class Resource(
        @DrawableRes val resId: Int,
    ) : Image
}
