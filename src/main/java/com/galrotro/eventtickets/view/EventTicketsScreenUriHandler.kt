/*
 * Routes Compose UriHandler requests to the fragment's CustomTabsController, parsing the string
 * into a Uri first.
 */
package com.galrotro.eventtickets.view

import android.net.Uri

import androidx.compose.ui.platform.UriHandler

import com.galrotro.android.utilities.chrome.CustomTabsController

/**
 * Handles [openUri] using the fragment's [CustomTabsController].
 */
class EventTicketsScreenUriHandler(
  private val fragment: EventTicketsFragment,
) : UriHandler {

  /**
   * requireActivity throws IllegalStateException if the fragment is not attached when a link is
   * opened.
   */
  override fun openUri(uri: String) {
    fragment.customTabsController.safeOpen(
      fragment.requireActivity(),
      Uri.parse(uri),
    )
  }
}
