/*
 * Function-value form of showError for exceptions, showing the localized message or, when that is
 * null, the exception's toString.
 */
package com.galrotro.android.ui.activities

import android.app.Activity
import com.galrotro.android.ui.utilities.ViewUtils

internal val showErrorLambda: (Activity, Exception) -> Unit =
    {
        activity, exception ->
        ViewUtils
        .makeErrorSnackbar(
            view = getSnackBarViewParent(activity),
            message = exception.localizedMessage ?: exception.toString(),
            duration = 4_000
        )
        .show()
    }
