/*
 * Opens the app's store listing. It tries the market URI first and falls back to the web listing
 * URL. If neither launch succeeds, a short error toast is shown instead.
 */
package com.galrotro.android.playstoreprompt.routing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.galrotro.android.playstoreprompt.R

object PlayStoreFeedbackRouter {
    @JvmStatic
    fun sendToGooglePlayWithoutFeedback(context: Context) {
        val marketIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("market://details?id=com.galrotro.android")
        }
        // runCatching turns any exception from startActivity into false, such as
        // ActivityNotFoundException when no app handles the URI. That false triggers the web
        // fallback.
        var success = marketIntent.runCatching {
            context.startActivity(this)
            return@runCatching true
        }.getOrElse { false }

        // Fall back to the web listing when no store app handles the market URI
        if (!success) {
            val vanillaAndroidBrowserIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=com.galrotro.android")
            }
            success = vanillaAndroidBrowserIntent.runCatching {
                context.startActivity(this)
                return@runCatching true
            }.getOrElse { false }
        }

        // success is still false only when both launches threw.
        if (!success) {
            Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
        }
    }
}
