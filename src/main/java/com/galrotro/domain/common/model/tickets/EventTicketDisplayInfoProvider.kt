/*
 * Describes ticket display data that can be put in a Parcel, and derives the active layout plus
 * its images and colors from the primary entry of layouts, falling back to empty defaults when
 * anything is missing.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.rally.Images
import com.galrotro.domain.common.model.rally.MetaItem
import com.galrotro.domain.common.model.rally.TitleMetadata

interface EventTicketDisplayInfoProvider : Parcelable {
  val title: TitleMetadata?
  val shortTitle: TitleMetadata?
  val meta: List<MetaItem>?
  val layouts: EventTicketLayout?
  val layoutStyles: EventTicketLayoutStyles?

  val layout: EventTicketDisplayInfoLayout
    get() = layouts?.getPrimary() ?: EventTicketDisplayInfoLayout.UNKNOWN

  val images: Images
    get() = when (layout) {
      EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> layoutStyles?.performerImage?.images
      EventTicketDisplayInfoLayout.LAYERED_IMAGE -> layoutStyles?.layeredImage?.getImages()
      EventTicketDisplayInfoLayout.NO_IMAGE -> layoutStyles?.noImage?.images
      EventTicketDisplayInfoLayout.TWO_LOGO -> layoutStyles?.twoLogo?.images
      EventTicketDisplayInfoLayout.UNKNOWN -> null
    } ?: Images()

  val colors: Colors
    get() = when (layout) {
      EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> layoutStyles?.performerImage
        ?.colors
      EventTicketDisplayInfoLayout.LAYERED_IMAGE -> layoutStyles?.layeredImage
        ?.colors
      EventTicketDisplayInfoLayout.NO_IMAGE -> layoutStyles?.noImage?.colors
      EventTicketDisplayInfoLayout.TWO_LOGO -> layoutStyles?.twoLogo?.colors
      EventTicketDisplayInfoLayout.UNKNOWN -> null
    } ?: Colors()
}
