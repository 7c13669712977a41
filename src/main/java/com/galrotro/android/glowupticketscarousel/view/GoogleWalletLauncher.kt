package com.galrotro.android.glowupticketscarousel.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.MutableState

import com.galrotro.presentation.Async

/**
 * Opens the loaded Google Wallet link and reports it as consumed; flags a launch error
 * when no app can handle the link.
 */
public suspend fun launchGoogleWallet(
    googleWalletAsync: Async<Uri?, *>,
    context: Context,
    onConsumed: () -> Unit,
    showLaunchError: MutableState<Boolean>,
) {
    // Any state other than Success does nothing, and the link stays unconsumed.
    if (googleWalletAsync is Async.Success) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, googleWalletAsync.data))
            // Reached only when startActivity didn't throw. A failed launch is never reported as
            // consumed.
            onConsumed()
        } catch (e: ActivityNotFoundException) {
            showLaunchError.value = true
        }
    }
}
