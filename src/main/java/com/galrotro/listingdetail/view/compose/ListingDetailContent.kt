/*
 * Composes the listing detail body from a single Initialized props object. Each optional section
 * uses a safe cast on its sealed props and is drawn only when those props are the displayed
 * variant. The view quality banner comes from a separate nullable parameter rather than from
 * initialized. Clicks leave this composable as ListingDetailDestination values passed to
 * onNavigateClick.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.listingdetail.presentation.AssetGalleryScrollDestination
import com.galrotro.listingdetail.presentation.ListingDetailDestination
import com.galrotro.listingdetail.presentation.props.ListingDetailGalroTroNotesProps
import com.galrotro.listingdetail.presentation.props.ListingDetailHeaderProps
import com.galrotro.listingdetail.presentation.props.ListingDetailMarketProps
import com.galrotro.listingdetail.presentation.props.ListingDetailPackageProps
import com.galrotro.listingdetail.presentation.props.ListingDetailProps
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatInfoProps
import com.galrotro.listingdetail.presentation.props.ListingDetailSellerNotesProps
import com.galrotro.listingdetail.presentation.props.ListingDetailTrustSignalProps
import com.galrotro.listingdetail.presentation.props.ListingDetailViewQualityBannerProps

/**
 * The scrolling body of the listing detail: header grid, price, owner line, view quality banner, then each
 * section whose props are displayed, in the order of the props.
 */
@Composable
internal fun ColumnScope.ListingDetailContent(
    initialized: ListingDetailProps.Initialized,
    displayed: ListingDetailViewQualityBannerProps.Displayed?,
    onNavigateClick: (ListingDetailDestination) -> Unit,
    onNavigateUp: (ListingDetailViewQualityBannerProps.Displayed) -> Unit,
) {
    // The header grid opens the tapped image in the spotlight; its view-all button opens the gallery.
    (initialized.headerProps as? ListingDetailHeaderProps.Grid)?.let {
        // The modifier is plain, color is null and content is empty, so the grid adds nothing
        // beyond its own thumbnails. An asset click passes AssetGalleryScrollDestination.None, so
        // the gallery is asked to scroll to no particular item.
        ListingDetailHeaderGridComposables.HeaderGrid(
            modifier = Modifier,
            grid = it,
            onAssetClick = { onNavigateClick(ListingDetailDestination.AssetGallery(AssetGalleryScrollDestination.None)) },
            onImageClick = { url -> onNavigateClick(ListingDetailDestination.Spotlight(url)) },
            color = null,
            content = {},
        )
    }
    ListingDetailPriceComposables.PriceView(
        initialized.priceViewProps,
        initialized.onShowFeeItemization,
        null,
        Modifier,
    )
    // The owner line item is drawn unconditionally, with no variant check on its props.
    ListingDetailListingOwnerComposables.ListingOwnerLineItem(initialized.listingOwnerViewProps)
    // A null displayed hides the banner; initialized has no say in whether it shows.
    if (displayed != null) {
        ListingDetailViewQualityBannerComposables.ViewQualityBanner(displayed)
    }
    (initialized.seatInfoProps as? ListingDetailSeatInfoProps.Displayed)?.let {
        // A seat info variant other than Displayed makes the cast null, so the section is skipped.
        ListingDetailSeatInfoComposables.SeatInfoLineItem(it)
    }
    // Event info is drawn in every case, from the props as given and a plain modifier.
    ListingDetailEventInfoComposables.EventInfoSection(initialized.eventInfoProps, Modifier)
    (initialized.packageProps as? ListingDetailPackageProps.WithDescription)?.let {
        // Only the WithDescription variant of the package props draws a line item; any other
        // variant is skipped.
        ListingDetailPackageViewComposables.PackageViewLineItem(it)
    }
    (initialized.trustSignalProps as? ListingDetailTrustSignalProps.Displayed)?.let {
        // The trust signal, seller notes, notes and market sections below follow the same rule:
        // only their Displayed variant is drawn.
        ListingDetailTrustSignalComposables.TrustSignal(it)
    }
    (initialized.sellerNotesProps as? ListingDetailSellerNotesProps.Displayed)?.let {
        ListingDetailSellerNotesComposables.SellerNotesLineItem(it)
    }
    (initialized.galroTroNotesProps as? ListingDetailGalroTroNotesProps.Displayed)?.let {
        ListingDetailGalroTroNotesComposables.GalroTroNotesLineItem(it)
    }
    (initialized.marketProps as? ListingDetailMarketProps.Displayed)?.let {
        ListingDetailMarketInfoComposables.ListingDetailMarketInfoView(it)
    }
    // The buyer guarantee is always drawn and closes the body.
    ListingDetailBuyerGuaranteeComposables.BuyerGuarantee(props = initialized.buyerGuaranteeProps)
}
