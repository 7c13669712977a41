/*
 * Lets Compose open links in a Chrome custom tab by parsing each URI string into an Android Uri
 * and handing it to ChromeUtils.
 */
package com.galrotro.android.selltransferconfirmation.view

import android.content.Context
import android.net.Uri
import androidx.compose.ui.platform.UriHandler
import com.galrotro.android.utilities.chrome.ChromeUtils

private class ChromeCustomTabUriHandler(
  private val context: Context,
) : UriHandler {
  override fun openUri(uri: String) {
        val parsedUri = Uri.parse(uri)
        ChromeUtils.launchCustomTabsIntent(context, parsedUri)
    }
}
