/*
 * Turns the listing screen's domain Model into the EventListingsList.Props that the UI renders.
 * mapModelToProps branches on the Model subtype and picks exactly one Props variant. It converts
 * the domain sort and pricing enums into their UI counterparts. It wires in callbacks, some passed
 * by the caller and some held on the Model. Every listing row goes through toListingItemProps,
 * which defers building map URLs into lambdas so that they are only computed when the UI invokes
 * them.
 */
package com.galrotro.android.event.ui.listing

import androidx.core.net.toUri
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.event.ui.listing.vertical.CrossCurrencyBannerProps
import com.galrotro.android.event.ui.listing.vertical.EventListingsList
import com.galrotro.android.event.ui.listing.vertical.OnCloseSelectedMarkerListings
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.kotlin.extensions.areAllEqual
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet

/**
 * Maps each Model state to exactly one Props variant. Listing states pass qualifyCurrencySymbols and
 * onListingClicked to every item. The same crossCurrencyBanner goes to both listing variants.
 */
fun Model.mapModelToProps(
    qualifyCurrencySymbols: Boolean,
    crossCurrencyBanner: CrossCurrencyBannerProps?,
    onEventExpiredClicked: () -> Unit,
    onSortMethodClicked: () -> Unit,
    onPromotionClicked: (EventPromotionViewModel) -> Unit,
    onCloseSelectedMarkerListings: () -> Unit,
    onNoListingsAction: () -> Unit,
    onListingClicked: (ListingListItemViewModel) -> Unit,
): EventListingsList.Props = when (this) {
    is Model.RetriableFailure -> {
        // The retry action comes from the Model itself, not from the caller's parameters.
        EventListingsList.Props.RetriableFailure(
            retryCallback = retryCallback
        )
    }

    is Model.EventExpired -> {
        // Going back uses the caller's onEventExpiredClicked, while the performer name comes from
        // the Model.
        EventListingsList.Props.EventExpired(
            performerName = performerName,
            onGoBackToEvent = onEventExpiredClicked
        )
    }

    is Model.Listings.AllListings -> {
        // Each listing becomes an immutable item props object that shares the same currency flag
        // and click handler.
        EventListingsList.Props.Listings.AllListings(
            listings = listings.map { it.toListingItemProps(qualifyCurrencySymbols, onListingClicked) }.toImmutableList(),
            sortMethod = when (sortMethod) {
                // With no else branch, this when only compiles while these three cases cover every
                // domain sort value, so a new domain constant needs a branch here.
                ListingSortMethod.SORT_BY_DEAL_SCORE -> EventListingsList.ListingSortMethod.SORT_BY_DEAL_SCORE
                ListingSortMethod.SORT_BY_PRICE -> EventListingsList.ListingSortMethod.SORT_BY_PRICE
                ListingSortMethod.SORT_BY_BEST_SEAT -> EventListingsList.ListingSortMethod.SORT_BY_BEST_SEAT
            },
            onSortMethodClicked = onSortMethodClicked,
            isResaleEnabled = isSge,
            isFilteredListingsPrimaryOnly = isFilteredListingsPrimaryOnly,
            isPrimaryFilterEnabled = isPrimaryFilterEnabled,
            eventPromotion = eventPromotionViewModel?.let {
                // A promotion is built only when the Model has one, otherwise eventPromotion is
                // null. The click handler returns the original EventPromotionViewModel to the
                // caller, not the UI props.
                EventListingsList.EventPromotion(
                    url = it.imageUrl,
                    description = it.title,
                    onClick = fun() { onPromotionClicked(it) },
                )
            },
            showPriceAlertBanner = unmapped,
            eventInfoBanner = eventInfoBanner,
            showFeeItemizationBanner = showFeeItemization,
            showResaleDisclosure = resaleDisclosure,
            crossCurrencyBanner = crossCurrencyBanner,
            onEventInfoBannerClicked = onEventInfoBannerClicked,
        )
    }

    is Model.Listings.SelectedMarkerListings -> {
        when (val itemSelectedState = selectedListings) {
            is Model.Listings.SelectedListings.Selected -> {
                // Compares normalized section names across all selected listings, so formatting
                // differences in the displayed names do not break the match.
                val isSameSection = itemSelectedState.listings.areAllEqual { it.seatLocation.normalizedSectionName }
                // A shared row only counts when the section is shared as well
                val isSameRow = isSameSection &&
                    itemSelectedState.listings.areAllEqual { (it.seatLocation as? SeatLocation.SectionAndRow)?.normalizedRowName }
                // The first listing's location stands in for the whole group in the shared header,
                // and it is null when nothing is selected.
                val seatLocation = itemSelectedState.listings.firstOrNull()?.seatLocation

                EventListingsList.Props.Listings.SelectedMarkerListings(
                    sharedLocationInfo = when {
                        // The row check must come first because a shared row implies a shared
                        // section, and swapping the order would never reach this branch. For
                        // example, two listings in section 101 row A give SectionAndRow, 101 rows
                        // A and B give Section, and 101 and 102 give null.
                        isSameRow -> {
                            // Listings whose location is not SectionAndRow yield a null row key,
                            // and equal nulls can still make isSameRow true. The safe cast
                            // therefore leaves the row fields null rather than failing.
                            val sectionAndRow = seatLocation as? SeatLocation.SectionAndRow
                            EventListingsList.Props.Listings.SelectedMarkerListings.SharedLocationInfo.SectionAndRow(
                                seatLocation = seatLocation,
                                normalizedSectionName = seatLocation?.normalizedSectionName,
                                formattedSectionName = seatLocation?.formattedSectionName,
                                normalizedRowName = sectionAndRow?.normalizedRowName,
                                formattedRowName = sectionAndRow?.formattedRowName,
                            )
                        }

                        isSameSection -> {
                            EventListingsList.Props.Listings.SelectedMarkerListings.SharedLocationInfo.Section(
                                seatLocation = seatLocation,
                                normalizedSectionName = seatLocation?.normalizedSectionName,
                                formattedSectionName = seatLocation?.formattedSectionName,
                            )
                        }

                        else -> null
                    },
                    listings = itemSelectedState.listings.map { it.toListingItemProps(qualifyCurrencySymbols, onListingClicked) }.toImmutableList(),
                    viewFromSeatUrl = itemSelectedState.listings
                        .firstNotNullOfOrNull { it.viewFromSeat }
                        ?.toString(),
                    onCloseSelectedListings = OnCloseSelectedMarkerListings(onCloseSelectedMarkerListings),
                    showPriceAlertBanner = unmapped,
                    eventInfoBanner = eventInfoBanner,
                    showFeeItemizationBanner = showFeeItemization,
                    onEventInfoBannerClicked = onEventInfoBannerClicked,
                    crossCurrencyBanner = crossCurrencyBanner,
                )
            }

            is Model.Listings.SelectedListings.Unselected -> {
                // A marker with nothing selected yet shows the selected-marker loading state, not
                // an empty list.
                EventListingsList.Props.Loading.SelectedMarkerListingsLoading
            }
        }
    }

    is Model.Loading -> {
        // This state carries no data and maps to the all-listings loading placeholder.
        EventListingsList.Props.Loading.AllListingsLoading
    }

    is Model.NoListings.FiltersHasNoListings -> {
        // onNoListingsAction is shared with RowOrSectionHasNoListings, so both empty states
        // trigger the same caller action.
        EventListingsList.Props.NoListings.FiltersHasNoListings(
            onShowMoreListings = onNoListingsAction
        )
    }

    is Model.NoListings.ViewportHasNoListings -> {
        // Zooming out uses the Model's resetZoom callback.
        EventListingsList.Props.NoListings.ViewportHasNoListings(
            onZoomOutMap = resetZoom
        )
    }

    is Model.NoListings.EventHasNoListings -> {
        // The Model's tracking, access-code support and applied-code flags decide which buttons
        // show. The Model's callbacks handle notify and opening the access-code dialog.
        EventListingsList.Props.NoListings.EventHasNoListings(
            shouldShowNotifyButton = isTracking,
            onNotifyWhenAvailable = trackEventCallback,
            shouldShowEnterAccessCodeButton = supportsAccessCodes,
            hasAccessCodeApplied = isAccessCodeApplied,
            onShowAccessCodeDialog = showAccessCodeModal,
        )
    }

    is Model.NoListings.RowOrSectionHasNoListings -> {
        // "Show more" reuses the caller's action, while clearing the row or section uses the
        // Model's clearSelectedMarker.
        EventListingsList.Props.NoListings.RowOrSectionHasNoListings(
            onShowMoreListings = onNoListingsAction,
            onClearRowOrSelection = clearSelectedMarker
        )
    }

    is Model.NoListings.VenueAreaHasNoListings -> {
        // Both actions come directly from the Model.
        EventListingsList.Props.NoListings.VenueAreaHasNoListings(
            clearFilter = clearFilters,
            viewAllAreas = viewAllAreas,
        )
    }

    // WebRemediation is matched by equality rather than a type check and maps to a variant that
    // carries no data.
    Model.NoListings.WebRemediation -> EventListingsList.Props.NoListings.WebRemediation
}

/**
 * Builds one row's props. The section map URL needs mapKey.section and a
 * sectionLevelMapUriFactory, and the row URL also needs mapKey.row and a rowLevelMapUriFactory. If
 * any of these is null, the lambda returns null. hasDealValue needs a positive score and non-empty
 * display text, so a score of 0.0 or a blank label hides the deal. hasMapKey reads listing.mapKey,
 * while the URLs use the item's own mapKey. onClicked hands this view model back to the caller.
 */
fun ListingListItemViewModel.toListingItemProps(
    qualifyCurrencySymbols: Boolean,
    onClicked: (ListingListItemViewModel) -> Unit,
): EventListingsList.ListingItemProps =
    EventListingsList.ListingItemProps(
        id = listingId,
        thumbnailUrl = viewFromSeatThumbnail?.toString(),
        sectionLevelMapUrl = {
            mapKey?.section?.let { sectionLevelMapUriFactory?.buildSectionMapUri(section = it) }?.toUri()?.toString()
        },
        rowLevelMapUrl = {
            mapKey?.let { key ->
                key.section?.let { section ->
                    key.row?.let { row ->
                        rowLevelMapUriFactory?.buildRowMapUri(
                            section = section,
                            row = row,
                        )
                    }
                }
            }?.toUri()?.toString()
        },
        costItemization = costItemization,
        displayFees = displayFees,
        displayPrice = displayPrice,
        hasDealValue = dealQuality.value > 0.0 && dealQuality.displayValue.isNotEmpty(),
        dealQualityValue = dealQuality.displayValue,
        dealQualityLabel = dealQuality.displayLabelProvider,
        dealQualityScore = dealQuality.value,
        dealQualityGoodDealColorProvider = dealQuality.colorProvider,
        pricingOption = when (pricingOption) {
            // Like the sort mapping, this when has no else, so each domain PricingOption needs a
            // matching UI value.
            PricingOption.BASE -> EventListingsList.PricingOption.BASE
            PricingOption.AIP -> EventListingsList.PricingOption.AIP
        },
        currency = currencyCode,
        qualifyCurrencySymbols = qualifyCurrencySymbols,
        splits = splits.toImmutableSet(),
        seatLocation = seatLocation,
        seats = seats?.toImmutableList(),
        seatFeatures = seatFeatures.toImmutableList(),
        mark = mark,
        priceType = listing.priceType,
        hasMapKey = this.listing.mapKey != null,
        isPrimaryMarket = listing.market.characteristics.isPrimary,
        marketIntel = displayedMarketIntel,
        onClicked = {
            onClicked(this)
        },
    )
