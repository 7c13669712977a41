/*
 * Opens the dialer with the number turned into a tel URI. It reports to onFailure if starting the
 * activity throws, and to onSuccess otherwise.
 */
package com.galrotro.android.utilities

import android.content.Context
import android.content.Intent
import com.galrotro.domain.view.extensions.toTelUri

public object FeedbackUtilities {

    @JvmStatic
    public fun launchPhoneIntent(
        context: Context,
        uri: String,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        val intent = Intent(Intent.ACTION_DIAL, uri.toTelUri())

        kotlin.runCatching { context.startActivity(intent) }
            .onFailure(onFailure)
            .onSuccess { onSuccess.invoke() }
    }
}
