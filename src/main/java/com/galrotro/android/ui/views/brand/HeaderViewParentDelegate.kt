/*
 * Collapses an app bar when the device is in landscape. Two prepForLandscape overloads differ only
 * in which SlantHeaderView type they accept, so callers holding either type make the same call.
 */
package com.galrotro.android.ui.views.brand

import android.content.Context
import android.content.res.Configuration
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.ui.view.brand.SlantHeaderView
import com.google.android.material.appbar.AppBarLayout

class HeaderViewParentDelegate {
    companion object {
        /**
         * In landscape the header starts collapsed, so the content below it has the room.
         */
        fun prepForLandscape(
            context: Context,
            resourcesHelper: ResourcesHelper,
            appBarLayout: AppBarLayout?,
            slantHeaderView: SlantHeaderView?,
        ) {
            // Only the current orientation decides, and in portrait the app bar keeps whatever
            // state it already has.
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The second false turns off animation, so the bar collapses at once, and a null
                // app bar makes this do nothing.
                appBarLayout?.setExpanded(false, false)
            }
        }

        /**
         * The same for the first-commit slant header of this package.
         */
        fun prepForLandscape(
            context: Context,
            resourcesHelper: ResourcesHelper,
            appBarLayout: AppBarLayout?,
            slantHeaderView: com.galrotro.android.ui.views.brand.SlantHeaderView?,
        ) {
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                appBarLayout?.setExpanded(false, false)
            }
        }
    }
}
