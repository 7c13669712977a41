/*
 * Hosts the event screen's map and listing UI and keeps its pill and filter state in step with the
 * filter, price-graph and access-code streams. onStart wires the info-window and error delegates
 * and subscribes those streams into eventPillController's blocks and relays, and onStop detaches
 * and clears them, so each start/stop cycle re-subscribes from scratch. onResume re-emits the
 * cached listings without the IDs stored as unavailable in shared preferences, and finishes the
 * activity once a transaction has completed. onDestroyView drops the presentation's map callbacks
 * and clears the view-scoped disposables.
 */
package com.galrotro.android.event.ui

import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.RumScreen
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation
import com.galrotro.android.listings.core.UnavailableListingsRepository
import com.galrotro.android.listings.data.repository.UnavailableListingsRepositoryImpl
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.util.ObserverEventInfoWindowHandler
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.java.tracker.TsmEnumEventAccessCodeModalUiOrigin
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

internal class MapboxUiEventFragment :
    BaseGalroTroFragment<MapboxUiEventFragment.FragmentState, MapboxUiEventFragment.Injector>(),
    HybridDI<MapboxUiEventFragment.Dependencies, MapboxUiEventFragment.LegacyDependencies>,
    PresalesContract.Listener,
    RumScreen {

    /**
     * Must be assigned before onDestroyView runs, which writes to it unconditionally; otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var presentation: EventUiPresentation
    /**
     * onResume casts this to UnavailableListingsRepositoryImpl to reach its preferences, so any
     * other implementation would throw ClassCastException there.
     */
    private val unavailableListingsRepository: UnavailableListingsRepository by legacyScope { unavailableListingsRepository }

    /**
     * Lives as long as the fragment; only its disposables are cleared in onStop, so the same
     * controller serves every onStart.
     */
    private val eventPillController = EventPillController()

    /**
     * Compose snapshot state: writes through setShowingSectionsFilterBottomSheet trigger
     * recomposition of any composable that reads it.
     */
    private var isShowingSectionsFilterBottomSheet by mutableStateOf(false)
    /**
     * Set by processAccessCodeResponse; null means no access-code snackbar is pending.
     */
    private var showSnackbar: AccessCodeErrorItemSnackbarItem? by mutableStateOf(value = null)

    /**
     * Cleared in onDestroyView; clear() disposes current subscriptions but leaves the container
     * usable.
     */
    private val uiDisposables = CompositeDisposable()
    /**
     * Holds the latest listings; its value is null until setListings is first called, which
     * onResume checks.
     */
    private val listingsRelay: BehaviorRelay<List<Listing>> = BehaviorRelay.create()

    interface Injector {
        val dependencies: LegacyDependencies
    }

    override fun onDestroyView() {
        presentation.mapActionZoomOut = null
        presentation.mapActionClearSelectedMarker = null
        uiDisposables.clear()
        super.onDestroyView()
    }

    override fun onNonAllowedDismissal() {
        navigation.endEventScreen()
    }

    /**
     * Re-filtering here means listings marked unavailable while another screen was in front
     * disappear on return.
     */
    override fun onResume() {
        super.onResume()

        val listings = listingsRelay.value
        if (listings != null) {
            // Check for unavailable listings
            setListings(
                listings.filter { listing ->
                    val sharedPreferences: SharedPreferences =
                        (unavailableListingsRepository as UnavailableListingsRepositoryImpl).sharedPreferences
                    // The set is re-read for every listing; a missing key or null result counts as
                    // empty. Example: stored {"a"}, listings a and b gives [b], which setListings
                    // pushes back into listingsRelay.
                    val unavailableListingIds =
                        sharedPreferences.getStringSet("unavailable_listing_ids", emptySet()) ?: emptySet()
                    !unavailableListingIds.contains(listing.id)
                }
            )
        }

        lifecycleScope.launch {
            // The check runs in lifecycleScope, so it is cancelled if the lifecycle is destroyed
            // first.
            val eventIntent = lastEventLaunchIntent

            // When the intent exists and the transaction succeeded, the activity is marked dirty
            // only if it is an EventScreenEntry, but it is finished either way.
            if (eventIntent != null && fragmentState.transactionCompletedSuccessfully) {
                (activity as? EventScreenEntry)?.markAsDirty(eventIntent)
                activity?.finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        (infoWindowHandler as ObserverEventInfoWindowHandler).delegate =
            object : ObserverEventInfoWindowHandler.Delegate {
                // Forwards the info-window selection to the view model inside a coroutine.
                override fun onSelectedListingsChanged(listingIds: List<String>) {
                    lifecycleScope.launch { viewModel.onExtendedListingPillClicked(listingIds) }
                }
            }

        eventExtraHandler.setErrorStateDelegate(object : EventExtraHandler.ErrorStateDelegate {
            override fun onFailureButtonClicked() {
                // A failure-button tap is routed as an ExceptionEvent with no widget event
                // attached.
                processErrorEvent(ErrorState.ExceptionEvent(widgetEvent = null))
            }
        })

        listingsPackagesController.bindOwner(this)

        // Every subscription below goes into eventPillController.disposables, which onStop clears,
        // so repeated starts do not stack subscribers.
        eventPillController.apply {
            disposables.add(
                pillViewModelRelay.subscribe(onStartBlock1())
            )

            // combineLatest emits only after both sources have emitted once; each apiPillUpdates
            // emission then re-sends the latest ticket count.
            disposables.add(
                Observable
                    .combineLatest(
                        /* source1 = */ apiPillUpdates,
                        /* source2 = */ dependencies.listingFiltersController.numTickets(),
                        /* combineFunction = */ { _: Any, tickets: Int -> tickets }
                    )
                    .subscribe(onStartBlock2())
            )

            disposables.add(subscribeToPillState())

            // Emits true only when the pill is visible and a previous price exists; nothing passes
            // until pillViewModelRelay holds a value.
            disposables.add(
                Observable.combineLatest(
                    dependencies.listingFiltersController.prices(),
                    dependencies.priceGraphController.modelUpdates,
                    apiPillUpdates,
                    { prices: Any, model: Any, _: Any -> prices to model }
                ).withLatestFrom(pillViewModelRelay) { _, pillViewModel ->
                    pillViewModel.pillVisible && pillViewModel.previousPrice != null
                }.subscribe(onStartBlock4())
            )

            // Maps the selection to a flag: an empty list gives false and any selected section
            // gives true.
            disposables.add(
                Observable
                    .combineLatest(
                        /* source1 = */ dependencies.listingFiltersController.selectedSections(),
                        /* source2 = */ apiPillUpdates,
                        /* combineFunction = */ { sectionsSelected: List<String?>, _: Any ->
                            sectionsSelected.isNotEmpty()
                        }
                    )
                    .subscribe(onStartBlock5())
            )

            // distinctUntilChanged compares the Pair by equals, so an identical packages/pill
            // combination is not delivered twice in a row.
            disposables.add(
                Observable
                    .combineLatest(
                        /* source1 = */ dependencies.listingFiltersController.packages(),
                        /* source2 = */ pillViewModelRelay,
                        /* combineFunction = */ { packages: Any, pillViewModel: Any -> packages to pillViewModel }
                    )
                    .distinctUntilChanged()
                    .subscribe(onStartBlock7())
            )

            disposables.add(
                Observable
                    .combineLatest(
                        /* source1 = */ dependencies.listingFiltersController.isPrimaryOnly(),
                        /* source2 = */ apiPillUpdates,
                        /* combineFunction = */ { fees: Boolean, _: Any -> fees }
                    )
                    .subscribe(onStartBlock10())
            )

            disposables.add(
                Observable
                    .combineLatest(
                        /* source1 = */
                        dependencies.listingFiltersController.selectedPerks(),
                        /* source2 = */ apiPillUpdates,
                        /* combineFunction = */ { selectedPerks: Any, _: Any -> selectedPerks }
                    )
                    .subscribe(onStartBlock12())
            )

            // Only changes in selected deal quality reach lastDealQualityRelay; other filter edits
            // are dropped.
            disposables.add(
                dependencies.listingFiltersController.listingFilters()
                    .map { filter -> filter.selectedDealQuality }
                    .distinctUntilChanged()
                    .subscribe(lastDealQualityRelay)
            )

            disposables.add(
                dependencies.listingFiltersController.packages()
                    .subscribe(lastPackagesRelay)
            )

            disposables.add(
                dependencies.listingFiltersController.pricingOption()
                    .subscribe(pricingOptionRelay)
            )

            disposables.add(
                Observable
                    .combineLatest(
                        /* source1 = */
                        dependencies.listingFiltersController.seatTypes(),
                        /* source2 = */ apiPillUpdates,
                        /* combineFunction = */ { seatTypes: Any, _: Any -> seatTypes }
                    )
                    .subscribe(onStartBlock14())
            )

            // Each apiPillUpdates emission re-delivers the current access code, and nothing is
            // delivered until the code source has emitted.
            disposables.add(
                Observable
                    .combineLatest(
                        /* source1 = */
                        dependencies.accessCodeProvider.currentCode(),
                        /* source2 = */ apiPillUpdates,
                        /* combineFunction = */ { accessCode: String, _: Any -> accessCode }
                    )
                    .subscribe(onStartBlock16())
            )
        }
    }

    /**
     * Undoes onStart's wiring so that the handler and the pill streams stop calling into this
     * fragment while it is stopped.
     */
    override fun onStop() {
        (infoWindowHandler as ObserverEventInfoWindowHandler).delegate = null

        eventExtraHandler.setErrorStateDelegate(delegate = null)
        // clear() rather than dispose() keeps the composite reusable for the next onStart.
        eventPillController.disposables.clear()
        super.onStop()
    }

    private fun processAccessCodeResponse() {
        val validState = fragmentState
        val lastAccessCode = validState.lastAccessCode

        // All three conditions must hold: for example, code "X" with both flags true shows the
        // snackbar, while a null or empty code or either flag false does nothing.
        if (lastAccessCode.isNotNullOrEmpty() && validState.showAccessCodeSnackbar && validState.hasAccessCodeError) {
            showSnackbar = AccessCodeErrorItemSnackbarItem(lastAccessCode)
            // The provider's code is cleared once the snackbar has been queued.
            accessCodeProvider.clearAccessCode()
        }
    }

    /**
     * Every caller, including onResume's filter pass, replaces the relay's cached value.
     */
    fun setListings(listings: List<Listing>) {
        logger.d(tag = TAG, message = "Updating listingsRelay with new listings list, count: ${listings.size}")
        listingsRelay.accept(listings)
    }

    fun setShowingSectionsFilterBottomSheet(isShowing: Boolean) {
        isShowingSectionsFilterBottomSheet = isShowing
    }

    fun showAccessCodeBottomSheet(
        accessCodeUiOrigin: TsmEnumEventAccessCodeModalUiOrigin,
    ) {
        // Launched in lifecycleScope, so the sheet request is cancelled with the fragment's
        // lifecycle.
        lifecycleScope.launch {
            showAccessCodeBottomSheetBlock(
                accessCodeUiOrigin
            )
        }
    }

    companion object {
        /**
         * Exposes TAG as a static field to Java callers without going through the companion.
         */
        @JvmField
        val TAG: String = MapboxUiEventFragment::class.java.simpleName
    }
}
