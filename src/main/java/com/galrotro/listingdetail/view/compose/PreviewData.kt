/*
 * Supplies fixed sample props for rendering the listing detail screen in Compose previews. A
 * stored seat-features value is reused inside a getter that assembles a full
 * ListingDetailProps.Initialized from hard-coded text, dates and empty callbacks. Two
 * AsyncProps.Success wrappers are built from that getter, and the second also enables the entry
 * animations of the app bar and footer. Because listingDetailProps is a getter, each read builds a
 * fresh object, while the stored properties are computed once, when PreviewData is first used.
 */
package com.galrotro.listingdetail.view.compose

import com.galrotro.domain.common.model.listings.AdaInfo
import com.galrotro.domain.common.model.listings.AssetType
import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.domain.common.model.listings.ViewQuality
import com.galrotro.listingdetail.core.model.ThumbnailAsset
import com.galrotro.listingdetail.presentation.props.ListingDetailAdaProps
import com.galrotro.listingdetail.presentation.props.ListingDetailAppBarProps
import com.galrotro.listingdetail.presentation.props.ListingDetailBottomSheetProps
import com.galrotro.listingdetail.presentation.props.ListingDetailBuyerGuaranteeProps
import com.galrotro.listingdetail.presentation.props.ListingDetailCheckoutWebViewProps
import com.galrotro.listingdetail.presentation.props.ListingDetailDeliveryInfoRowProps
import com.galrotro.listingdetail.presentation.props.ListingDetailEventInfoProps
import com.galrotro.listingdetail.presentation.props.ListingDetailFooterProps
import com.galrotro.listingdetail.presentation.props.ListingDetailHeaderProps
import com.galrotro.listingdetail.presentation.props.ListingDetailMarketProps
import com.galrotro.listingdetail.presentation.props.ListingDetailOwnerViewProps
import com.galrotro.listingdetail.presentation.props.ListingDetailPackageProps
import com.galrotro.listingdetail.presentation.props.ListingDetailProps
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatFeaturesProps
import com.galrotro.listingdetail.presentation.props.ListingDetailGalroTroNotesProps
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatInfoProps
import com.galrotro.listingdetail.presentation.props.ListingDetailSellerNotesProps
import com.galrotro.listingdetail.presentation.props.ListingDetailTrustSignalProps
import com.galrotro.listingdetail.presentation.props.ListingDetailUgcProps
import com.galrotro.listingdetail.presentation.props.ListingDetailViewQualityBannerProps
import com.galrotro.presentation.props.AsyncProps
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.persistentListOf
import java.util.Date

/**
 * Stored properties initialize in declaration order on first access. loadedListingDetailProps
 * calls the listingDetailProps getter during that initialization, and the getter reads
 * previewSeatFeaturesProps, so previewSeatFeaturesProps must stay declared above the two
 * AsyncProps wrappers or it would still be unset when they are built.
 */
internal object PreviewData {
    /**
     * Built once and shared: the full listing props pass this same instance as seatFeaturesProps,
     * so a change here appears in every preview built from PreviewData. The accessibility info
     * carries a disclosure string with an empty notes list, and assetUrl is null.
     */
    val previewSeatFeaturesProps: ListingDetailSeatFeaturesProps.Displayed = ListingDetailSeatFeaturesProps.Displayed(
        seatFeatures = previewSeatFeatures,
        adaInfo = AdaInfo(
            notes = emptyList(),
            disclosure = "One or more of these seats are accessible seats",
        ),
        assetUrl = null,
    )

    /**
     * Sample seller notes in the VenueNotes case of ListingDetailSellerNotesProps.Displayed,
     * holding a single line of text.
     */
    private val sellerProvidedNotes = ListingDetailSellerNotesProps.Displayed.VenueNotes(
        venueNotes = "Some notes from the venue",
    )
    /**
     * Sample notes for the GalroTro notes section in its displayed form, likewise holding a single
     * line of text.
     */
    private val galroTroProvidedNotes = ListingDetailGalroTroNotesProps.Displayed(
        galroTroNotes = "Some notes from GalroTro",
    )

    /**
     * A getter rather than a stored value, so every read assembles a new Initialized;
     * animatedListingDetailProps reads it three times. The header gets five thumbnail assets from
     * the range 1..5, all with id 28 and an empty url; index 1 is a VIDEO and indexes 2 to 5 are
     * FLAT_IMAGE. Both Date(85, 2, 1, 18, 0) calls use the deprecated java.util.Date constructor,
     * which adds 1900 to the year, counts months from zero and uses the default time zone. Every
     * callback is an empty lambda, so interactions in a preview do nothing.
     */
    val listingDetailProps: ListingDetailProps.Initialized
        get() = ListingDetailProps.Initialized(
            appBarProps = ListingDetailAppBarProps(
                titleType = ListingDetailAppBarProps.GridTitleType.Seat(
                    SeatLocation.SectionAndRow("Section 201", "210", "", "Row 10", "10", ""),
                ),
                onDismissListingDetail = {},
                onShareEvent = {},
                shouldAnimateOnInitialComposition = false,
            ),
            headerProps = ListingDetailHeaderProps.Grid(
                seatLocation = SeatLocation.SectionAndRow("Section 123", "123", "Section 123", "Row 15", "15", "Row 15"),
                isRestrictedView = false,
                thumbnailAssets = (1..5).map { index ->
                    ThumbnailAsset(
                        id = 28,
                        type = if (index == 1) AssetType.VIDEO else AssetType.FLAT_IMAGE,
                        url = "",
                        height = null,
                        width = null,
                    )
                }.toImmutableList(),
                voucherArtUrl = "https://example.com/vfs.jpg",
                sectionArtUrl = "https://example.com/section.jpg",
                rowArtUrl = "https://example.com/row.jpg",
                shouldSupportTransitions = true,
                numberOfPlaceholdersToDisplay = 5 + 3,
            ),
            bottomSheetProps = ListingDetailBottomSheetProps.None,
            priceViewProps = ListingDetailPriceComposables.mockProps,
            deliveryInfoRowProps = ListingDetailDeliveryInfoRowProps.Displayed(
                "",
                Date(85, 2, 1, 18, 0),
                "Mobile transfer",
                "Instant delivery",
                true,
                {},
            ),
            listingOwnerViewProps = ListingDetailOwnerViewProps.UserDoesNotOwnListing,
            adaProps = ListingDetailAdaProps.Displayed(
                adaText = "Seat 12 is Aisle Transfer. Seat 11 is Aisle Transfer Companion." +
                    "This section may have a lot of text which will show the 'read more' " +
                    "button when the preview is in interactive mode."
            ),
            viewQualityBannerProps = ListingDetailViewQualityBannerProps.Displayed(
                viewQuality = ViewQuality.Obstructed("Your view may be blocked"),
            ),
            seatInfoProps = ListingDetailSeatInfoProps.Displayed(
                description = "These are VIP seats. Access to Qatar Airways Club is included with these seats",
            ),
            seatFeaturesProps = previewSeatFeaturesProps,
            eventInfoProps = ListingDetailEventInfoProps(
                eventName = null,
                performers = "Rent",
                eventDate = Date(85, 2, 1, 18, 0),
                isEventCancelled = false,
                isTradable = false,
                isNftEvent = false,
                venueName = "Barclays Center",
                venueLocation = "New York, NY",
            ),
            packageProps = ListingDetailPackageProps.NoDescription,
            trustSignalProps = ListingDetailTrustSignalProps.Displayed(
                accordionTextData = "",
                description = "Verified by GalroTro"
            ),
            sellerNotesProps = ListingDetailSellerNotesProps.Hidden,
            galroTroNotesProps = ListingDetailGalroTroNotesProps.Hidden,
            marketProps = ListingDetailMarketProps.Displayed(
                eventVendorName = "GalroTro",
                allowRelistTermsAndConditionsAgreement = true,
                hasAcceptedRelistTermsAndConditions = true,
                canManage = true,
            ),
            buyerGuaranteeProps = ListingDetailBuyerGuaranteeProps(onShowFeeItemization = {}),
            webViewProps = ListingDetailCheckoutWebViewProps(
                "",
                destinationUrl = "",
                isVisible = true,
                isErrorScreenVisible = false,
                hasLoadedOnce = false,
                showWebViewDebuggingTools = false,
                checkoutFromPdp = false,
                onBackPress = {},
                onReloadButtonTap = {},
                onCancelButtonTap = {},
                onWebViewFirstLoad = {},
                onWebViewCreated = {},
                onWebViewNavigationStarted = {},
                onWebViewNavigationCompleted = {},
                onWebViewPageFinished = {},
                onWebViewPageStarted = {},
                onWebviewGetVisitedHistory = {},
                onWebviewOpenNewWindow = {},
                onWebviewClosed = {},
            ),
            footerProps = ListingDetailFooterProps(
                selectedQuantity = 1,
                availableQuantities = persistentListOf(1L, 2L, 3L),
                onUserTappedQuantityButton = {},
                seatInfo = ListingDetailFooterProps.SeatInfo.WithSeats(
                    onUserTappedShowAllSeats = {},
                    formattedSeatNumbers = persistentListOf("1"),
                    isSectionless = true,
                ),
                userOwnsListing = false,
                onUserTappedEditListingButton = {},
                shouldAnimateOnInitialComposition = false,
            ),
            ugcProps = ListingDetailUgcProps.Hidden,
            assetGalleryProps = null,
            spotlightProps = null,
            onListingShown = {},
            onShowFeeItemization = {},
            shouldApplyWindowInsets = false,
        )

    /**
     * Evaluated once, when PreviewData initializes, so unlike the getter it keeps one Initialized
     * instance, wrapped as the success state of AsyncProps.
     */
    private val loadedListingDetailProps = AsyncProps.Success(listingDetailProps)

    // Same listing with the entry animation of the app bar and footer enabled
    private val animatedListingDetailProps = AsyncProps.Success(
        listingDetailProps.copy(
            appBarProps = listingDetailProps.appBarProps.copy(shouldAnimateOnInitialComposition = true),
            footerProps = listingDetailProps.footerProps.copy(shouldAnimateOnInitialComposition = true),
        )
    )
}
