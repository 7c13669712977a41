/*
 * Opens a URL in an app that accepts a view intent, from a coroutine launched on the main
 * dispatcher in the given scope.
 */
package com.galrotro.android.selltransferconfirmation.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun openExternalUrlUiEffect(
    scope: CoroutineScope,
    message: (SellTransferConfirmationMessage) -> Unit,
    context: Context,
    externalUrl: String,
) = scope.launch(Dispatchers.Main) {
    // Uri.parse does not reject malformed strings, so an intent is built for any input.
    val intent = Intent(
        Intent.ACTION_VIEW, Uri.parse(externalUrl)
    )
    // Once the exception is caught, the user gets no feedback and the returned Job completes
    // normally.
    try {
        context.startActivity(intent)
    } catch (_: ActivityNotFoundException) {
        // No app can view the URL.
    }
}
