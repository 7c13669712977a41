/*
 * Gives base activities a URL launcher that opens links through launchLink and sends any error
 * resource id to showError.
 */
package com.galrotro.android.utilities

import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.android.ui.activities.showError
import com.galrotro.android.ui.utilities.launchLink

val BaseFragmentActivity<*, *>.linkLauncher: (String) -> Unit
    get() = { url: String ->
        launchLink(url) {
            showError(this, it)
        }
    }
