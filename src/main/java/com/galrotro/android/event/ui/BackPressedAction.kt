/*
 * Routes a back action through the activity's deprecated onBackPressed, with its warning
 * suppressed.
 */
package com.galrotro.android.event.ui

import androidx.fragment.app.FragmentActivity

@Suppress("DEPRECATION") // from FragmentActivity.onBackPressed
internal fun FragmentActivity.backPressedAction() {
    onBackPressed()
}
