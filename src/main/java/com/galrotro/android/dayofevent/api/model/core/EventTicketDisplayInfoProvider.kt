/*
 * Resolves which layout a ticket uses and picks that layout's colors and images from optional
 * style data, falling back to defaults when any piece is null.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfoLayout

interface EventTicketDisplayInfoProvider : Parcelable {
    val layouts: EventTicketLayout?
    val layoutStyles: EventTicketLayoutStyles?
    val title: TitleMetadata?
    val shortTitle: TitleMetadata?
    val meta: List<MetaItem>?

    val layout: EventTicketDisplayInfoLayout
        get() = layouts?.primary ?: EventTicketDisplayInfoLayout.UNKNOWN

    /**
     * UNKNOWN arises only when layouts is null, since primary never returns it; for example a list
     * of UNKNOWN then TWO_LOGO resolves to TWO_LOGO and reads the twoLogo colors.
     */
    val colors: Colors
        get() {
            // This when is an expression over the enum with no else branch, so a new layout value
            // will not compile until both getters gain a branch for it.
            val colors = when (layout) {
                EventTicketDisplayInfoLayout.UNKNOWN -> null
                EventTicketDisplayInfoLayout.NO_IMAGE -> layoutStyles?.noImage?.colors
                EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> layoutStyles?.performerImage?.colors
                EventTicketDisplayInfoLayout.LAYERED_IMAGE -> layoutStyles?.layeredImage?.colors
                EventTicketDisplayInfoLayout.TWO_LOGO -> layoutStyles?.twoLogo?.colors
            }

            return colors ?: Colors()
        }

    val images: Images
        get() {
            val images = when (layout) {
                EventTicketDisplayInfoLayout.UNKNOWN -> null
                EventTicketDisplayInfoLayout.NO_IMAGE -> layoutStyles?.noImage?.images
                EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> layoutStyles?.performerImage?.images
                EventTicketDisplayInfoLayout.LAYERED_IMAGE -> layoutStyles?.layeredImage?.images
                EventTicketDisplayInfoLayout.TWO_LOGO -> layoutStyles?.twoLogo?.images
            }

            return images ?: Images()
        }
}
