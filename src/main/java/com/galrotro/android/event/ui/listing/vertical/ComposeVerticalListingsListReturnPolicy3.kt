/*
 * When invoked as a composable, this renders the list's ReturnPolicy content with the stored
 * summary display title and click callback.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composable

internal class ComposeVerticalListingsListReturnPolicy3(
    private val list: ComposeVerticalListingsList,
    private val summaryDisplayTitle: String,
    private val onClick: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    list.ReturnPolicy(summaryDisplayTitle, onClick)
  }
}
