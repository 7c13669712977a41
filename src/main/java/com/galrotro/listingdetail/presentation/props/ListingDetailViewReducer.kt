/*
 * Builds the full listing-detail screen props from one Model snapshot. It reads the listing, its
 * navigation args and UI flags, and returns either an Initialized props tree or Uninitialized when
 * the seat-selection sheet asks for more seats than the listing has. Some parts come from injected
 * sub-reducers: the checkout web view and spotlight reducers are called directly, while the
 * gallery, header, bottom-sheet and seat-features reducers are cast to their Impl classes to reach
 * helpers such as row packing and grid ordering. Every callback inside the props just forwards a
 * ListingDetailMessage through the caller's dispatch, so running it again on each new Model is
 * enough to refresh the screen. Gallery rows are built first because their item count feeds the
 * header grid.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.android.event.ui.listing.CostItemizationProps
import com.galrotro.android.event.ui.listing.vertical.CrossCurrencyBannerProps
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.event.isConcertEvent
import com.galrotro.domain.common.model.event.isTheaterEvent
import com.galrotro.domain.common.model.listings.AssetType
import com.galrotro.domain.common.model.listings.ListingDetailMarketIntel
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.domain.common.model.listings.MarqueeModePrices
import com.galrotro.domain.common.model.listings.isPrime
import com.galrotro.domain.common.model.listings.isVip
import com.galrotro.domain.common.ui.WindowInsetsConfig
import com.galrotro.event.core.model.UgcMetadata
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.listingdetail.core.logic.GetGridAssetsLogic
import com.galrotro.listingdetail.core.model.ThumbnailAsset
import com.galrotro.java.tracker.TsmEnumListingAssetGalleryUiOrigin
import com.galrotro.listingdetail.presentation.ListingDetailMessage
import com.galrotro.listingdetail.presentation.ListingDetailMessage.AdditionalInfoRowMoreInfoClicked
import com.galrotro.listingdetail.presentation.ListingDetailMessage.AssetGallery
import com.galrotro.listingdetail.presentation.ListingDetailMessage.Navigation
import com.galrotro.listingdetail.presentation.Model
import com.galrotro.listingdetail.presentation.Model.AffirmModel
import com.galrotro.listingdetail.presentation.Model.BottomSheet
import com.galrotro.listingdetail.presentation.SeatSelectionUtils
import dev.zacsweers.metro.Inject
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toPersistentList
import timber.log.Timber

/**
 * Contract for turning the screen Model into render-ready props; UI events reach the caller only
 * through the dispatch function passed in.
 */
internal interface ListingDetailViewReducer {
    /**
     * Must be called again for every new Model. The returned props capture dispatch in their
     * lambdas, so a stale props object keeps sending messages to whatever dispatch it was built
     * with.
     */
    public operator fun invoke(
        state: Model,
        dispatch: (ListingDetailMessage) -> Unit,
    ): ListingDetailProps

    /**
     * The only implementation shown. Its stored fields are the injected sub-reducers and helpers,
     * and it keeps no mutable state between calls.
     */
    public class Impl
        /**
         * Metro supplies every constructor argument. The casts below assume the bound instances
         * are the matching Impl classes.
         */
        @Inject
        constructor(
            appBarViewReducer: ListingDetailAppBarViewReducer,
            private val checkoutWebViewReducer: CheckoutWebViewReducer,
            private val bottomSheetViewReducer: ListingDetailBottomSheetViewReducer,
            private val headerViewReducer: ListingDetailHeaderViewReducer,
            private val seatFeaturesViewReducer: ListingDetailSeatFeaturesViewReducer,
            private val assetGalleryViewReducer: AssetGalleryViewReducer,
            private val spotlightViewReducer: SpotlightViewReducer,
            private val windowInsetsConfig: WindowInsetsConfig,
            private val priceDisplayHelper: PriceDisplayHelper,
        ) : ListingDetailViewReducer {
            // Works strictly top-down. Gallery rows come first, then the header grid (which needs
            // the gallery item count), then the bottom sheet (which may return early), then the
            // remaining sections, and finally everything is assembled into Initialized.
            override operator fun invoke(
                state: Model,
                dispatch: (ListingDetailMessage) -> Unit,
            ): ListingDetailProps {
                // Supplies the selected quantity, selected seats and available quantities used by
                // both the quantity/seat sheets and the footer.
                val splitsModel = state.splitsModel
                // Owning the listing switches the owner view and turns checkout off in both the
                // gallery and the footer.
                val userOwnsListing = state.userOwnsListing
                // Most display inputs (URLs, event, currency, UGC submissions, market intel) come
                // from these navigation args rather than from the rest of the Model.
                val listingDetailNavDestinationArgs = state.args
                // The listing carried in the nav args; the seat-features section re-reads the same
                // object further down.
                val listing = listingDetailNavDestinationArgs.listing
                // When this spherical URL is present, the seat view becomes a SPHERICAL_IMAGE in
                // both the gallery and the header grid, with the plain seat view URL used only as
                // its thumbnail.
                val hiResMapUrl = listing.sphericalSeatViewUrl
                // packRows and generateRowId belong to the injected gallery reducer's Impl.
                val assetGalleryReducer = assetGalleryViewReducer as AssetGalleryViewReducer.Impl

                // Collects up to three "your seat" items in a fixed order: seat view, section map,
                // row map. Each is added only if its URL is non-null. For example, with a seat
                // view and a row map but no section map, the list is [seat view, row map] with
                // size 2.
                val assetItems =
                    persistentListOf<AssetGalleryItem>().mutate { items ->
                        listingDetailNavDestinationArgs.seatViewUrl?.let { seatViewUrl ->
                            hiResMapUrl?.let { hiResSeatViewUrl ->
                                // If we have a hi-res map URL, then use this as our initial thumbnail.
                                items.add(
                                    AssetGalleryItem(
                                        assetType = AssetType.SPHERICAL_IMAGE,
                                        url = hiResSeatViewUrl,
                                        title = null,
                                        thumbnailUrl = seatViewUrl,
                                    ),
                                )
                            } ?: run {
                                // Used when there is no spherical URL: the seat view is shown as a
                                // flat image, and its own URL is also its thumbnail.
                                items.add(
                                    AssetGalleryItem(
                                        assetType = AssetType.FLAT_IMAGE,
                                        url = seatViewUrl,
                                        title = null,
                                        thumbnailUrl = seatViewUrl,
                                    ),
                                )
                            }
                        }
                        // The section map is always flat and uses its own URL as the thumbnail.
                        listingDetailNavDestinationArgs.sectionMapUrl?.let { sectionMapUrl ->
                            items.add(
                                AssetGalleryItem(
                                    assetType = AssetType.FLAT_IMAGE,
                                    url = sectionMapUrl,
                                    title = null,
                                    thumbnailUrl = sectionMapUrl,
                                ),
                            )
                        }
                        // The row map comes last in the your-seat list, so it is the last item of
                        // the half-width row when all three are present.
                        listingDetailNavDestinationArgs.rowMapUrl?.let { rowMapUrl ->
                            items.add(
                                AssetGalleryItem(
                                    assetType = AssetType.FLAT_IMAGE,
                                    url = rowMapUrl,
                                    title = null,
                                    thumbnailUrl = rowMapUrl,
                                ),
                            )
                        }
                    }

                // Only features with at least one asset reach the gallery. The header grid and
                // seat-features section read listing.seatFeatures directly, so they still see
                // features with null or empty assets.
                val seatFeatures =
                    listing.seatFeatures
                        .asSequence()
                        .filter { seatFeature ->
                            !seatFeature.assets.isNullOrEmpty()
                        }.toPersistentList()

                // assetItems holds at most three items, so the else branch runs only for exactly
                // three. For two items the result is two FULL_WIDTH rows with ids from indices 0
                // and 1; for three it is one FULL_WIDTH row [item0] plus one HALF_WIDTH row
                // [item1, item2].
                val yourSeatRows =
                    if (assetItems.size < 3) {
                        // Display ALL items as stacked full-width rows
                        assetItems.mapIndexed { index, item ->
                            AssetGalleryRow(
                                rowType = AssetGalleryRowType.FULL_WIDTH,
                                items = persistentListOf(item),
                                rowId = assetGalleryReducer.generateRowId(index, "your_seat"),
                            )
                        }.toImmutableList()
                    } else {
                        // Row 0: first item (full width)
                        // Row 1: remaining items (half width)
                        persistentListOf(
                            AssetGalleryRow(
                                rowType = AssetGalleryRowType.FULL_WIDTH,
                                items = persistentListOf(assetItems[0]),
                                rowId = assetGalleryReducer.generateRowId(0, "your_seat"),
                            ),
                            AssetGalleryRow(
                                rowType = AssetGalleryRowType.HALF_WIDTH,
                                items = assetItems.drop(1).toImmutableList(),
                                rowId = assetGalleryReducer.generateRowId(1, "your_seat"),
                            ),
                        )
                    }

                // Perk images grouped by seat feature key
                val perkSectionRows =
                    seatFeatures.associate { seatFeature ->
                        seatFeature.key to
                            (seatFeature.assets ?: emptyList()).let { assets ->
                                if (assets.isEmpty()) {
                                    // An empty asset list maps to no rows. Because associate keeps
                                    // the last pair for a repeated key, two features sharing a key
                                    // leave only the later feature's rows in the map.
                                    persistentListOf()
                                } else {
                                    // Using the feature key as rowIdPrefix keeps row ids apart
                                    // between features.
                                    assetGalleryReducer.calculatePerkSectionRows(
                                        items = assets.map { seatFeatureAsset ->
                                            AssetGalleryItem(
                                                assetType = seatFeatureAsset.assetType,
                                                url = seatFeatureAsset.url,
                                                title = seatFeatureAsset.altText,
                                                thumbnailUrl = seatFeatureAsset.thumbnailUrl,
                                            )
                                        },
                                        rowIdPrefix = seatFeature.key,
                                    )
                                }
                            }
                    }.toImmutableMap()

                // Hydration runs only when there are submissions. Otherwise the UGC row list is
                // empty, and onShown and onListingShown report zero UGC images.
                val ugcAssets =
                    if (listingDetailNavDestinationArgs.ugcSubmissions.isNotEmpty()) {
                        // Any state other than success, such as loading or failed, yields null
                        // metadata here.
                        val ugcMetadata: UgcMetadata? = state.ugcMetadataAsync.successOrNull()
                        // Whatever this returns drives the real-fan-view items one-for-one, so its
                        // size is what onListingShown reports.
                        hydrateUgcAssets(
                            submissions = listingDetailNavDestinationArgs.ugcSubmissions,
                            ugcEventMetadata = ugcMetadata,
                        )
                    } else {
                        // No submissions means no UGC gallery items, so packRows below receives an
                        // empty list.
                        emptyList()
                    }

                // Every UGC item is marked FULL_WIDTH and carries its own row and seat range,
                // taken from the hydrated asset.
                val ugcGalleryItems =
                    ugcAssets.map { asset ->
                        UgcAssetGalleryItem(
                            url = asset.url,
                            assetUuid = asset.assetUuid,
                            row = asset.row,
                            seatStart = asset.seatStart,
                            seatEnd = asset.seatEnd,
                            rowType = AssetGalleryRowType.FULL_WIDTH,
                            metadata = asset.metadata,
                        )
                    }

                // UGC rows carry the row and seats on each item, so the rows themselves carry no label.
                val ugcRows =
                    assetGalleryReducer.packRows(
                        items = ugcGalleryItems,
                        rowIdPrefix = "real_fan_views",
                        createRow = ::UgcAssetGalleryRow,
                    )

                // Bundles the three row groups. perkSections is the filtered feature list, so its
                // order matches the keys of perkSectionRows.
                val assetGalleryItems =
                    AssetGalleryItems(
                        yourSeatRows = yourSeatRows,
                        perkSectionRows = perkSectionRows,
                        ugcRows = ugcRows,
                        perkSections = seatFeatures,
                    )

                // The home team's logo is preferred; the primary performer's is used only when there is no home team
                val homeTeamPerformer =
                    listingDetailNavDestinationArgs.event.performers
                        ?.find { performer -> performer.isHomeTeam }
                // A team flagged as home wins even if it is not the primary performer. With no
                // performers list, or no home team in it, the primary performer is used.
                val logoPerformer = homeTeamPerformer ?: listingDetailNavDestinationArgs.event.primaryPerformer
                // Within the chosen performer, the dark-background URL is preferred over the large
                // image URL. If both are null, or there is no performer at all, the header shows
                // NoLogo.
                val logoUrl =
                    (logoPerformer?.officialLogo?.darkBackgroundImageUrl ?: logoPerformer?.officialLogo?.largeImageUrl)
                        ?.let { url -> AssetGalleryHeaderLogo.SingleLogo(url) }
                        ?: AssetGalleryHeaderLogo.NoLogo

                // Gallery props for the full-screen view. The onShown callback counts UGC items
                // across all UGC rows; for example, rows holding 1 and 1 items report numUgcImages
                // = 2.
                val assetGalleryProps =
                    AssetGalleryProps(
                        items = assetGalleryItems,
                        seatLocation = listing.seatLocation,
                        headerLogo = logoUrl,
                        onShown = { items, _ ->
                            dispatch(
                                AssetGallery.Shown(
                                    uiOrigin = TsmEnumListingAssetGalleryUiOrigin.LISTING_ASSET_VIEW_ALL,
                                    contentType = null,
                                    numUgcImages = items.ugcRows.sumOf { row -> row.items.size }.toLong(),
                                ),
                            )
                        },
                        onFirstScroll = { dispatch(AssetGallery.ScrolledFirst) },
                        onVideoControlClicked = { itemType -> dispatch(ListingDetailMessage.VideoControlClicked(itemType)) },
                        onExit = { dispatch(AssetGallery.Collapsed) },
                        isCheckoutEnabled = !userOwnsListing && !listingDetailNavDestinationArgs.isSellerMode,
                    )

                // Total count of individual gallery items across the your-seat, perk and real-fan-view rows.
                val totalItemCount =
                    assetGalleryItems.yourSeatRows.sumOf { row -> row.items.size } +
                        assetGalleryItems.perkSectionRows.values.sumOf { rowsList -> rowsList.sumOf { row -> row.items.size } } +
                        assetGalleryItems.ugcRows.sumOf { row -> row.items.size }

                // Keeps one thumbnail per submission that has any asset URL, taking its first URL.
                // For example, three submissions where one has no URLs give Displayed with two
                // thumbnails; if none have URLs the result is Hidden.
                val ugcProps =
                    listingDetailNavDestinationArgs
                        .ugcSubmissions
                        .filter { it.assetUrls.isNotEmpty() }
                        .map { submission ->
                            ThumbnailAsset(
                                thumbnailUrl = submission.assetUrls.first(),
                                isUgc = true,
                            )
                        }.takeIf { it.isNotEmpty() }
                        ?.let { img -> ListingDetailUgcProps.Displayed(ArrayList(img)) }
                        ?: ListingDetailUgcProps.Hidden

                // No UGC thumbnail for open concert or theater events
                val hideUgcThumbnail =
                    with(listingDetailNavDestinationArgs.event) {
                        // Open concert or theater events suppress the UGC fallback thumbnail.
                        // Other categories, and non-open events, keep it.
                        isOpenEvent && (isConcertEvent() || isTheaterEvent())
                    }

                // This thumbnail fills the lead slot of the header grid only when there is no seat
                // view URL.
                val buyerUgcForAppbar =
                    if (!hideUgcThumbnail) {
                        // Only the first submission is examined. If that one has no URLs the
                        // result is null, even when later submissions have some.
                        listingDetailNavDestinationArgs.ugcSubmissions.firstOrNull()?.assetUrls?.firstOrNull()?.let { url ->
                            ThumbnailAsset(
                                thumbnailUrl = url,
                                isUgc = true,
                            )
                        }
                    } else {
                        // With no fallback thumbnail, a listing lacking a seat view gets no lead
                        // asset in the header grid.
                        null
                    }

                // App-bar props built inline. The title type checks Prime before Vip, so a price
                // type that satisfies both shows the Prime title.
                val appBarProps =
                    ListingDetailAppBarProps(
                        titleType = when {
                            // Prime wins over Vip because it is checked first.
                            listing.priceType.isPrime -> ListingDetailAppBarProps.GridTitleType.Prime
                            // Anything neither Prime nor Vip falls through to a seat-location
                            // title.
                            listing.priceType.isVip -> ListingDetailAppBarProps.GridTitleType.Vip
                            else -> ListingDetailAppBarProps.GridTitleType.Seat(listing.seatLocation)
                        },
                        onDismissListingDetail = { dispatch(Navigation.Request.Back) },
                        onShareEvent = { dispatch(Navigation.Request.ShareEvent(listingDetailNavDestinationArgs.event)) },
                        isSellerMode = listingDetailNavDestinationArgs.isSellerMode,
                    )

                // Uses the header reducer's Impl as a receiver so its getGridAssets helper can
                // order the thumbnails.
                val gridProps =
                    with(headerViewReducer as ListingDetailHeaderViewReducer.Impl) {
                        // Includes every asset of every feature, unlike the gallery's filtered
                        // list. Null asset lists contribute nothing, and each thumbnail keeps its
                        // feature key.
                        val seatFeatureImagesForThumbnailsGrid = listing.seatFeatures.flatMap {
                            (it.assets ?: emptyList()).map { asset ->
                                ThumbnailAsset(
                                    thumbnailUrl = asset.thumbnailUrl,
                                    assetType = asset.assetType,
                                    seatFeatureKey = it.key,
                                )
                            }
                        }

                        // The seat view, when present, replaces the UGC thumbnail
                        val seatViewThumbnail =
                            listingDetailNavDestinationArgs.seatViewUrl?.let { seatViewUrl ->
                                hiResMapUrl?.let { sphericalUrl ->
                                    ThumbnailAsset(
                                        thumbnailUrl = seatViewUrl,
                                        assetType = AssetType.SPHERICAL_IMAGE,
                                        assetUrl = sphericalUrl,
                                    )
                                } ?: ThumbnailAsset(
                                    thumbnailUrl = seatViewUrl,
                                    assetType = AssetType.FLAT_IMAGE,
                                )
                            } ?: buyerUgcForAppbar

                        // The section map serves as the grid's typical-experience asset.
                        val venueMapUrl = listingDetailNavDestinationArgs.sectionMapUrl
                        // The row map serves as the grid's floor-plan asset.
                        val seatMapUrl = listingDetailNavDestinationArgs.rowMapUrl

                        // A grid appears when any of the four sources exists: seat view or UGC
                        // lead, section map, row map, or feature images. The event image is only a
                        // fallback inside the grid, so on its own it never makes the header a
                        // Grid.
                        when {
                            seatViewThumbnail != null ||
                                venueMapUrl != null ||
                                seatMapUrl != null ||
                                seatFeatureImagesForThumbnailsGrid.any() -> {
                                // Thumbnail order is decided by getGridAssets from the lead,
                                // other, typical-experience, floor-plan and fallback slots. The
                                // raw URLs and the gallery total are passed alongside the ordered
                                // thumbnails.
                                ListingDetailHeaderProps.Grid(
                                    seatLocation = listing.seatLocation,
                                    thumbnails =
                                        (getGridAssets as GetGridAssetsLogic.Impl)(
                                            leadAsset = seatViewThumbnail,
                                            otherAssets = ArrayList(seatFeatureImagesForThumbnailsGrid),
                                            typicalExperienceAsset =
                                                venueMapUrl?.let {
                                                    // Wraps the section map as a flat thumbnail for the
                                                    // typical-experience slot.
                                                    ThumbnailAsset(
                                                        thumbnailUrl = venueMapUrl,
                                                        assetType = AssetType.FLAT_IMAGE,
                                                    )
                                                },
                                            floorPlanAsset =
                                                seatMapUrl?.let {
                                                    // Wraps the row map as a flat thumbnail for the
                                                    // floor-plan slot.
                                                    ThumbnailAsset(
                                                        thumbnailUrl = seatMapUrl,
                                                        assetType = AssetType.FLAT_IMAGE,
                                                    )
                                                },
                                            fallbackAsset =
                                                listingDetailNavDestinationArgs.event
                                                    .getImage(Image.LandscapeSize.MONGO)
                                                    ?.let {
                                                        // The event's landscape image is the fallback slot;
                                                        // it is null when the event has no image at that
                                                        // size.
                                                        ThumbnailAsset(
                                                            thumbnailUrl = it,
                                                            assetType = AssetType.FLAT_IMAGE,
                                                        )
                                                    },
                                        ).toImmutableList(),
                                    seatViewUrl = listingDetailNavDestinationArgs.seatViewUrl,
                                    venueMapUrl = listingDetailNavDestinationArgs.sectionMapUrl,
                                    seatMapUrl = listingDetailNavDestinationArgs.rowMapUrl,
                                    hasSeatFeatureImages = seatFeatureImagesForThumbnailsGrid.isNotEmpty(),
                                    totalItemCount = totalItemCount,
                                )
                            }

                            else -> {
                                // Reached only when there is no seat view, UGC lead, map or
                                // feature image; the header then shows just the seat location.
                                ListingDetailHeaderProps.None(
                                    seatLocation = listing.seatLocation,
                                )
                            }
                        }
                    }

                // Picks sheet props from state.bottomSheet. Every sheet's closeAction dispatches
                // CloseBottomSheet. One branch returns from invoke entirely instead of producing a
                // sheet.
                val bottomSheetProps =
                    with(bottomSheetViewReducer as ListingDetailBottomSheetViewReducer.Impl) {
                        // Must list every BottomSheet variant for the when expression to compile
                        // as an exhaustive value.
                        when (state.bottomSheet) {
                            is BottomSheet.None -> {
                                // No sheet open.
                                ListingDetailBottomSheetProps.None
                            }

                            // Per-ticket price breakdown.
                            BottomSheet.CostItemization -> {
                                // The flag comes from the primary-sale or secondary-sale config
                                // depending on whether the listing's market is primary. It only
                                // controls whether the taxes line is passed.
                                val isServiceFeeIncluded =
                                    if (listing.market.characteristics.isPrimary) {
                                        listingDetailNavDestinationArgs.event.displayConfig.primarySaleTaxesRequiredInAip
                                    } else {
                                        listingDetailNavDestinationArgs.event.displayConfig.secondarySaleTaxesRequiredInAip
                                    }

                                // When the flag is false, taxes is null while base price, fees and
                                // total are still shown.
                                ListingDetailBottomSheetProps.CostItemization(
                                    closeAction = { dispatch(ListingDetailMessage.CloseBottomSheet) },
                                    props =
                                        CostItemizationProps(
                                            ticketPrice = listing.pricing.costItemization.perTicketBasePrice,
                                            fees = listing.pricing.costItemization.perTicketFees,
                                            taxes = if (isServiceFeeIncluded) listing.pricing.costItemization.perTicketTaxes else null,
                                            perTicketPriceIncludingFees = listing.pricing.costItemization.perTicketTotalPrice,
                                            currencyCode = listingDetailNavDestinationArgs.currencyCode,
                                            qualifyCurrencySymbols = priceDisplayHelper.isCanadianUser(),
                                        ),
                                )
                            }

                            is BottomSheet.AdditionalInfo -> {
                                // Builds the sheet content for the delivery row.
                                val content =
                                    when (AdditionalInfoRow.Delivery) {
                                        AdditionalInfoRow.Delivery -> {
                                            with(listing.deliveryInfo) {
                                                // Content exists only when both the title and body
                                                // are non-blank. learnMoreAction is null when
                                                // infoUrl is null.
                                                if (!messageTitle.isNullOrBlank() && !messageBody.isNullOrBlank()) {
                                                    AdditionalInfoSheetContent.DeliveryInfo(
                                                        title = messageTitle,
                                                        body = messageBody,
                                                        imageUrl = largeIcon,
                                                        inHandDate = listing.inHandDate,
                                                        learnMoreAction = infoUrl?.let { url -> { dispatch(Navigation.Request.LaunchCustomTab(url)) } },
                                                    )
                                                } else {
                                                    null
                                                }
                                            }
                                        }
                                    }
                                // Missing delivery content turns the requested sheet into None, so
                                // nothing opens even though state asked for AdditionalInfo.
                                content
                                    ?.let { c ->
                                        ListingDetailBottomSheetProps.AdditionalInfo(
                                            closeAction = { dispatch(ListingDetailMessage.CloseBottomSheet) },
                                            content = c,
                                        )
                                    } ?: ListingDetailBottomSheetProps.None
                            }

                            is BottomSheet.SellerNotesMoreInfo -> {
                                // Static sheet; it only closes or opens the learn-more page.
                                ListingDetailBottomSheetProps.SellerNotesMoreInfo(
                                    closeAction = { dispatch(ListingDetailMessage.CloseBottomSheet) },
                                    learnMoreAction = { dispatch(Navigation.Request.RedirectToSellerNotesLearnMoreCustomTab) },
                                )
                            }

                            // Quantity picker.
                            BottomSheet.QuantitySelect -> {
                                // Options come from listing.splits converted to Int. Picking one
                                // dispatches UserSelectedQuantity, and the sheet is expected to
                                // re-render from the updated Model.
                                ListingDetailBottomSheetProps.QuantitySelect(
                                    closeAction = { dispatch(ListingDetailMessage.CloseBottomSheet) },
                                    availableQuantities =
                                        listing.splits
                                            .map { it.toInt() }
                                            .toPersistentList(),
                                    selectedQuantity = splitsModel.selectedQuantity,
                                    onQuantitySelected = { q -> dispatch(ListingDetailMessage.UserSelectedQuantity(q)) },
                                )
                            }

                            // Static sheet with close and learn-more actions.
                            BottomSheet.BuyerGuaranteeTrustSignal -> {
                                ListingDetailBottomSheetProps.BuyerGuaranteeTrustSignal(
                                    closeAction = { dispatch(ListingDetailMessage.CloseBottomSheet) },
                                    onLearnMoreClicked = { dispatch(Navigation.Request.RedirectToBuyerGuaranteeLearnMoreCustomTab) },
                                )
                            }

                            // Offers the allowed seat runs for the selected quantity.
                            BottomSheet.SeatSelection -> {
                                val selectedQuantity = splitsModel.selectedQuantity
                                // No selection yet is treated as an empty selection.
                                val selectedSeats = splitsModel.selectedSeats ?: persistentListOf()
                                // Venue ids in this set allow any consecutive run; all other
                                // venues get only the edge runs.
                                val venuesSupportingAnySeatSelection = SeatSelectionUtils.VENUES_SUPPORTING_ANY_SEAT_SELECTION
                                val seats = listing.seats
                                // Compared against the set above to choose which runs are offered.
                                val venueId = listingDetailNavDestinationArgs.event.venueId
                                // Null seats count as zero. For example, quantity 4 with 3 seats
                                // is logged and makes the whole screen Uninitialized, not just the
                                // sheet. Passing this check guarantees seats.size -
                                // selectedQuantity is not negative in the range below.
                                if (selectedQuantity > (seats?.size ?: 0)) {
                                    val error = "Selected quantity must be less than or equal to the number of seats"
                                    Timber.e(error)
                                    return ListingDetailProps.Uninitialized
                                }

                                // Venues supporting any seat selection offer every consecutive run of `selectedQuantity` seats;
                                // other venues offer only the first and the last run.
                                val goodSeatCombos: PersistentList<ImmutableList<String?>> =
                                    if (!seats.isNullOrEmpty()) {
                                        // Both branches dedupe runs through a set, so identical
                                        // seat lists collapse into one option.
                                        when {
                                            venueId in venuesSupportingAnySeatSelection -> {
                                                buildSet<ImmutableList<String?>> {
                                                    // Every window of length selectedQuantity. With
                                                    // seats [A,B,C,D] and quantity 2, starts 0..2 give
                                                    // [A,B], [B,C], [C,D]. With quantity 0, each window
                                                    // is empty and the set keeps a single empty list.
                                                    for (startingIndex in 0..seats.size - selectedQuantity) {
                                                        add(seats.subList(startingIndex, startingIndex + selectedQuantity).toPersistentList())
                                                    }
                                                }.toPersistentList()
                                            }

                                            else -> {
                                                // Only the first and last runs. Seats [A,B,C,D] with
                                                // quantity 2 give [A,B] and [C,D]. With quantity 4
                                                // both runs are the same list, and the set keeps
                                                // one.
                                                setOf<ImmutableList<String?>>(
                                                    seats.take(selectedQuantity).toPersistentList(),
                                                    seats.takeLast(selectedQuantity).toPersistentList(),
                                                ).toPersistentList()
                                            }
                                        }
                                    } else {
                                        // Reached only when seats is null or empty. After the
                                        // guard above, that means selectedQuantity is at most
                                        // zero, and the single option is an empty selection.
                                        persistentListOf(persistentListOf<String?>())
                                    }

                                // onSeatsSelected dispatches the quantity (from the picked list's
                                // size) before the seats, so the quantity update is sent first.
                                // Each seat is converted with toString.
                                ListingDetailBottomSheetProps.SeatSelection(
                                    closeAction = { dispatch(ListingDetailMessage.CloseBottomSheet) },
                                    selectedQuantity = selectedQuantity,
                                    selectedSeatSelection = selectedSeats,
                                    availableSeatSelections = goodSeatCombos,
                                    onSeatsSelected = {
                                        dispatch(ListingDetailMessage.UserSelectedQuantity(quantity = it.size))
                                        dispatch(ListingDetailMessage.UserSelectedSeats(seats = it.map { seat -> seat.toString() }.toImmutableList()))
                                    },
                                )
                            }
                        }
                    }

                // Compares the helper's currency override with the listing's currency;
                // fromCurrencies decides what the banner shows.
                val crossCurrencyBannerProps =
                    CrossCurrencyBannerProps.fromCurrencies(
                        priceDisplayHelper.getCurrencyCodeOverride(),
                        listingDetailNavDestinationArgs.currencyCode,
                    )

                // Price section. Its currency qualification follows
                // priceDisplayHelper.isCanadianUser(), the same check used by the cost sheet and
                // the in-section intel row.
                val priceProps =
                    ListingDetailPriceProps(
                        mapKey = listing.mapKey,
                        pricing = listing.pricing,
                        pricingOption = listingDetailNavDestinationArgs.filterPricingOption,
                        dealQuality = listing.dealQuality,
                        dealQualityBucketLabels = listingDetailNavDestinationArgs.dealQualityBucketLabels,
                        splits = listing.splits.toImmutableList(),
                        currencyCode = listingDetailNavDestinationArgs.currencyCode,
                        qualifyCurrencySymbols = priceDisplayHelper.isCanadianUser(),
                        affirmProps =
                            when (val affirmModel = state.affirmModel) {
                                is AffirmModel.Eligible ->
                                    ListingDetailAffirmProps.Displayed(
                                        promoText = affirmModel.promotionText,
                                        promoRequestData = affirmModel.promotionRequestData,
                                    )
                                // Ineligible hides the promotion.
                                AffirmModel.Ineligible -> ListingDetailAffirmProps.Hidden
                                // Loading shows the loading state rather than hiding the
                                // promotion.
                                AffirmModel.Loading -> ListingDetailAffirmProps.Loading
                            },
                        marqueeModePrices = listing.marketIntelProps as? MarqueeModePrices,
                    )

                // Concatenates at most one market-intel row and then at most one delivery row, in
                // that order. The list can be empty.
                val additionalInfoRows =
                    with(listing) {
                        // takeIf turns the intel into null when showMarketIntel is off, so the
                        // null branch adds no intel row.
                        when (val mbMarketIntel = listingDetailNavDestinationArgs.marketIntel.takeIf { state.showMarketIntel }) {
                            is ListingDetailMarketIntel.Cheapest -> {
                                // Each intel variant maps to exactly one row, copying its fields.
                                listOf(
                                    ListingDetailsAdditionalInfoRowProps.Cheapest(
                                        mbMarketIntel.ticketCount,
                                    ),
                                )
                            }

                            is ListingDetailMarketIntel.BestDeal -> {
                                listOf(
                                    ListingDetailsAdditionalInfoRowProps.BestDeal(
                                        hasPerks = mbMarketIntel.hasPerks,
                                    ),
                                )
                            }

                            is ListingDetailMarketIntel.CheapestInSection -> {
                                // The only intel row that carries a price, so it is also the only
                                // one given currency settings.
                                listOf(
                                    ListingDetailsAdditionalInfoRowProps.CheapestInSection(
                                        priceDifferenceToSecondCheapest = mbMarketIntel.priceDifferenceToSecondCheapest,
                                        ticketCountInSectionAtPrice = mbMarketIntel.ticketCountInSectionAtPrice,
                                        currencyCode = listingDetailNavDestinationArgs.currencyCode,
                                        qualifyCurrencySymbols = priceDisplayHelper.isCanadianUser(),
                                    ),
                                )
                            }

                            is ListingDetailMarketIntel.BestDealInSection -> {
                                listOf(
                                    ListingDetailsAdditionalInfoRowProps.BestDealInSection(
                                        hasPerks = mbMarketIntel.hasPerks,
                                    ),
                                )
                            }

                            is ListingDetailMarketIntel.CheapestInArea -> {
                                listOf(
                                    ListingDetailsAdditionalInfoRowProps.CheapestInArea(
                                        areaLabel = mbMarketIntel.areaLabel,
                                        ticketCount = mbMarketIntel.ticketCount,
                                    ),
                                )
                            }

                            is ListingDetailMarketIntel.BestDealInArea -> {
                                listOf(
                                    ListingDetailsAdditionalInfoRowProps.BestDealInArea(
                                        areaLabel = mbMarketIntel.areaLabel,
                                        hasPerks = mbMarketIntel.hasPerks,
                                    ),
                                )
                            }

                            // No intel, or intel switched off.
                            null -> {
                                emptyList<ListingDetailsAdditionalInfoRowProps>()
                            }
                        } +
                            (
                                deliveryInfo?.takeIf { !state.verifiedByGalroTroEnabled }?.let {
                                    // Created per build with the device's default locale. "MMM d"
                                    // gives an abbreviated month and day, such as "Mar 5" in an
                                    // English locale.
                                    val formatter = SimpleDateFormat("MMM d", Locale.getDefault())
                                    // The delivery row appears only when deliveryInfo exists and
                                    // the verified flag in state is off. Its more-info icon uses
                                    // the same non-blank title and body test as the AdditionalInfo
                                    // sheet content, so the icon shows only when that sheet would
                                    // have something to display.
                                    listOf(
                                        ListingDetailsAdditionalInfoRowProps.Delivery(
                                            iconUrl = it.smallIcon,
                                            primaryLabel =
                                                with(it) {
                                                    // Replaces every "{in_hand_date}" placeholder. For
                                                    // example, "Arrives by {in_hand_date}" becomes
                                                    // "Arrives by Mar 5", or "Arrives by " when
                                                    // inHandDate is null.
                                                    primaryLabel
                                                        .replace("{in_hand_date}", inHandDate?.let { formatter.format(it) } ?: "")
                                                },
                                            secondaryLabel =
                                                with(it.secondaryLabel) {
                                                    // A null secondary label stays null; otherwise the
                                                    // same placeholder substitution applies.
                                                    this?.replace("{in_hand_date}", inHandDate?.let { formatter.format(it) } ?: "")
                                                },
                                            showMoreInfoIcon = (it.messageTitle.isNotNullOrBlank() && it.messageBody.isNotNullOrBlank()),
                                            onMoreInfoClicked = { dispatch(AdditionalInfoRowMoreInfoClicked()) },
                                        ),
                                    )
                                } ?: emptyList()
                            )
                    }.toImmutableList()

                // Direct mapping of the ownership flag.
                val ownerProps =
                    when (userOwnsListing) {
                        true -> ListingDetailOwnerViewProps.UserOwnsListing
                        false -> ListingDetailOwnerViewProps.UserDoesNotOwnListing
                    }

                // Displayed only when ADA details exist.
                val adaProps =
                    listing.adaInfo?.adaDetails?.let {
                        ListingDetailAdaProps.Displayed(it)
                    } ?: ListingDetailAdaProps.Hidden

                // Displayed only when the listing has a view quality.
                val viewQualityBannerProps =
                    listing.viewQuality?.let {
                        ListingDetailViewQualityBannerProps.Displayed(
                            viewQuality = it,
                        )
                    } ?: ListingDetailViewQualityBannerProps.Hidden

                // Displayed only when a seat-info caption exists.
                val seatInfoProps =
                    listing.seatInfo?.seatInfoCaption?.let {
                        ListingDetailSeatInfoProps.Displayed(
                            seatInfo = it,
                        )
                    } ?: ListingDetailSeatInfoProps.Hidden

                // Reorders each feature's assets so its lead image is not one already shown in the
                // grid. The grid order here is recomputed from plain thumbnails rather than
                // reusing the header's typed thumbnails.
                val seatFeaturesProps =
                    with(seatFeaturesViewReducer as ListingDetailSeatFeaturesViewReducer.Impl) {
                        val currentListing = listingDetailNavDestinationArgs.listing
                        val seatFeatures = currentListing.seatFeatures
                        val adaInfo = currentListing.adaInfo

                        // Thumbnail built from the seat view URL only; no spherical or UGC
                        // substitute is used here, unlike the header.
                        val yourSeatImage =
                            listingDetailNavDestinationArgs.seatViewUrl?.let { seatViewUrl ->
                                ThumbnailAsset(thumbnailUrl = seatViewUrl)
                            }

                        // Every feature asset in listing order, with null asset lists skipped.
                        val allFeatureImages =
                            seatFeatures
                                .flatMap { it.assets.orEmpty() }
                                .map { ThumbnailAsset(thumbnailUrl = it.thumbnailUrl) }

                        val venueMapImage =
                            listingDetailNavDestinationArgs.sectionMapUrl?.let { sectionMapUrl ->
                                ThumbnailAsset(
                                    thumbnailUrl = sectionMapUrl,
                                )
                            }

                        val seatMapImage =
                            listingDetailNavDestinationArgs.rowMapUrl?.let { rowMapUrl ->
                                ThumbnailAsset(
                                    thumbnailUrl = rowMapUrl,
                                )
                            }

                        val eventImage =
                            listingDetailNavDestinationArgs.event
                                .getImage(Image.LandscapeSize.MONGO)
                                ?.let { imageUrl ->
                                    ThumbnailAsset(
                                        thumbnailUrl = imageUrl,
                                    )
                                }

                        // Gives the set of URLs the grid would show, which the reordering below
                        // uses as its membership test.
                        val orderedGridThumbnails =
                            (getGridAssets as GetGridAssetsLogic.Impl)(
                                leadAsset = yourSeatImage,
                                otherAssets = ArrayList(allFeatureImages),
                                typicalExperienceAsset = venueMapImage,
                                floorPlanAsset = seatMapImage,
                                fallbackAsset = eventImage,
                            )

                        // Maps every feature, including those with null assets, which come out
                        // with an empty asset list.
                        val orderedSeatFeatures =
                            seatFeatures.map { feature ->
                                val orderedAssets =
                                    feature.assets?.let { assets ->
                                        val thumbnails = assets.map { ThumbnailAsset(thumbnailUrl = it.thumbnailUrl) }
                                        // Moves the first thumbnail not already in the grid to the
                                        // front and keeps the rest in order. For example, [a,b,c]
                                        // with a in the grid becomes [b,a,c]. If every thumbnail
                                        // is in the grid, or either list is empty, the order is
                                        // unchanged.
                                        val orderedThumbnails =
                                            if (thumbnails.isNotEmpty() && orderedGridThumbnails.isNotEmpty()) {
                                                // A set, so each membership check below is a hash
                                                // lookup.
                                                val gridUrls = orderedGridThumbnails.map { it.thumbnailUrl }.toSet()
                                                // Is -1 when every thumbnail of this feature already
                                                // appears in the grid.
                                                val firstNonGridIndex =
                                                    thumbnails.indexOfFirst { it.thumbnailUrl !in gridUrls }
                                                if (firstNonGridIndex != -1) {
                                                    listOf(thumbnails[firstNonGridIndex]) +
                                                        thumbnails.take(firstNonGridIndex) +
                                                        thumbnails.drop(firstNonGridIndex + 1)
                                                } else {
                                                    thumbnails
                                                }
                                            } else {
                                                thumbnails
                                            }
                                        // Maps thumbnails back to assets by URL. find returns the
                                        // first match, so assets sharing a thumbnail URL all map
                                        // to that first asset.
                                        orderedThumbnails.mapNotNull { thumbnail ->
                                            assets.find { asset ->
                                                asset.thumbnailUrl == thumbnail.thumbnailUrl
                                            }
                                        }
                                    } ?: emptyList()
                                // Only the asset order changes; every other field is copied as is.
                                feature.copy(assets = orderedAssets)
                            }
                        // Hidden only when there are no features and no ADA info. Features whose
                        // assets are empty still make the section Displayed.
                        if (orderedSeatFeatures.isEmpty() && adaInfo == null) {
                            ListingDetailSeatFeaturesProps.Hidden
                        } else {
                            ListingDetailSeatFeaturesProps.Displayed(
                                seatFeatures = orderedSeatFeatures.toPersistentList(),
                                adaInfo = adaInfo,
                            )
                        }
                    }

                // Uses the short title when present, and the primary performer's 1200x525 image,
                // which is null with no performer.
                val eventInfoProps =
                    listingDetailNavDestinationArgs.event.run {
                        ListingDetailEventInfoProps(
                            imageUrl = primaryPerformer?.getImage(Image.LandscapeSize._1200x525),
                            title = shortTitle ?: title,
                            eventDateTime = eventDateTime,
                            venueName = venueName,
                            displayLocation = venueDisplayLocation,
                        )
                    }

                val priceType = listing.priceType
                // A description is required for any package props. Prime, the two Vip variants and
                // Bundle each map to their own type, while Other still yields NoDescription.
                val packagePriceTypeProps =
                    priceType?.priceTypeDescription?.let { priceTypeDescription ->
                        when (priceType.packagePriceType) {
                            is ListingsPackage.PackagePriceType.Prime -> ListingDetailPackageProps.WithDescription.Prime(priceTypeDescription)
                            is ListingsPackage.PackagePriceType.Vip,
                            is ListingsPackage.PackagePriceType.VipNonSgo,
                            -> ListingDetailPackageProps.WithDescription.Vip(priceTypeDescription)
                            is ListingsPackage.PackagePriceType.Bundle -> ListingDetailPackageProps.WithDescription.Bundle(priceTypeDescription)
                            is ListingsPackage.PackagePriceType.Other -> ListingDetailPackageProps.NoDescription
                        }
                    } ?: ListingDetailPackageProps.NoDescription

                val brokerNotes = listing.brokerNotes
                // Blank or null notes hide the section. Non-blank notes are labelled as venue
                // notes on a primary market and as seller notes otherwise.
                val sellerNotesProps =
                    when {
                        !brokerNotes.isNullOrBlank() -> {
                            when {
                                listing.market.characteristics.isPrimary -> ListingDetailSellerNotesProps.Displayed.VenueNotes(notes = brokerNotes)
                                else -> ListingDetailSellerNotesProps.Displayed.SellerNotes(notes = brokerNotes)
                            }
                        }

                        else -> ListingDetailSellerNotesProps.Hidden
                    }

                // Displayed whenever the added notes are non-null.
                val galroTroAddedNotesProps =
                    listing.galroTroAddedNotes?.let {
                        ListingDetailGalroTroNotesProps.Displayed(
                            notes = it,
                        )
                    } ?: ListingDetailGalroTroNotesProps.Hidden

                // Hidden only for a promo-eligible listing at a non-open event. For example,
                // eligibleForPromo true with isOpenEvent true is still Displayed.
                val marketProps =
                    if (listing.eligibleForPromo && !listingDetailNavDestinationArgs.event.isOpenEvent) {
                        ListingDetailMarketProps.Hidden
                    } else {
                        ListingDetailMarketProps.Displayed(
                            sellerName = listing.market.prettySellerName,
                            isPrimary = listing.market.characteristics.isPrimary,
                            eligibleForPromo = listing.eligibleForPromo,
                            isSgoEvent = listingDetailNavDestinationArgs.event.isOpenEvent,
                        )
                    }

                // Static section; its only behaviour is the callout tap.
                val buyerGuaranteeProps =
                    ListingDetailBuyerGuaranteeProps(
                        onCalloutClicked = { dispatch(ListingDetailMessage.UserTappedBuyerGuaranteeCallout) },
                    )

                // The checkout reducer receives the full state and dispatch unchanged.
                val checkoutWebViewProps =
                    checkoutWebViewReducer(
                        state,
                        dispatch,
                    )

                val trustSignal =
                    with(listingDetailNavDestinationArgs.event) {
                        // The verified-by-GalroTro flag takes precedence. Otherwise a provider
                        // badge needs a verified-primary listing plus both a logo URL and a
                        // message from the primary performer.
                        if (state.verifiedByGalroTroEnabled) {
                            ListingDetailTrustSignalProps.VerifiedByGalroTro
                        } else {
                            // Both the logo URL and the message come from the primary performer
                            // only, never from the home team used for the gallery logo.
                            val verifiedProviderLogoUrl = primaryPerformer?.officialLogo?.verifiedProviderLogoUrl
                            val verifiedProviderMessage = primaryPerformer?.verifiedProviderMessage
                            if (listing.isVerifiedPrimary && verifiedProviderLogoUrl != null && verifiedProviderMessage != null) {
                                ListingDetailTrustSignalProps.Displayed(
                                    imageUrl = verifiedProviderLogoUrl,
                                    title = verifiedProviderMessage,
                                )
                            } else {
                                // Shown when the verified flag is off and any of the three
                                // conditions fails.
                                ListingDetailTrustSignalProps.Hidden
                            }
                        }
                    }

                listing.seatSelectionEnabled

                // Footer props. Checkout is enabled under the same owner and seller-mode rule as
                // the gallery.
                val footerProps =
                    ListingDetailFooterProps(
                        selectedQuantity = splitsModel.selectedQuantity,
                        availableQuantities = splitsModel.availableQuantities.toPersistentList(),
                        onUserTappedQuantityButton = { dispatch(ListingDetailMessage.UserTappedQuantityButton) },
                        seatInfo =
                            when (splitsModel.isSeatSelectionEnabled && splitsModel.selectedSeats.isNotNullOrEmpty()) {
                                // WithSeats only when seat selection is enabled and seats are
                                // chosen. The seats button is enabled when seats remain and the
                                // quantity is below the largest available quantity; for example,
                                // quantity 2 with available [1,2,4] gives 2 < 4, so it is enabled.
                                true ->
                                    ListingDetailFooterProps.SeatInfo.WithSeats(
                                        selectedSeats = splitsModel.selectedSeats ?: persistentListOf(),
                                        isSeatSelectionButtonEnabled =
                                            splitsModel.availableSeats.isNotNullOrEmpty() &&
                                                splitsModel.selectedQuantity.toLong() < splitsModel.availableQuantities.max(),
                                        onUserTappedSeatsButton = { dispatch(ListingDetailMessage.UserTappedSeatsButton) },
                                    )
                                // No seat selection, or nothing selected yet.
                                false -> ListingDetailFooterProps.SeatInfo.WithoutSeats
                            },
                        userOwnsListing = userOwnsListing,
                        onUserTappedEditListingButton = { dispatch(ListingDetailMessage.UserTappedEditListingButton) },
                        isCheckoutEnabled = !userOwnsListing && !listingDetailNavDestinationArgs.isSellerMode,
                    )

                // The spotlight reducer gets the full state and a callback that reports each shown
                // asset.
                val spotlightProps =
                    spotlightViewReducer(
                        state,
                    ) { asset -> dispatch(ListingDetailMessage.SpotlightAssetShown(asset)) }

                // Only events that require itemization get a tap handler. A null handler is passed
                // through as onShowFeeItemization.
                val costItemizationProps =
                    if (listingDetailNavDestinationArgs.event.displayConfig.itemizationRequired) {
                        { dispatch(ListingDetailMessage.UserTappedCostItemization) }
                    } else {
                        null
                    }

                // Assembles every section. onListingShown reports the count of hydrated UGC
                // gallery items, not the number of UGC thumbnails in ugcProps.
                return ListingDetailProps.Initialized(
                    appBarProps = appBarProps,
                    headerProps = gridProps,
                    bottomSheetProps = bottomSheetProps,
                    crossCurrencyBannerProps = crossCurrencyBannerProps,
                    priceViewProps = priceProps,
                    additionalInfoRowProps = additionalInfoRows,
                    listingOwnerViewProps = ownerProps,
                    adaProps = adaProps,
                    viewQualityBannerProps = viewQualityBannerProps,
                    seatInfoProps = seatInfoProps,
                    seatFeaturesProps = seatFeaturesProps,
                    eventInfoProps = eventInfoProps,
                    packageProps = packagePriceTypeProps,
                    trustSignalProps = trustSignal,
                    sellerNotesProps = sellerNotesProps,
                    galroTroNotesProps = galroTroAddedNotesProps,
                    marketProps = marketProps,
                    buyerGuaranteeProps = buyerGuaranteeProps,
                    webViewProps = checkoutWebViewProps,
                    footerProps = footerProps,
                    ugcProps = ugcProps,
                    assetGalleryProps = assetGalleryProps,
                    spotlightProps = spotlightProps,
                    onListingShown = { dispatch(ListingDetailMessage.ListingShown(numUgcImages = ugcGalleryItems.size.toLong())) },
                    onFirstScroll = { dispatch(ListingDetailMessage.ScrolledFirst) },
                    onShowFeeItemization = costItemizationProps,
                    shouldApplyWindowInsets = windowInsetsConfig.shouldApplyWindowInsets,
                )
            }
        }
}
