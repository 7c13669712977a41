/*
 * Snackbar content whose message text is read during composition.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.Composable

internal interface SnackbarItem {

    @get:Composable
    val message: String
}
