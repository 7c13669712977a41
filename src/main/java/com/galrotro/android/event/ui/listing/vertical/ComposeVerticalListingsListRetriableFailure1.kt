/*
 * Keeps a retry callback and, when invoked as a composable, renders the list's RetriableFailure
 * content with that callback.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composable

internal class ComposeVerticalListingsListRetriableFailure1(
    private val list: ComposeVerticalListingsList,
    private val retryCallback: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    list.RetriableFailure(retryCallback)
  }
}
