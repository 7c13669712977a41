/*
 * Shows error snackbars on an activity, from either a string resource or text, with a 4_000
 * duration. An activity implementing SnackBarViewParentOverride chooses the parent view itself,
 * and other activities use their content view.
 */
package com.galrotro.android.ui.activities

import android.app.Activity
import android.view.View
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.view.SnackBarViewParentOverride

internal fun showError(activity: Activity, messageRes: Int) =
    showError(activity, activity.getString(messageRes))

internal fun getSnackBarViewParent(activity: Activity): View =
    when (activity) {
        is SnackBarViewParentOverride -> activity.getSnackBarViewParent()
        else -> {
            // If the content view lookup returns null, this falls back to the window's root view
            // and then to the decor view itself.
            activity.findViewById<View>(android.R.id.content)
                ?: activity.window?.decorView?.rootView
                ?: activity.window.decorView
        }
    }

internal fun showError(
    activity: Activity,
    message: CharSequence,
) = ViewUtils.makeErrorSnackbar(
    view = getSnackBarViewParent(activity),
    message = message,
    duration = 4_000,
)
    .show()

/**
 * Receiver forms of [showError] for calls made inside an activity.
 */
@JvmName("showErrorRes")
internal fun Activity.showError(messageRes: Int) = showError(this, messageRes)

@JvmName("showErrorMessage")
internal fun Activity.showError(message: CharSequence) = showError(this, message)
