package com.galrotro.android.ui.utilities

import android.view.View
import com.galrotro.android.R
import com.google.android.material.snackbar.Snackbar

/** A snackbar in the theme's success colours, the counterpart of ViewUtils.makeErrorSnackbar. */
fun makeSuccessSnackbar(view: View, message: CharSequence, duration: Int): Snackbar =
    ViewUtils.makeSnackbar(
        view,
        message,
        duration,
        getThemeColorCompat(R.attr.sgColorTextPrimaryAlt, view),
        getThemeColorCompat(R.attr.sgColorBackgroundSuccess, view)
    )
