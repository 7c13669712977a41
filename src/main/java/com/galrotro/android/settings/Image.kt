/*
 * Models a settings image as either a URL string or a drawable resource id, with a default
 * drawable.
 */
package com.galrotro.android.settings

import androidx.annotation.DrawableRes

sealed interface Image {
    data class Url(
        val url: String
    ) : Image

    data class Resource(
        @DrawableRes val resId: Int = R.drawable.shadow_full
    ) : Image
}
