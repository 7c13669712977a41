/*
 * Accepts a Boolean activity result and discards it, so neither outcome leads to further work.
 */
package com.galrotro.android.dayofevent.eventtickets

import androidx.activity.result.ActivityResultCallback

internal object NotificationPermissionResultCallback : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) = Unit
}
