/*
 * Turns user actions on the hybrid event page into analytics records. Each override builds one
 * tracker event from the Event, listings, pills or venue config it is handed and sends it once
 * through ActionTracker. logEventPinView is the exception: it goes through Analytics with a name,
 * an action and a property map. No state is kept between calls, so callers may invoke the methods
 * in any order. The companion object holds the shared mappings, turning package price types into
 * inventory-type enums and pills into collection-type strings.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.Pill
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.android.api.listings.model.PrimaryListingFilterConfig
import com.galrotro.android.api.listings.model.SeatLocation
import com.galrotro.android.api.listings.model.SeatViews
import com.galrotro.android.utilities.DateHelper
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.getTaxonomyName
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumEventAccessCodeModalUiOrigin
import com.galrotro.java.tracker.TsmEnumEventCollectionUiOrigin
import com.galrotro.java.tracker.TsmEnumEventFeeFeeChoice
import com.galrotro.java.tracker.TsmEnumEventFeeUiOrigin
import com.galrotro.java.tracker.TsmEnumEventListingInventoryType
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsPrimaryResaleChoice
import com.galrotro.java.tracker.TsmEnumEventListingsShowMethod
import com.galrotro.java.tracker.TsmEnumEventListingsSortOrder
import com.galrotro.java.tracker.TsmEnumEventListingsSortType
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEnumEventRowInventoryType
import com.galrotro.java.tracker.TsmEnumEventSectionInventoryType
import com.galrotro.java.tracker.TsmEventAccessCodeModalShow
import com.galrotro.java.tracker.TsmEventCollectionCollapse
import com.galrotro.java.tracker.TsmEventCollectionDeselect
import com.galrotro.java.tracker.TsmEventCollectionExpand
import com.galrotro.java.tracker.TsmEventCollectionSelect
import com.galrotro.java.tracker.TsmEventFeeSelect
import com.galrotro.java.tracker.TsmEventListingClick
import com.galrotro.java.tracker.TsmEventListingsBottomsheetCollapse
import com.galrotro.java.tracker.TsmEventListingsBottomsheetExpand
import com.galrotro.java.tracker.TsmEventListingsError
import com.galrotro.java.tracker.TsmEventListingsFilter
import com.galrotro.java.tracker.TsmEventListingsShow
import com.galrotro.java.tracker.TsmEventListingsSort
import com.galrotro.java.tracker.TsmEventListingsSuccess
import com.galrotro.java.tracker.TsmEventMapPanFirst
import com.galrotro.java.tracker.TsmEventMapZoomFirst
import com.galrotro.java.tracker.TsmEventPackageToggle
import com.galrotro.java.tracker.TsmEventRowShow
import com.galrotro.java.tracker.TsmEventSectionShow
import com.galrotro.java.tracker.TsmEventShow
import com.galrotro.java.tracker.TsmEventSortAndFilterModalClose
import com.galrotro.java.tracker.TsmEventSortAndFilterModalShow
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.hybrid.PackageViewModel
import javax.inject.Inject

/**
 * Both collaborators are injected, and the class holds nothing else, so one instance can serve
 * every event page.
 */
internal class HybridEventAnalyticsImpl @Inject constructor(
    private val actionTracker: ActionTracker,
    private val analytics: Analytics,
) : HybridEventAnalytics {
    override fun onAllPackagesToggled(
        event: Event,
        enabled: Boolean,
    ) {
        // The package name and label are fixed strings, so this record always describes the VIP
        // toggle whatever the event; only the on/off value varies with the flag.
        actionTracker.track(
            TsmEventPackageToggle(
                event.id,
                "vip",
                if (enabled) "on" else "off",
                "VIP Seats",
            ),
        )
    }

    override fun onCollectionCollapsed(
        event: Event,
        pill: Pill,
        fromEventFilters: Boolean,
    ) {
        // The origin is inferred from a single flag: true means the event filters menu, and
        // anything else is reported as the collections bar.
        actionTracker.track(
            TsmEventCollectionCollapse(
                if (fromEventFilters) {
                    TsmEnumEventCollectionUiOrigin.EVENT_FILTERS_MENU
                } else {
                    TsmEnumEventCollectionUiOrigin.COLLECTIONS_BAR
                },
                event.id,
                pill.id,
                pill.label,
            ).apply {
                // The collection type is set after construction and may be null for pills whose
                // data maps to no type in getCollectionType.
                collection_type = pill.getCollectionType()
            },
        )
    }

    override fun onCollectionDeselected(
        event: Event,
        pill: Pill,
    ) {
        // Selection and deselection pass the collection type through the constructor rather than
        // setting it afterwards as collapse and expand do.
        this.actionTracker.track(
            TsmEventCollectionDeselect(
                event.id,
                pill.id,
                pill.label,
                pill.getCollectionType(),
            ),
        )
    }

    override fun onCollectionExpanded(
        event: Event,
        pill: Pill,
        origin: TsmEnumEventCollectionUiOrigin,
    ) {
        // Unlike collapse, the caller supplies the origin enum directly here, so no flag is
        // translated.
        actionTracker.track(
            TsmEventCollectionExpand(
                origin,
                event.id,
                pill.id,
                pill.label,
            ).apply {
                collection_type = pill.getCollectionType()
            },
        )
    }

    override fun onCollectionSelected(
        event: Event,
        pill: Pill,
    ) {
        this.actionTracker.track(
            TsmEventCollectionSelect(
                event.id,
                pill.id,
                pill.label,
                pill.getCollectionType(),
            ),
        )
    }

    override fun onEventShown(event: Event) {
        actionTracker.track(
            TsmEventShow(
                event.id,
                event.isGeneralAdmission,
                event.map != null,
            ).apply {
                // This stays null when the event has no local date. Otherwise DateHelper.diffDays
                // compares now with the event time, and the result is widened to Long.
                this.days_until_event = event.dateTimeLocal?.time?.let { timestamp ->
                    DateHelper.diffDays(
                        time1 = System.currentTimeMillis(),
                        time2 = timestamp,
                    ).toLong()
                }
                // The formatter holder's get() is asserted non-null, so a missing formatter would
                // throw here rather than leave the field empty. A null date simply skips
                // formatting.
                this._event_datetime_local = event.dateTimeLocal?.let { date ->
                    DateHelper.DATE_TIME_FORMAT_ISO_8601.get()!!.format(date)
                }
                this._event_short_title = event.shortTitle
                this._event_taxonomy_name = event.getTaxonomyName()
                this.event_title = event.title
                this.event_type = event.type
                this.is_hybrid_ui = event.isHybrid
                this.is_sgo = event.isOpenEvent
                this.performer_id = event.primaryPerformerId
                this.performer_name = event.primaryPerformerName
                this._venue_city = event.venueCity
                this.venue_id = event.venueId
                this.venue_name = event.venueName
                this._venue_state = event.venueState
                // The view type is fixed, so every event-shown record from this class reports the
                // standard event page.
                this.view_type = "standard_event_page"
            },
        )
    }

    override fun onFeeChoiceChanged(
        event: Event,
        showFees: Boolean,
        ui_origin: TsmEnumEventFeeUiOrigin,
    ) {
        // The fee choice is chosen from the boolean: true gives SHOW_FEES and false gives
        // HIDE_FEES. The origin is copied as given.
        actionTracker.track(
            TsmEventFeeSelect(
                event.id,
                if (showFees) {
                    TsmEnumEventFeeFeeChoice.SHOW_FEES
                } else {
                    TsmEnumEventFeeFeeChoice.HIDE_FEES
                },
            ).apply {
                this.ui_origin = ui_origin
            },
        )
    }

    override fun onListingClicked(
        event: Event,
        listing: Listing,
        helper: PricingHelper,
    ) {
        // The price comes from the pricing helper and is converted with toLong. A fractional price
        // is therefore cut toward zero, so 49.99 would be sent as 49.
        actionTracker.track(
            TsmEventListingClick(
                helper.getListingPrice(listing = listing).toLong(),
                event.id,
                false,
                SeatViews.highestAvailable(listing.seatViews) != null,
                listing.seatDetails.isNotNullOrEmpty(),
                toTsmEnumEventListingInventoryType(packagePriceType = listing.priceType?.packagePriceType),
                false,
                listing.id,
            ),
        )
    }

    override fun onListingsBottomSheetCollapsed(event: Event) {
        actionTracker.track(TsmEventListingsBottomsheetCollapse(event.id))
    }

    override fun onListingsBottomSheetExpanded(event: Event) {
        actionTracker.track(TsmEventListingsBottomsheetExpand(event.id))
    }

    override fun onListingsError(event: Event) {
        actionTracker.track(TsmEventListingsError(event.id))
    }

    /**
     * The filter record arrives fully built from the caller and is forwarded unchanged.
     */
    override fun onListingsFiltered(tsmEventListingsFilter: TsmEventListingsFilter) {
        actionTracker.track(tsmEventListingsFilter)
    }

    override fun onListingsShow(
        event: Event,
        method: TsmEnumEventListingsShowMethod,
    ) {
        actionTracker.track(
            TsmEventListingsShow(
                event.id,
                method,
            ),
        )
    }

    override fun onListingsSorted(
        event: Event,
        type: TsmEnumEventListingsSortType,
        order: TsmEnumEventListingsSortOrder,
        origin: TsmEnumEventListingsUiOrigin,
    ) {
        actionTracker.track(
            TsmEventListingsSort(
                event.id,
                type,
                order,
                origin,
            ),
        )
    }

    /**
     * The record holds three counts from the same response. Example: 10 listings, of which 4 have
     * any seat view and 7 have non-empty seat details, send 10, 4 and 7.
     */
    override fun onListingsSuccess(
        event: Event,
        response: ListingsResponse,
    ) {
        val listings = response.listings

        // Each count runs a separate filter pass over the list, so a large response is walked
        // three times.
        actionTracker.track(
            TsmEventListingsSuccess(
                event.id,
                listings.size.toLong(),
                listings.filter { SeatViews.highestAvailable(it.seatViews) != null }.size.toLong(),
                listings.filter { it.seatDetails.isNotNullOrEmpty() }.size.toLong(),
            ).apply {
                // Because this when is an expression, it must cover every filter default. A new
                // default value would fail to compile until it is mapped here.
                this.primary_resale_choice = when (response.primaryListingFilterConfig.filterDefault) {
                    PrimaryListingFilterConfig.PrimaryFilterDefault.ALL -> TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_AND_OFFICIAL_RESALE
                    PrimaryListingFilterConfig.PrimaryFilterDefault.PRIMARY_ONLY -> TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_ONLY
                }
            },
        )
    }

    /**
     * A listings answer with no listings: the success event with zero counts.
     */
    override fun onNoListingsShown(event: Event) {
        // The three zero counts mean total, seat-view and seat-detail listings, in that order.
        actionTracker.track(TsmEventListingsSuccess(event.id, 0L, 0L, 0L))
    }

    /**
     * The event's pins were shown on the map, logged like the map's pin detail, with the page's
     * source when it has one.
     */
    override fun logEventPinView(event: Event, source: String?) {
        // The base map always carries the event id as a string, and the source entry is added only
        // when one is given. Example: source "search" yields eventId plus source=search, while
        // null yields eventId alone.
        analytics.logEvent(
            "Map Pin",
            "view",
            mapOf("eventId" to event.id.toString()) + (source?.let { mapOf("source" to it) } ?: emptyMap()),
        )
    }

    /**
     * A rejected access code is an error of the event's listings page, as in EventAnalyticsImpl.
     */
    override fun onAccessCodeValidationFailed(event: Event, code: String?) {
        // The code argument is not included in the record; only the event id is sent.
        actionTracker.track(TsmEventListingsError(event.id))
    }

    override fun onMapPannedFirst(
        event: Event,
        config: VenueConfig,
    ) {
        // Pan and zoom each send the event id with the venue config id, and nothing else.
        actionTracker.track(
            TsmEventMapPanFirst(
                event.id,
                config.id,
            ),
        )
    }

    override fun onMapZoomedFirst(
        event: Event,
        config: VenueConfig,
    ) {
        actionTracker.track(
            TsmEventMapZoomFirst(
                event.id,
                config.id,
            ),
        )
    }

    override fun onRowShown(
        event: Event,
        listing: Listing,
    ) {
        // The row and section methods use their own mapping, which differs from the listing-click
        // mapper. Here Bundle is PACKAGE and an Unmapped type gives null, so inventory_type is
        // left unset.
        val inventoryType = when (listing.priceType?.packagePriceType) {
            ListingsPackage.PackagePriceType.Bundle -> TsmEnumEventRowInventoryType.PACKAGE
            is ListingsPackage.PackagePriceType.Prime -> TsmEnumEventRowInventoryType.PRIME
            is ListingsPackage.PackagePriceType.Vip -> TsmEnumEventRowInventoryType.PACKAGE
            ListingsPackage.PackagePriceType.VipNonSgo -> TsmEnumEventRowInventoryType.PACKAGE
            null -> TsmEnumEventRowInventoryType.DEFAULT
            is ListingsPackage.PackagePriceType.Unmapped -> null
        }

        // A row name exists only when the seat location is section-and-row; any other location
        // sends null for the row while still sending the section name.
        actionTracker.track(
            TsmEventRowShow(
                listing.dealQuality.absolute,
                event.id,
                SeatViews.highestAvailable(listing.seatViews) != null,
                (listing.seatLocation as? SeatLocation.SectionAndRow)?.normalizedRowName,
                listing.seatLocation.normalizedSectionName,
            ).apply {
                // Inventory type is applied after construction so that the null case from Unmapped
                // can pass through.
                this.inventory_type = inventoryType
            },
        )
    }

    override fun onSectionShown(
        event: Event,
        listing: Listing,
    ) {
        // This mirrors the row mapping but produces the section enum: Bundle, Vip and VipNonSgo
        // are PACKAGE, Prime is PRIME, a missing type is DEFAULT, and Unmapped is null.
        val inventoryType = when (listing.priceType?.packagePriceType) {
            ListingsPackage.PackagePriceType.Bundle -> TsmEnumEventSectionInventoryType.PACKAGE
            is ListingsPackage.PackagePriceType.Prime -> TsmEnumEventSectionInventoryType.PRIME
            is ListingsPackage.PackagePriceType.Vip -> TsmEnumEventSectionInventoryType.PACKAGE
            ListingsPackage.PackagePriceType.VipNonSgo -> TsmEnumEventSectionInventoryType.PACKAGE
            null -> TsmEnumEventSectionInventoryType.DEFAULT
            is ListingsPackage.PackagePriceType.Unmapped -> null
        }

        // Section records carry no row name, only the deal quality, event id, seat-view presence
        // and normalized section name.
        actionTracker.track(
            TsmEventSectionShow(
                listing.dealQuality.absolute,
                event.id,
                SeatViews.highestAvailable(listing.seatViews) != null,
                listing.seatLocation.normalizedSectionName,
            ).apply {
                this.inventory_type = inventoryType
            },
        )
    }

    override fun onSortAndFilterBottomSheetCollapsed(event: Event) {
        // Closing and showing the sort-and-filter sheet send the same three fields: event id,
        // general-admission flag and whether a map exists.
        actionTracker.track(
            TsmEventSortAndFilterModalClose(
                event.id,
                event.isGeneralAdmission,
                event.map != null,
            ),
        )
    }

    override fun onSortAndFilterBottomSheetShown(event: Event) {
        actionTracker.track(
            TsmEventSortAndFilterModalShow(
                event.id,
                event.isGeneralAdmission,
                event.map != null,
            ),
        )
    }

    override fun trackAccessCodeApplied(event: Event, code: AppliedCode?) {
        // The first constructor argument is always false for access codes, and a null AppliedCode
        // leaves access_code null.
        actionTracker.track(
            TsmEventListingsFilter(
                false,
                event.id,
                TsmEnumEventListingsFilterType.ACCESS_CODES,
                TsmEnumEventListingsUiOrigin.ACCESS_CODE_MODAL,
            ).apply {
                this.access_code = code?.code
            },
        )
    }

    override fun trackAccessCodeModalShown(
        event: Event,
        origin: TsmEnumEventAccessCodeModalUiOrigin,
        isPresale: Boolean,
    ) {
        // The presale flag is set after construction on top of the event id and origin.
        actionTracker.track(
            TsmEventAccessCodeModalShow(
                event.id,
                origin
            ).apply {
                this.is_presale = isPresale
            },
        )
    }

    /**
     * One filter record describes the whole current selection, not the single package that
     * changed.
     */
    override fun trackPackageMultiSelect(event: Event, set: Set<PackageViewModel>, fromFilterSortModal: Boolean) {
        // The boolean sent to the filter record is the inverse of fromFilterSortModal, so it is
        // true only for the collections bar.
        val shouldTrackBottomSheetFilter = fromFilterSortModal.not()

        // Example: fromFilterSortModal false gives true and COLLECTIONS_BAR, while true gives
        // false and FILTER_SORT_MODAL.
        val uiOrigin = when (shouldTrackBottomSheetFilter) {
            true -> TsmEnumEventListingsUiOrigin.COLLECTIONS_BAR
            else -> TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL
        }

        // Only selected packages are kept, and their price-type labels are joined with commas. VIP
        // and Prime selected gives "VIP,Prime". The set's iteration order decides the order of the
        // labels.
        val enabledPackages = set
            .filter { it.selected }
            .joinToString(separator = ",") {
                it.listingsPackage.priceTypeLabel
            }

        // Multi-selection is attached after construction, so this record always carries the joined
        // list, even when nothing is selected.
        val packagesBottomSheetFilterCTA = TsmEventListingsFilter(
            shouldTrackBottomSheetFilter,
            event.id,
            TsmEnumEventListingsFilterType.PACKAGE,
            uiOrigin,
        ).apply {
            this.filter_multi_selection = enabledPackages
        }
        actionTracker.track(packagesBottomSheetFilterCTA)
    }

    /**
     * These helpers are private and hold no state; they only translate model types into tracker
     * values.
     */
    companion object {
        /**
         * The inventory type tracked for a listing's package price type, as the event page's
         * mapper does: none or unmapped is DEFAULT, Vip and VipNonSgo are PACKAGE.
         */
        private fun toTsmEnumEventListingInventoryType(
            packagePriceType: ListingsPackage.PackagePriceType?,
        ): TsmEnumEventListingInventoryType = when (packagePriceType) {
            // The when covers null and every price type, so a new type must be added here before
            // the code compiles.
            null -> TsmEnumEventListingInventoryType.DEFAULT
            // Bundle keeps its own BUNDLE value here, unlike the PACKAGE used for rows and
            // sections.
            ListingsPackage.PackagePriceType.VipNonSgo -> TsmEnumEventListingInventoryType.PACKAGE
            ListingsPackage.PackagePriceType.Vip -> TsmEnumEventListingInventoryType.PACKAGE
            ListingsPackage.PackagePriceType.Bundle -> TsmEnumEventListingInventoryType.BUNDLE
            ListingsPackage.PackagePriceType.Prime -> TsmEnumEventListingInventoryType.PRIME
            is ListingsPackage.PackagePriceType.Unmapped -> TsmEnumEventListingInventoryType.DEFAULT
        }

        /**
         * Returns a nullable string. Each pill data kind maps to one fixed collection-type name,
         * so a new kind must be given a name before this expression compiles.
         */
        private fun Pill.getCollectionType() = when (data) {
            is PillData.PriceAdjustment -> "price_adjustment"
            is PillData.QuantityPrompt -> "quantity_prompt"
            is PillData.ExpectedValueAdjustment -> "best_seats_adjustment"
            is PillData.PackageType.Vip -> "vip_ppt"
            is PillData.PackageType.Prime -> "prime_ppt"
            is PillData.PackageType.Bundle -> "bundle_ppt"
            is PillData.PackageType.VipAndPrime -> "vip_and_prime_ppt"
            is PillData.WithFeesOption -> "with_fees_option"
            is PillData.Collection -> "spatial_collection"
            is PillData.ShowOrHideResale -> "box_office"
            is PillData.Accessibility -> "accessibility"
            is PillData.Perks -> "perks"
            is PillData.Sections -> "sections"
            // The filters-and-accessibility pill and unmapped data report no collection type, so
            // the tracker receives null for them.
            PillData.FiltersAndAccessibility -> null
            is PillData.AccessCode -> "access_code"
            is PillData.Unmapped -> null
        }
    }
}
