package com.galrotro.android.event.ui.hybrid

import android.net.Uri
import com.galrotro.android.constants.Constants

/**
 * Urls of the web site's help pages.
 */
object AppHelpUrlBuilder {
    /**
     * The help page, where support is contacted.
     */
    fun contact(): Uri = Constants.Urls.SUPPORT
}
