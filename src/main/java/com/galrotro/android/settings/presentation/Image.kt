/*
 * An image is either a resource id with an optional Color tint or a remote URL string.
 */
package com.galrotro.android.settings.presentation

import androidx.compose.ui.graphics.Color

sealed interface Image {
    data class Resource(val resId: Int, val tint: Color?) : Image
    data class RemoteUrl(val url: String) : Image
}
