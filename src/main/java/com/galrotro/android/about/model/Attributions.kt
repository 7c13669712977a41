package com.galrotro.android.about.model

import android.content.Context
import android.net.Uri
import com.galrotro.android.about.presentation.SgLibrariesAttribution

/**
 * The attributions the About list shows, one for each library the app is built with.
 */
object Attributions {
    fun from(context: Context): ArrayList<Attribution> =
        SgLibrariesAttribution.list.mapTo(ArrayList()) {
            Attribution(it.title, it.description, it.footer, Uri.parse(it.url), it.license, it.drawableRes)
        }
}
