/*
 * Gathers the analytics effect services for the listing detail screen and converts domain asset
 * types into the tracker's media-type enum. The constructor receives one service per tracked
 * interaction, covering modals, listing and item views and clicks, the asset gallery, first
 * scrolls, checkout, the checkout webview timeout and help clicks. Each service is exposed as a
 * public property so callers can fire that event directly. The companion mapping is kept separate
 * so gallery and asset events can label media consistently.
 */
package com.galrotro.listingdetail.presentation

import com.galrotro.domain.common.model.listings.AssetType
import com.galrotro.java.tracker.OnCheckoutWebviewTimeoutActionEffectService
import com.galrotro.java.tracker.OnEventItemClickActionEffectService
import com.galrotro.java.tracker.OnEventItemShowActionEffectService
import com.galrotro.java.tracker.OnEventListingAssetGalleryCollapseActionEffectService
import com.galrotro.java.tracker.OnEventListingAssetGalleryScrollFirstActionEffectService
import com.galrotro.java.tracker.OnEventListingAssetGalleryShowActionEffectService
import com.galrotro.java.tracker.OnEventListingAssetShowActionEffectService
import com.galrotro.java.tracker.OnEventListingCheckoutActionEffectService
import com.galrotro.java.tracker.OnEventListingDetailsScrollFirstActionEffectService
import com.galrotro.java.tracker.OnEventListingShowActionEffectService
import com.galrotro.java.tracker.OnModalDismissActionEffectService
import com.galrotro.java.tracker.OnModalItemClickActionEffectService
import com.galrotro.java.tracker.OnModalShowActionEffectService
import com.galrotro.java.tracker.OnUserHelpClickActionEffectService
import com.galrotro.java.tracker.TsmEnumEventListingAssetMediaType

import dev.zacsweers.metro.Inject

/**
 * Metro builds this class through constructor injection, so every service must be bound in the
 * dependency graph; the class only holds the services and adds no logic around them.
 */
@Inject
class ListingDetailTrackerEffects(
    val modalShowEffectService: OnModalShowActionEffectService,
    val modalItemClickEffectService: OnModalItemClickActionEffectService,
    val modalDismissEffectService: OnModalDismissActionEffectService,
    val eventListingShowEffectService: OnEventListingShowActionEffectService,
    val eventListingCheckoutEffectService: OnEventListingCheckoutActionEffectService,
    val eventItemShowEffectService: OnEventItemShowActionEffectService,
    val eventItemClickEffectService: OnEventItemClickActionEffectService,
    val eventListingAssetGalleryShowEffectService: OnEventListingAssetGalleryShowActionEffectService,
    val eventListingAssetGalleryScrollFirstEffectService: OnEventListingAssetGalleryScrollFirstActionEffectService,
    val eventListingAssetGalleryCollapseEffectService: OnEventListingAssetGalleryCollapseActionEffectService,
    val eventListingAssetShowEffectService: OnEventListingAssetShowActionEffectService,
    val eventListingDetailsScrollFirstEffectService: OnEventListingDetailsScrollFirstActionEffectService,
    val checkoutWebviewTimeoutEffectService: OnCheckoutWebviewTimeoutActionEffectService,
    val userHelpClickEffectService: OnUserHelpClickActionEffectService,
) {
    companion object {
        /**
         * Lets Java callers use ListingDetailTrackerEffects.mediaTypeFor(...) without going
         * through Companion.
         */
        @JvmStatic
        fun mediaTypeFor(type: AssetType): TsmEnumEventListingAssetMediaType =
            when (type) {
                AssetType.VIDEO -> TsmEnumEventListingAssetMediaType.VIDEO
                AssetType.HIGHLIGHT_VIDEO -> TsmEnumEventListingAssetMediaType.HIGHLIGHT_VIDEO
                AssetType.FLAT_IMAGE -> TsmEnumEventListingAssetMediaType.FLAT
                AssetType.HIGHLIGHT_FLAT_IMAGE -> TsmEnumEventListingAssetMediaType.HIGHLIGHT_FLAT
                AssetType.SPHERICAL_IMAGE -> TsmEnumEventListingAssetMediaType.SPHERICAL
                AssetType.HIGHLIGHT_PANO_IMAGE -> TsmEnumEventListingAssetMediaType.HIGHLIGHT_PANO
                // An unknown asset is reported as FLAT, the same value FLAT_IMAGE produces, so the
                // two cannot be told apart in tracked events.
                AssetType.UNKNOWN -> TsmEnumEventListingAssetMediaType.FLAT
            }
    }
}
