/*
 * When invoked, this composable passes its stored modifier, image URL, title and click callback
 * unchanged to the list's Promotion content.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ComposeVerticalListingsListPromotion2(
    private val list: ComposeVerticalListingsList,
    private val modifier: Modifier,
    private val imageUrl: String?,
    private val title: String,
    private val onClick: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    list.Promotion(modifier, imageUrl, title, onClick)
  }
}
