package com.galrotro.android.event.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.android.R

public object FailureToOpenLink : SnackbarItem {
    /**
     * Composable because stringResource reads the current composition to resolve the localized
     * text.
     */
    @Composable
    override fun getMessage(): String {
        return stringResource(R.string.error_unable_to_open_link)
    }
}
