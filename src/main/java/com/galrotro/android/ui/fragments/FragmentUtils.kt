package com.galrotro.android.ui.fragments

import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.domain.common.model.error.ApiError

fun Fragment.showError(messageResId: Int) {
    showError(getString(messageResId))
}

/**
 * duration is in milliseconds and is passed to the snackbar. With no view or no text, this only
 * logs.
 */
fun Fragment.showError(
    errorText: CharSequence?,
    duration: Int = 4000
) {
    // Copy to a local so the null check smart-casts. The Fragment property itself can't be
    // smart-cast.
    val view = view
    if (view == null) {
        Log.e("FragmentUtils", "Fragment view is null")
        return
    }

    if (errorText == null) {
        Log.e("FragmentUtils", "Error text is null")
        return
    }

    ViewUtils.makeErrorSnackbar(view, errorText, duration).show()
}

/**
 * Attempt to start a new Activity given an Intent. In the event that the intent
 * cannot be resolved, instead of crashing the app, invoke the "otherwise" [Lambda][Function0].
 *
 * @param intent The intent to fire off
 * @param otherwise A Lambda to execute if the Intent can not be handled
 * @return true if the intent could be handled and startActivity was executed,
 *         false otherwise
 */
fun Fragment.tryStartActivity(
    intent: Intent,
    otherwise: () -> Unit
): Boolean {
    // activity is null when the fragment is detached, and then the otherwise branch runs.
    val packageManager = activity?.packageManager

    // Checking for a handler first keeps startActivity from throwing when no app can handle the
    // intent.
    return if (packageManager != null && intent.resolveActivity(packageManager) != null) {
        startActivity(intent)

        true
    } else {
        otherwise()

        false
    }
}

/**
 * Static forms of the helpers above, taking the fragment as the first argument.
 */
object FragmentUtils {
    @JvmStatic
    fun showError(fragment: Fragment, messageResId: Int) = fragment.showError(messageResId)

    @JvmStatic
    @JvmOverloads
    fun showError(fragment: Fragment, errorText: CharSequence?, duration: Int = 4000) = fragment.showError(errorText, duration)

    /** Shows the error's verbose message, or its message when that is empty. */
    @JvmStatic
    fun showError(fragment: Fragment, apiError: ApiError) = fragment.showError(apiError.getVerboseMessageOrMessageIfEmpty())

    @JvmStatic
    fun tryStartActivity(fragment: Fragment, intent: Intent, otherwise: () -> Unit): Boolean =
        fragment.tryStartActivity(intent, otherwise)
}
