/*
 * Snackbar entry whose message is the access_code_error string formatted with the access code it
 * was built with.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.android.R

internal class AccessCodeErrorItemSnackbarItem(
    val accessCode: String,
) : SnackbarItem {
    override val message: String
        @Composable
        get() = stringResource(id = R.string.access_code_error, accessCode)
}
