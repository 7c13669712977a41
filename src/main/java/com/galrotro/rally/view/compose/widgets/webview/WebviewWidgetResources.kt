/*
 * Pairs a callback that opens a bundled font by resource id with a fixed table that maps font file
 * names to font resource ids.
 */
package com.galrotro.rally.view.compose.widgets.webview

import com.galrotro.android.R
import java.io.InputStream

internal class WebviewWidgetResources(
    /**
     * Opens a bundled font file by its resource id.
     */
    internal val openFont: (resourceId: Int) -> InputStream?,
) {
    internal companion object {
        /**
         * The resource ids in this table are the values passed to openFont.
         */
        internal val FONT_FILES = mapOf(
            "Roobert-Regular.otf" to R.font.sg_roobert_regular,
            "Roobert-Medium.otf" to R.font.sg_roobert_medium,
            "Roobert-SemiBold.otf" to R.font.sg_roobert_semibold,
            "Roobert-Bold.otf" to R.font.sg_roobert_bold,
        )
    }
}
