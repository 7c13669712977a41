/*
 * Holds a logger and an activity, and exposes the class's simple name as a tag.
 */
package com.galrotro.android.navigation

import android.app.Activity
import com.galrotro.android.contract.Logger

class AppDeeplinkNavigator(
    val logger: Logger,
    val activity: Activity,
) {

    companion object {
        val TAG = AppDeeplinkNavigator::class.simpleName!!
    }
}
