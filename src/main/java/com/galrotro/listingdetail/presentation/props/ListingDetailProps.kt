/*
 * Models the whole listing detail screen state as one of three cases: not yet initialized, a fatal
 * error, or an initialized screen. The initialized case holds props for each section, plus
 * callbacks and a window-insets flag.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.android.event.ui.listing.vertical.CrossCurrencyBannerProps
import kotlinx.collections.immutable.ImmutableList

public sealed class ListingDetailProps {
    /**
     * A data object has a single instance and a readable toString, and it carries no data.
     */
    public data object Uninitialized : ListingDetailProps()

    /**
     * FatalError is abstract, so it cannot be created directly; only its subclasses can stand for
     * an error state.
     */
    public abstract class FatalError : ListingDetailProps()

    /**
     * Internal, so code outside this module cannot construct it. The lambda fields compare by
     * identity, so two instances built with freshly created lambdas are typically unequal even
     * when all other props match.
     */
    internal data class Initialized(
        val appBarProps: ListingDetailAppBarProps,
        val headerProps: ListingDetailHeaderProps,
        val bottomSheetProps: ListingDetailBottomSheetProps,
        val crossCurrencyBannerProps: CrossCurrencyBannerProps?,
        val priceViewProps: ListingDetailPriceProps,
        val additionalInfoRowProps: ImmutableList<*>,
        val listingOwnerViewProps: ListingDetailOwnerViewProps,
        val adaProps: ListingDetailAdaProps,
        val viewQualityBannerProps: ListingDetailViewQualityBannerProps,
        val seatInfoProps: ListingDetailSeatInfoProps,
        val seatFeaturesProps: ListingDetailSeatFeaturesProps,
        val eventInfoProps: ListingDetailEventInfoProps,
        val packageProps: ListingDetailPackageProps,
        val trustSignalProps: ListingDetailTrustSignalProps,
        val sellerNotesProps: ListingDetailSellerNotesProps,
        val galroTroNotesProps: ListingDetailGalroTroNotesProps,
        val marketProps: ListingDetailMarketProps,
        val buyerGuaranteeProps: ListingDetailBuyerGuaranteeProps,
        val webViewProps: ListingDetailCheckoutWebViewProps,
        val footerProps: ListingDetailFooterProps,
        val ugcProps: ListingDetailUgcProps,
        val assetGalleryProps: AssetGalleryProps,
        val spotlightProps: SpotlightProps?,
        val onListingShown: () -> Unit,
        val onFirstScroll: () -> Unit,
        val onShowFeeItemization: (() -> Unit)?,
        val shouldApplyWindowInsets: Boolean,
    ) : ListingDetailProps()
}
