/*
 * Routes each value emitted to the fragment's Rx subscriptions to one of 28 numbered reactions,
 * chosen by the classId fixed at construction, plus a fallback for any other id. Most branches
 * cast the payload, often a Pair of an Event with a listings response, venue config, request state
 * or optional pill. They then forward it to the fragment's analytics, navigation, map, bottom
 * sheet or pill controllers. Several branches replace the fragment's FragmentState with a modified
 * copy, so every state change here goes through reassigning fragmentState. Branches 14, 6 and 5
 * share lastListingsShowMethod: 14 records a map interaction, 6 reports it (or a default) and then
 * clears it, and 5 clears it.
 */
package com.galrotro.android.event.ui.hybrid

import android.net.Uri

import arrow.core.Option

import com.google.firebase.appindexing.Action
import com.galrotro.android.api.listings.model.ListingRemediationMethod
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.api.listings.model.Pill
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.android.event.model.isUnsupportedSaleMode
import com.galrotro.android.event.ui.hybrid.HybridMapboxUiEventFragment.FragmentState
import com.galrotro.android.event.ui.hybrid.listing.toolbar.categories.PillViewModel
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.api.model.request.RequestState
import com.galrotro.contract.navigation.destination.PerformerNavDestination
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.event.view.R
import com.galrotro.java.tracker.TsmEnumEventAccessCodeModalUiOrigin
import com.galrotro.java.tracker.TsmEnumEventCollectionUiOrigin
import com.galrotro.java.tracker.TsmEnumEventListingsShowMethod
import com.galrotro.maps.AccessCodeError
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.mapbox.hybrid.HybridListingFilters
import com.galrotro.maps.model.listing.CurrentMinMaxPrice

import io.reactivex.functions.Consumer

/**
 * Consumer shared by the fragment's Rx subscriptions; [classId] selects which reaction runs.
 */
class HybridMapboxUiEventFragmentExternalSyntheticLambda0(
    val hybridMapboxUiEventFragment: HybridMapboxUiEventFragment,
    val classId: Int
) : Consumer<Any> {

    /**
     * Dispatches on classId. Each branch casts obj to the type its subscription emits, so a
     * payload of another type throws ClassCastException. Branches that cast fragmentState directly
     * to FragmentState throw when it is null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(obj: Any) {
        when (classId) {
            // Ignores the payload; only the emission itself triggers closing the selected marker
            // listings.
            27 -> {
                hybridMapboxUiEventFragment.closeSelectedMarkerListings()
            }
            26 -> {
                // Pushes false to noListingsRelay whatever obj holds.
                hybridMapboxUiEventFragment.noListingsRelay.accept(false)
            }
            25 -> {
                val pair = obj as Pair<*, *>
                val listingsResponse = pair.first as ListingsResponse
                val event = pair.second as Event
                // Only an unsupported sale mode warms up the custom tab for the event's URL and
                // switches the multi-state view; any other response does nothing.
                if (listingsResponse.isUnsupportedSaleMode()) {
                    val parse = Uri.parse(event.url)
                    hybridMapboxUiEventFragment.customTabsController.warmUp(parse)
                    hybridMapboxUiEventFragment.multiStateViewHelper.showState(4)
                }
            }
            24 -> {
                val pair = obj as Pair<*, *>
                val response = pair.first as ListingsResponse
                val event = pair.second as Event
                // _binding must be non-null here, so this branch may only run while the view
                // binding exists; otherwise !! throws.
                val filtersController = hybridMapboxUiEventFragment._binding!!.bottomSheetController.filtersController
                // The response is pushed before the event. The shown and hidden callbacks are then
                // replaced on every emission, so each new response rebinds them to this fragment.
                filtersController.responses.accept(response)
                filtersController.eventRelay.accept(event)
                filtersController.onShown = OnFiltersShown(hybridMapboxUiEventFragment)
                filtersController.onHidden = OnFiltersHidden(hybridMapboxUiEventFragment)
            }
            23 -> {
                val response = obj as ListingsResponse
                val hybridPillController = hybridMapboxUiEventFragment.hybridPillController
                val pills = response.pills
                val state = PillViewModel.State.SELECTED
                val state2 = PillViewModel.State.NORMAL
                // A relay with no value yet counts as BASE. For example, a first response arriving
                // before any pricing choice shows the fees pill as NORMAL.
                val pricingOption = hybridPillController.pricingOptionRelay.value ?: PricingOption.BASE
                // The fees pill is selected while all-in pricing is active
                val withFeesState = if (pricingOption == PricingOption.AIP) state else state2
                // Only the first ShowOrHideResale pill decides the primary-only filter; with none,
                // the filter setting is left as it was.
                val pill = pills.firstOrNull { it.data is PillData.ShowOrHideResale }
                if (pill != null) {
                    hybridPillController.dependencies.listingFiltersController.setPrimaryOnly((pill.data as PillData.ShowOrHideResale).defaultPrimaryOnly)
                }
                val mutableList = pills.toMutableList()
                if (hybridPillController.dependencies.packagesController.isInSingleBundleMode()) {
                    // Reads the list this branch last emitted; with no earlier value the list is
                    // null and nothing is restored.
                    val list = hybridPillController.pillViewModelRelay.value
                    val pillViewModel = list?.firstOrNull { it.pill.data is PillData.PackageType.Bundle }
                    val valueOf = list?.indexOf(pillViewModel)
                    if (pillViewModel != null && valueOf != null) {
                        // Keep the previously shown bundle pill when the new response has none
                        if (mutableList.none { it.data is PillData.PackageType.Bundle }) {
                            // The earlier list had the filters pill prepended at index 0, so
                            // subtracting 1 maps the old position back into the raw response list.
                            // Example: a bundle pill at old index 3 is inserted at 2. If the new
                            // list holds only 1 pill, coerceIn caps the position at 1.
                            mutableList.add((valueOf - 1).coerceIn(0, mutableList.size), pillViewModel.pill)
                        }
                    }
                }
                // Checked after the restore, so a restored bundle pill is sorted with
                // BundlePillComparator along with the rest.
                if (hybridPillController.dependencies.packagesController.isInSingleBundleMode()) {
                    if (mutableList.any { it.data is PillData.PackageType.Bundle }) {
                        mutableList.sortWith(BundlePillComparator())
                    }
                }
                // Added after sorting, so the filters pill always sits first in the emitted list
                // and is never moved by the comparator.
                mutableList.add(0, Pill(-1L, "", null, PillData.FiltersAndAccessibility))
                val arrayList = mutableList.map { pill4 ->
                    val data = pill4.data
                    if (data is PillData.ShowOrHideResale) {
                        // defaultPrimaryOnly true gives the hide-resale label and false the
                        // show-resale label; id, icon and data are kept unchanged.
                        val customLabelRes = if (data.defaultPrimaryOnly) R.string.listing_pills_view_hide_resale else R.string.listing_pills_view_show_resale
                        Pill(pill4.id, hybridPillController.dependencies.resources.getString(customLabelRes), pill4.icon, data)
                    } else {
                        pill4
                    }
                }
                // The access code pill is SELECTED whenever an access code is currently set. The
                // fees pill follows the pricing option, and every other pill starts NORMAL.
                val arrayList2 = arrayList.map { pill6 ->
                    when (pill6.data) {
                        is PillData.WithFeesOption -> PillViewModel(pill6, withFeesState, null)
                        is PillData.AccessCode -> PillViewModel(pill6, if (hybridPillController.dependencies.accessCodeProvider.currentAccessCode() == null) state2 else state, null)
                        else -> PillViewModel(pill6, state2, null)
                    }
                }
                // The emitted list is also what the next emission reads when restoring a bundle
                // pill.
                hybridPillController.pillViewModelRelay.accept(arrayList2)
            }
            22 -> {
                val event = obj as Event
                // Initializes the access code controller with the event and a null second
                // argument; like the other _binding branches, it needs the binding to exist.
                hybridMapboxUiEventFragment._binding!!.bottomSheetController.accessCodeController.init(event, null)
            }
            21 -> {
                val pair2 = obj as Pair<*, *>
                val event2 = pair2.first as Event
                // Only an ERROR request state is reported; other states are ignored.
                if ((pair2.second as RequestState) == RequestState.ERROR) {
                    hybridMapboxUiEventFragment.eventAnalytics.onListingsError(event2)
                }
            }
            20 -> {
                val pair3 = obj as Pair<*, *>
                val event3 = pair3.first as Event
                // Reports success for every emission, with no request-state check as in branch 21.
                hybridMapboxUiEventFragment.eventAnalytics.onListingsSuccess(event3, pair3.second as ListingsResponse)
            }
            19 -> {
                val currentMinMaxPrice = obj as CurrentMinMaxPrice
                // The cast throws if fragmentState is null, whereas branch 11 and the fallback use
                // requireNotNull.
                val state = hybridMapboxUiEventFragment.fragmentState as FragmentState
                // Positional copy: only the last-price component is replaced
                hybridMapboxUiEventFragment.fragmentState = state.copy(
                    state.component1(), state.component2(), state.component3(), state.component4(), state.component5(),
                    state.component6(), state.component7(), state.component8(), state.component9(), state.component10(),
                    currentMinMaxPrice
                )
            }
            18 -> {
                val pair4 = obj as Pair<*, *>
                val hybridListingFilters = pair4.first as HybridListingFilters
                val listingsResponse2 = pair4.second as ListingsResponse
                val prices = hybridListingFilters.prices
                // Collects the PriceAdjustment data of every pill in the response, keeping pill
                // order.
                val arrayList4 = listingsResponse2.pills.map { it.data }.filterIsInstance<PillData.PriceAdjustment>()
                // Only remember prices that no price-adjustment pill already covers
                if (arrayList4.none { it.rangeMatchesEitherPricingOption(prices.min.orNull(), prices.max.orNull()) }) {
                    // Example: filter prices of 50 to 100 are stored when no adjustment pill's
                    // range matches them under either pricing option; a matching pill leaves
                    // lastPriceRelay unchanged. An empty min or max is compared as null.
                    hybridMapboxUiEventFragment.lastPriceRelay.accept(prices)
                }
            }
            17 -> {
                val option = obj as Option<Nothing>
                // Forwards the optional highlighted listing to the map as is, including an empty
                // option.
                hybridMapboxUiEventFragment._binding!!.galrotroMap.highlightedListing.accept(option)
            }
            16 -> {
                val pair5 = obj as Pair<*, *>
                val event4 = pair5.first as Event
                val venueConfig = pair5.second as VenueConfig
                // Passes the event and venue config straight to analytics for the first map zoom;
                // branch 15 does the same for the first pan.
                hybridMapboxUiEventFragment.eventAnalytics.onMapZoomedFirst(event4, venueConfig)
            }
            15 -> {
                val pair6 = obj as Pair<*, *>
                val event5 = pair6.first as Event
                val venueConfig2 = pair6.second as VenueConfig
                hybridMapboxUiEventFragment.eventAnalytics.onMapPannedFirst(event5, venueConfig2)
            }
            14 -> {
                val state = hybridMapboxUiEventFragment.fragmentState as FragmentState
                // Records map interaction as the reason for the next listings show before
                // collapsing; branch 6 later reports this value and clears it.
                hybridMapboxUiEventFragment.fragmentState = state.copy(lastListingsShowMethod = TsmEnumEventListingsShowMethod.MAP_INTERACTION)
                hybridMapboxUiEventFragment.collapseListingsList()
            }
            13 -> {
                val option = obj as Option<*>
                // An empty option, meaning no access code error, leaves the state untouched.
                if ((option.orNull() as AccessCodeError?) != null) {
                    val state = hybridMapboxUiEventFragment.fragmentState as FragmentState
                    // Positional copy: clears the code and sets both following flags
                    hybridMapboxUiEventFragment.fragmentState = state.copy(
                        state.component1(), state.component2(), state.component3(), state.component4(), state.component5(),
                        null, true, true
                    )
                }
            }
            12 -> {
                val option2 = obj as Option<*>
                // Unlike branch 13, an empty option still writes the state, storing a null code.
                val appliedCode = option2.orNull() as AppliedCode?
                val state = hybridMapboxUiEventFragment.fragmentState as FragmentState
                // Positional copy: stores the applied code and resets both following flags
                hybridMapboxUiEventFragment.fragmentState = state.copy(
                    state.component1(), state.component2(), state.component3(), state.component4(), state.component5(),
                    appliedCode?.code, false, false
                )
            }
            11 -> {
                val eventPromotions = obj as EventPromotions
                // requireNotNull throws IllegalArgumentException if no state exists yet.
                val state = requireNotNull(hybridMapboxUiEventFragment.fragmentState) as FragmentState
                // Positional copy: only the promotions component is replaced
                hybridMapboxUiEventFragment.fragmentState = state.copy(
                    state.component1(), state.component2(), state.component3(), state.component4(), state.component5(),
                    state.component6(), state.component7(), state.component8(), state.component9(),
                    eventPromotions
                )
            }
            10 -> {
                val pair7 = obj as Pair<*, *>
                val event6 = pair7.first as Event
                val listingsResponse3 = pair7.second as ListingsResponse
                val availability = listingsResponse3.availability
                // The sheet opens only when the listings are not for sale, remediation is offered
                // and its method is AccessCode; a null remediation is skipped.
                if (!availability.isAvailableForSale() && availability.hasRemediation) {
                    val remediation = availability.remediation
                    if (remediation != null && remediation.method == ListingRemediationMethod.AccessCode) {
                        hybridMapboxUiEventFragment.showAccessCodeBottomSheet(event6, remediation, TsmEnumEventAccessCodeModalUiOrigin.EVENT_INITIAL_LOAD)
                    }
                }
            }
            9 -> {
                val event7 = obj as Event
                hybridMapboxUiEventFragment.registerDisposable(OnResumeEventDisposable(hybridMapboxUiEventFragment, event7))
            }
            8 -> {
                val event8 = obj as Event
                // Always reports the all-packages toggle with true.
                hybridMapboxUiEventFragment.eventAnalytics.onAllPackagesToggled(event8, true)
            }
            7 -> {
                val pair8 = obj as Pair<*, *>
                val event9 = pair8.first as Event
                // An empty pill option is dropped silently here, whereas branches 4 and 2 report
                // it to the crash reporter.
                val pill8 = (pair8.second as Option<*>).orNull() as Pill?
                if (pill8 != null) {
                    hybridMapboxUiEventFragment.eventAnalytics.onCollectionExpanded(event9, pill8, TsmEnumEventCollectionUiOrigin.EVENT_FILTERS_MENU)
                }
            }
            6 -> {
                val event10 = obj as Event
                hybridMapboxUiEventFragment.eventAnalytics.onListingsBottomSheetExpanded(event10)
                // Falls back to BOTTOMSHEET_EXPAND when no show method was recorded, for example
                // when branch 14 did not run before this expand.
                val lastListingsShowMethod = (hybridMapboxUiEventFragment.fragmentState as FragmentState).lastListingsShowMethod
                    ?: TsmEnumEventListingsShowMethod.BOTTOMSHEET_EXPAND
                hybridMapboxUiEventFragment.eventAnalytics.onListingsShow(event10, lastListingsShowMethod)
                val state = hybridMapboxUiEventFragment.fragmentState as FragmentState
                // Cleared after reporting, so a later expand with no new map interaction is
                // counted as a bottom-sheet expand.
                hybridMapboxUiEventFragment.fragmentState = state.copy(lastListingsShowMethod = null)
            }
            5 -> {
                val event11 = obj as Event
                hybridMapboxUiEventFragment.eventAnalytics.onListingsBottomSheetCollapsed(event11)
                val state = hybridMapboxUiEventFragment.fragmentState as FragmentState
                // Clears any recorded show method on collapse.
                hybridMapboxUiEventFragment.fragmentState = state.copy(lastListingsShowMethod = null)
            }
            4 -> {
                val pair9 = obj as Pair<*, *>
                val event12 = pair9.first as Event
                val pill9 = (pair9.second as Option<*>).orNull() as Pill?
                if (pill9 != null) {
                    // Sends the pill along with the current filters-showing flag from the state.
                    hybridMapboxUiEventFragment.eventAnalytics.onCollectionCollapsed(event12, pill9, (hybridMapboxUiEventFragment.fragmentState as FragmentState).isShowingFilters)
                } else {
                    // A missing pill is reported through failsafe instead of throwing, and no
                    // analytics event is sent.
                    hybridMapboxUiEventFragment.crashReporter.failsafe(IllegalStateException("Quantity pill could not be found"))
                }
            }
            3 -> {
                val pair10 = obj as Pair<*, *>
                val event13 = pair10.first as Event
                val set = pair10.second as Set<Nothing>
                // Passes the selected set along with the current filters-showing flag.
                hybridMapboxUiEventFragment.eventAnalytics.trackPackageMultiSelect(event13, set, (hybridMapboxUiEventFragment.fragmentState as FragmentState).isShowingFilters)
            }
            2 -> {
                val pair11 = obj as Pair<*, *>
                val event14 = pair11.first as Event
                val pill10 = (pair11.second as Option<*>).orNull() as Pill?
                if (pill10 != null) {
                    hybridMapboxUiEventFragment.eventAnalytics.onCollectionCollapsed(event14, pill10, (hybridMapboxUiEventFragment.fragmentState as FragmentState).isShowingFilters)
                } else {
                    hybridMapboxUiEventFragment.crashReporter.failsafe(IllegalStateException("Packages pill could not be found"))
                }
            }
            1 -> {
                val event = obj as Event
                val navigator = hybridMapboxUiEventFragment.requireNavigation().navigator
                // The event must have a primary performer; a null one throws before any navigation
                // happens.
                val primaryPerformer = event.primaryPerformer!!
                navigator.navigate(PerformerNavDestination(PerformerNavDestination.PerformerArgs.ByPerformerObject(primaryPerformer, null, null, null)))
                // Ends the event screen only after the performer destination has been navigated
                // to.
                hybridMapboxUiEventFragment.requireNavigation().endEventScreen.invoke()
            }
            0 -> {
                // Clears the map's selected marker listings; needs the binding to be non-null.
                hybridMapboxUiEventFragment._binding!!.galrotroMap.clearSelectedMarkerListings()
            }
            else -> {
                // Any classId outside 0 to 27 lands here and treats obj as an app indexing Action.
                val action = obj as Action
                val state = requireNotNull(hybridMapboxUiEventFragment.fragmentState) as FragmentState
                // endAction runs only for a started action. The flag is cleared afterwards, so a
                // repeated emission does not end the same action twice.
                if (state.hasStartedAction) {
                    hybridMapboxUiEventFragment.appIndexer.endAction(action)
                    val currentState = requireNotNull(hybridMapboxUiEventFragment.fragmentState) as FragmentState
                    // Positional copy: clears the started-action flag
                    hybridMapboxUiEventFragment.fragmentState = currentState.copy(
                        currentState.component1(), currentState.component2(), currentState.component3(), currentState.component4(),
                        false
                    )
                }
            }
        }
    }
}
