/*
 * Holds ready-made listing-detail screen state built only from literal values and no-op lambdas,
 * with no network, repository or view model involved. A few section values stand alone so one
 * section can be rendered by itself. The full screen state in successProps reuses the
 * seat-features value, so the standalone section and the full screen show the same content. The
 * price section is not built here but taken from ListingDetailPriceComposables.mockProps, so
 * changing that object changes this screen state too. Everything is created on first access to
 * PreviewData and then kept, so every reader gets the same instances.
 */
package com.galrotro.listingdetail.view

import com.galrotro.android.api.listings.model.AdaInfo
import com.galrotro.android.api.listings.model.LimitedViewInfo
import com.galrotro.android.api.listings.model.SeatLocation
import com.galrotro.listingdetail.presentation.props.ListingDetailAdaProps
import com.galrotro.listingdetail.presentation.props.ListingDetailAppBarProps
import com.galrotro.listingdetail.presentation.props.ListingDetailBottomSheetProps
import com.galrotro.listingdetail.presentation.props.ListingDetailBuyerGuaranteeProps
import com.galrotro.listingdetail.presentation.props.ListingDetailCheckoutWebViewProps
import com.galrotro.listingdetail.presentation.props.ListingDetailEventInfoProps
import com.galrotro.listingdetail.presentation.props.ListingDetailFooterProps
import com.galrotro.listingdetail.presentation.props.ListingDetailImageCarouselProps
import com.galrotro.listingdetail.presentation.props.ListingDetailImportantInfoRowProps
import com.galrotro.listingdetail.presentation.props.ListingDetailMarketProps
import com.galrotro.listingdetail.presentation.props.ListingDetailObstructedViewProps
import com.galrotro.listingdetail.presentation.props.ListingDetailOwnerViewProps
import com.galrotro.listingdetail.presentation.props.ListingDetailPackageProps
import com.galrotro.listingdetail.presentation.props.ListingDetailProps
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatFeaturesProps
import com.galrotro.listingdetail.presentation.props.ListingDetailGalroTroNotesProps
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatInfoProps
import com.galrotro.listingdetail.presentation.props.ListingDetailSellerNotesProps
import com.galrotro.listingdetail.presentation.props.ListingDetailTrustSignalProps
import com.galrotro.presentation.props.AsyncProps
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlinx.collections.immutable.persistentListOf

/**
 * The ConstPropertyName suppression applies to every member of this object. Kotlin initializes an
 * object's properties in declaration order on first access, and successProps reads
 * previewSeatFeaturesProps while it is being built, so previewSeatFeaturesProps has to stay
 * declared above it. The full state shows the buyer's side of a listing: ownerInfoProps is
 * UserDoesNotOwnListing, the checkout loading bottom sheet is None, the package has no
 * description, and the delivery row marks the tickets as an instant mobile transfer.
 */
@Suppress("ConstPropertyName")
object PreviewData {
    /**
     * Displayed seat features that take previewSeatFeatures as the feature list. AdaInfo gets an
     * empty seatTypes list, so the accessibility explanation is present with no seat types
     * attached to it, and limitedViewInfo carries only its explanation text. successProps passes
     * this same instance as its seatFeaturesProps, so an edit here changes both the standalone
     * seat-features section and the full screen state at once.
     */
    val previewSeatFeaturesProps = ListingDetailSeatFeaturesProps.Displayed(
        seatFeatures = previewSeatFeatures,
        adaInfo = AdaInfo(
            seatTypes = emptyList(),
            explanation = "One or more of these seats are accessible seats",
        ),
        limitedViewInfo = LimitedViewInfo(
            explanation = "Some of these seats have a limited view",
        ),
    )
    /**
     * Uses the VenueNotes variant of Displayed seller notes, which carries only a notes string.
     * successProps sets sellerNotesProps to Hidden, so this value shows up only where it is
     * referenced directly. To see venue notes inside the full screen state, put this value in
     * place of Hidden there.
     */
    val previewSellerNotesProps =
        ListingDetailSellerNotesProps.Displayed.VenueNotes(
            notes = "Some notes from the venue",
        )
    /**
     * successProps sets galroTroNotesProps to Hidden, so this Displayed value is only seen where
     * it is referenced directly.
     */
    val previewGalroTroNotesProps = ListingDetailGalroTroNotesProps.Displayed(
        notes = "Some notes from GalroTro",
    )
    /**
     * A fully initialized screen state wrapped in AsyncProps.Success, so previews skip any loading
     * or error branch. Every callback is a no-op lambda. Date() for the event schedule is
     * evaluated once, when this object is first accessed, so it stays fixed for the rest of the
     * process. The market flags are all true, so each market branch has data at the same time. The
     * footer starts on page 1 of pages 1, 2 and 3. Seller and GalroTro notes stay Hidden here,
     * while ADA, obstructed-view and seat-info sections are Displayed.
     */
    val successProps = AsyncProps.Success(
        value = ListingDetailProps.Initialized(
            appBarProps = ListingDetailAppBarProps(
                eventTitle = "Bucks @ Lakers",
                onBackClicked = {},
                onShareClicked = {},
            ),
            checkoutTextLoadingBottomSheetProps = ListingDetailBottomSheetProps.None,
            imageCarouselProps = ListingDetailImageCarouselProps(
                seatLocation = SeatLocation.SectionAndRow(
                    sectionUrl = "",
                    sectionId = "210",
                    sectionTitle = "Section 201",
                    rowUrl = "",
                    rowId = "10",
                    rowTitle = "Row 10",
                ),
                canSellerShowAdditionalPhotos = true,
                primaryImage = ListingDetailImageCarouselProps.CarouselImage(
                    url = "",
                    isObstructed = false,
                ),
                view = ListingDetailImageCarouselProps.CarouselImage(
                    url = "",
                    isObstructed = true,
                ),
                inTransit = ListingDetailImageCarouselProps.CarouselImage(
                    url = "",
                    isObstructed = true,
                ),
                additionalImage = ListingDetailImageCarouselProps.CarouselImage(
                    url = "",
                    isObstructed = false,
                ),
                onViewPhotosClick = {},
            ),
            priceProps = ListingDetailPriceComposables.mockProps,
            ownerInfoProps = ListingDetailOwnerViewProps.UserDoesNotOwnListing,
            adaProps = ListingDetailAdaProps.Displayed(
                content = "Seat 12 is Aisle Transfer. Seat 11 is Aisle Transfer Companion." +
                    "This section may have a lot of text which will show the 'read more' button" +
                    " when the preview is in interactive mode.",
            ),
            obstructedViewProps = ListingDetailObstructedViewProps.Displayed(
                content = "CAN'T SEE!",
            ),
            seatInfoProps = ListingDetailSeatInfoProps.Displayed(
                content = "These are VIP seats. Access to Qatar Airways Club is included with these seats",
            ),
            seatFeaturesProps = previewSeatFeaturesProps,
            eventInfoProps = ListingDetailEventInfoProps(
                eventImageUrl = null,
                name = "Rent",
                schedule = Date(),
                hideTime = false,
                hidePlacard = false,
                showNotice = false,
                venueName = "Barclays Center",
                venueSecondaryText = "New York, NY",
            ),
            packageProps = ListingDetailPackageProps.NoDescription,
            sellerNotesProps = ListingDetailSellerNotesProps.Hidden,
            galroTroNotesProps = ListingDetailGalroTroNotesProps.Hidden,
            marketProps = ListingDetailMarketProps.Displayed(
                marketPrefix = "GalroTro",
                isMiniMarket = true,
                isEventsMarket = true,
                isGlobalMarket = true,
            ),
            importantInfoRowProps =
                ListingDetailImportantInfoRowProps.Displayed.ReturnPolicy(
                    summary = "Return Policy",
                    details = "This is a summary of the return policy",
                    onClick = {},
                ),
            buyerGuaranteeProps = ListingDetailBuyerGuaranteeProps(
                onBuyerGuaranteeClick = {},
            ),
            checkoutWebviewProps = ListingDetailCheckoutWebViewProps(
                url = "",
                shouldHandleQueryParameters = false,
                onUrlChanged = {},
                onProgress = {},
                onCheckoutComplete = {},
            ),
            ticketProviderInfoProps = ListingDetailImportantInfoRowProps.Displayed.DeliveryInfo(
                summary = "",
                date = GregorianCalendar(2030, Calendar.JANUARY, 1).time,
                transferMethod = "Mobile transfer",
                transferConfirmationSummary = "Instant delivery",
                isInstantDelivery = true,
                onDeliveryInfoClicked = {},
            ),
            trustSignalProps = ListingDetailTrustSignalProps.Displayed(
                imageUrl = "",
                summary = "Verified by GalroTro",
            ),
            footerProps = ListingDetailFooterProps(
                currentPage = 1,
                pages = persistentListOf(1, 2, 3),
                zoneHostAssetUrls = persistentListOf("1"),
                isBuyWithConfidenceEnabled = true,
                onBuyWithConfidenceClick = {},
                onFindSeatsClick = { },
            ),
        ),
    )
}
