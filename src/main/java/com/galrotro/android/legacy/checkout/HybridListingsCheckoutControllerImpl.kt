/*
 * Starts checkout for a chosen listing by taking one snapshot of the event, the listings response,
 * the ticket quantity and the pricing option. From that snapshot it either opens the ADA warning
 * screen or navigates to checkout. For checkout it passes map geometry trimmed to the listing's
 * zone or row, plus seat-view, section-map and row-map URLs built by the two URI factories. The
 * adaWarningAcked flag is state shared between calls: setAdaWarningAcked sets it, and
 * startCheckout reads it and clears it after navigating. A wheelchair-accessible listing therefore
 * reaches checkout only when the flag has been set to true before that startCheckout call.
 */
package com.galrotro.android.legacy.checkout

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.ui.hybrid.HybridCheckoutController
import com.galrotro.android.event.ui.hybrid.HybridMapboxUiEventFragment
import com.galrotro.android.event.ui.hybrid.listing.ListingSortOptions
import com.galrotro.android.event.ui.hybrid.listing.isDealScoreEnabled
import com.galrotro.android.ui.activities.AdaWarningActivity
import com.galrotro.android.ui.activities.GAEventActivity
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.CheckoutNavDestination
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.java.tracker.TsmEnumCheckoutListingsDisplayOrientation
import com.galrotro.java.tracker.TsmEnumCheckoutSortType
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType
import com.galrotro.java.tracker.TsmEnumUserPromptUiOrigin
import com.galrotro.java.tracker.TsmUserPromptShow
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.hybrid.HybridListingController
import com.galrotro.maps.hybrid.HybridListingFiltersController
import com.galrotro.maps.model.listing.LegacyListing.Companion.toLegacyListing
import com.galrotro.maps.model.map.Zone
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.navigation.utils.ActivitySafeNavigator
import io.reactivex.rxkotlin.Observables

class HybridListingsCheckoutControllerImpl(
    private val activity: FragmentActivity,
    private val hybridListingController: HybridListingController,
    private val listingFiltersController: HybridListingFiltersController,
    private val eventExtraHandler: EventExtraHandler,
    private val analytics: Analytics,
    private val listingSortOptions: ListingSortOptions,
    navigator: ActivitySafeNavigator,
) : HybridCheckoutController {
    private val navigator: Navigator = navigator
    /**
     * Stays false until setAdaWarningAcked(true) is called, and is cleared again after each
     * navigation to checkout.
     */
    private var adaWarningAcked = false

    override fun setAdaWarningAcked(checked: Boolean) {
        adaWarningAcked = checked
    }

    override fun startCheckout(
        fragment: HybridMapboxUiEventFragment?,
        activity: GAEventActivity?,
        listing: Listing,
        config: VenueConfig?,
        response: MapGeometryResponse?,
        accessCode: String?,
        displayOrientation: TsmEnumCheckoutListingsDisplayOrientation,
        sortType: TsmEnumCheckoutSortType,
    ) {
        // One host is needed to launch the warning screen, so calling with both null throws
        // IllegalStateException before anything is subscribed.
        check(fragment != null || activity != null) { "Must be called from a Fragment or Activity" }
        // Example: a listing with 3 seats gives 3 even if the filter says 2, and a listing with
        // null seats uses the filter's value; take(1) keeps only the first value.
        val numTickets = listingFiltersController.numTickets()
            .map { filtersState: Long ->
                // A listing sold by its listed seats carries its own ticket count.
                listing.seats?.count()?.toLong() ?: filtersState
            }.take(1)
        val pricingOption = listingFiltersController.pricingOption().take(1)
        // combineLatest emits only after all four sources have emitted, and the lambda runs for
        // that combination, doing either the warning or the navigation.
        val zipped = Observables.combineLatest(
            eventExtraHandler.event().toObservable(),
            hybridListingController.listings(),
            numTickets,
            pricingOption,
        ) { event: Event, listingsResponse: ListingsResponse, numTicketsCount: Long, pricingOption: PricingOption ->
            when {
                // In this branch nothing navigates, so the listing reaches checkout only on a
                // later startCheckout call made after the flag is set.
                listing.isWheelchairAccessible && !adaWarningAcked -> {
                    analytics.track(TsmUserPromptShow(TsmEnumUserPromptPromptType.ADA).apply {
                        ui_origin = TsmEnumUserPromptUiOrigin.EVENT
                    })
                    // Show the ADA warning first; checkout continues once it has been acknowledged
                    if (fragment != null) {
                        fragment.startActivityForResult(
                            Intent(this.activity, AdaWarningActivity::class.java),
                            4215,
                        )
                    } else {
                        // The check above guarantees activity is non-null whenever fragment is
                        // null, so the !! cannot fail here.
                        activity!!.startActivityForResult(
                            Intent(this.activity, AdaWarningActivity::class.java),
                            4215,
                        )
                    }
                }

                else -> {
                    // The result is null when the listing has no mapKey or when response is null,
                    // and checkout then gets no geometry.
                    val responseForListing = response.takeIf { listing.mapKey != null }?.let { response ->
                        val mapKey = listing.mapKey
                        val section: String? = mapKey?.section
                        val row: String? = mapKey?.row
                        val zones: MutableMap<String, Zone>
                        if (section != null) {
                            // If the section names a zone, zones holds only that zone rebuilt from
                            // its points; otherwise it stays empty.
                            val zone = response.zones[section]
                            zones = zone?.let { mapOf(section to Zone(it.points)) }?.toMutableMap() ?: mutableMapOf()
                        } else {
                            zones = mutableMapOf()
                        }

                        // Sections are trimmed only when no zone matched. Example: section "101"
                        // with row "A" yields section "101" containing only row "A", and a section
                        // absent from the response yields an empty map.
                        val sections = if (zones.isEmpty() && section != null) {
                            val sectionGeometry = response.sections[section]

                            sectionGeometry?.let { sectionGeometry ->
                                val filteredRows = sectionGeometry.rows
                                    .filter { it.key == row }
                                    .entries
                                    .associate { it.key to it.value }
                                val newSection = sectionGeometry.copy(_rows = filteredRows)
                                // Keep only the listing's row within its section
                                mapOf(section to newSection)
                            }.orEmpty()
                        } else {
                            mapOf()
                        }
                        // The copy keeps the other response fields and holds at most one zone or
                        // one section.
                        response.copy(sections = sections, zones = zones)
                    }

                    // The seat view URL is null unless the event's taxonomy type shows the
                    // checkout header.
                    val checkoutMapUrl =
                        listing.seatViews?.w2048?.takeIf {
                            event.taxonomyType.showCheckoutHeader
                        }

                    // A null configId leaves both factories null, so the section and row map URLs
                    // are null too.
                    val configId = config?.mapConfig?.id
                    val rowMapUriFactory = configId?.let { RowLevelMapUriFactory(listingsResponse, it) }
                    val sectionMapUriFactory = configId?.let { SectionLevelMapUriFactory(listingsResponse, it) }
                    val sectionMapUrl = listing.mapKey?.section?.let {
                        sectionMapUriFactory?.buildSectionMapUri(it)
                    }?.let(Uri::parse)

                    // A row map URL needs both section and row on the mapKey; if either is
                    // missing, it is null.
                    val rowMapUrl = listing.mapKey?.let { mapKey ->
                        mapKey.section?.let { section ->
                            mapKey.row?.let { row ->
                                rowMapUriFactory?.buildRowMapUri(section, row)
                            }
                        }
                    }?.let(Uri::parse)

                    val numTicketsPurchase = numTicketsCount.toInt()
                    // The seat view, section map and row map URLs are passed only when
                    // showCheckoutHeader is true.
                    navigator.navigate(
                        CheckoutNavDestination(
                            CheckoutNavDestination.Args(
                                venueConfig = config,
                                mapGeometry = responseForListing,
                                filterQuantity = numTicketsPurchase,
                                filterPricingOption = pricingOption,
                                seatViewUrl = checkoutMapUrl?.takeIf { event.taxonomyType.showCheckoutHeader }?.toString(),
                                sectionMapUrl = sectionMapUrl?.toString().takeIf { event.taxonomyType.showCheckoutHeader },
                                rowMapUrl = rowMapUrl?.toString().takeIf { event.taxonomyType.showCheckoutHeader },
                                event = event,
                                listing = listing,
                                legacyListing = listing.toLegacyListing(),
                                accessCode = accessCode,
                                hasDealScore = listingSortOptions.isDealScoreEnabled(listingsResponse),
                                dealQualityBucketLabels = listingsResponse.bucketLabels,
                                displayOrientation = displayOrientation,
                                sortType = sortType,
                            ),
                        ),
                    )
                    // Clearing the flag means the next accessible listing shows the warning again.
                    adaWarningAcked = false
                }
            }
        }

        // Only the first combined emission is handled, after which the stream completes; the
        // Disposable returned by subscribe is not kept.
        zipped.take(1).singleOrError().doOnError {  }
            .subscribe()
    }
}
