/*
 * Builds an effect that ignores its message callback and, on Dispatchers.Main in the given scope,
 * opens a URL in a Chrome custom tab.
 */
package com.galrotro.android.sellactivitylist.view

import android.content.Context
import android.net.Uri
import com.galrotro.android.sellactivitylist.presentation.SellActivityListMessage
import com.galrotro.android.utilities.chrome.ChromeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun openUrlInChromeUiEffect(
    context: Context,
    url: String,
  ): suspend (CoroutineScope, (SellActivityListMessage) -> Unit) -> Any =
  { coroutineScope, _ ->
    coroutineScope.launch(Dispatchers.Main) {
      // Uri.parse does no validation, so malformed text reaches the tab unchanged.
      ChromeUtils.launchCustomTabsIntent(context, Uri.parse(url))
    }
  }
