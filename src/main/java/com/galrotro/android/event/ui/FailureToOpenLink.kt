/*
 * Snackbar item that shows the localized unable-to-open-link error.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.android.R

internal object FailureToOpenLink : SnackbarItem {
    override val message: String
        /**
         * The getter is composable, so message can only be read inside composition.
         */
        @Composable
        get() = stringResource(R.string.error_unable_to_open_link)
}
