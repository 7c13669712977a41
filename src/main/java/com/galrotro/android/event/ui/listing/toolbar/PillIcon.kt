/*
 * Describes a pill's icon as either a drawable resource, which defaults to the event filters
 * drawable, or a URI.
 */
package com.galrotro.android.event.ui.listing.toolbar

import android.net.Uri
import androidx.annotation.DrawableRes
import com.galrotro.android.R

sealed class PillIcon {
    data class DrawableIcon(
        @DrawableRes val drawableRes: Int = R.drawable.ic_event_ui_filters,
    ) : PillIcon()

    data class UriIcon(
        val uri: Uri,
    ) : PillIcon()
}
