/*
 * Bundles the gallery's items, seat location and header logo with a checkout flag and the
 * callbacks the gallery invokes: when shown, on first scroll, on a video control click and on
 * exit. equals, hashCode and toString cover every constructor property, including the four
 * callbacks.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.java.tracker.TsmEnumEventItemItemType

class AssetGalleryProps(
    val items: AssetGalleryItems,
    val seatLocation: SeatLocation,
    val headerLogo: AssetGalleryHeaderLogo,
    val onShown: (items: AssetGalleryItems, headerLogo: AssetGalleryHeaderLogo) -> Unit,
    val onFirstScroll: () -> Unit,
    val onVideoControlClicked: (itemType: TsmEnumEventItemItemType) -> Unit,
    val onExit: () -> Unit,
    val isCheckoutEnabled: Boolean,
) {
    /**
     * Compares all eight properties; items are compared by content through
     * AssetGalleryItems.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetGalleryProps) return false

        if (items != other.items) return false
        if (seatLocation != other.seatLocation) return false
        if (headerLogo != other.headerLogo) return false
        // A lambda literal compares by identity, so props rebuilt with new callback instances are
        // unequal even when every data field matches. Function references compare by target and
        // receiver instead.
        if (onShown != other.onShown) return false
        if (onFirstScroll != other.onFirstScroll) return false
        if (onVideoControlClicked != other.onVideoControlClicked) return false
        if (onExit != other.onExit) return false
        if (isCheckoutEnabled != other.isCheckoutEnabled) return false

        return true
    }

    /**
     * Uses the same eight fields as equals so that equal props hash alike; lambda hashes follow
     * their identity, just as their equality does.
     */
    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + seatLocation.hashCode()
        result = 31 * result + headerLogo.hashCode()
        result = 31 * result + onShown.hashCode()
        result = 31 * result + onFirstScroll.hashCode()
        result = 31 * result + onVideoControlClicked.hashCode()
        result = 31 * result + onExit.hashCode()
        result = 31 * result + isCheckoutEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "AssetGalleryProps(" +
            "items=$items, " +
            "seatLocation=$seatLocation, " +
            "headerLogo=$headerLogo, " +
            "onShown=$onShown, " +
            "onFirstScroll=$onFirstScroll, " +
            "onVideoControlClicked=$onVideoControlClicked, " +
            "onExit=$onExit, " +
            "isCheckoutEnabled=$isCheckoutEnabled" +
            ")"
    }
}
