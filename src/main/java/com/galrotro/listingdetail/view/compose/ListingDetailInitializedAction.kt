/*
 * Callback on the initialized listing props chosen by classId: 0 reports the listing as shown, and
 * any other value reports a video play click to the asset gallery props.
 */
package com.galrotro.listingdetail.view.compose

import com.galrotro.java.tracker.TsmEnumEventItemItemType
import com.galrotro.listingdetail.presentation.props.ListingDetailProps

internal class ListingDetailInitializedAction(
  private val initialized: ListingDetailProps.Initialized,
  private val classId: Byte,
) : () -> Unit {
  override fun invoke(): Unit {
    when (classId.toInt()) {
      0 -> { initialized.onListingShown() }
      else -> { initialized.assetGalleryProps.onVideoControlClicked(TsmEnumEventItemItemType.VIDEO_PLAY) }
    }
  }
}
