package com.galrotro.android.event.ui.hybrid

import android.os.Parcelable
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.ApiPrimaryLink
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.ui.EventInfoWindowHandler
import com.galrotro.android.event.ui.hybrid.listing.filters.ComposePackageSelectController
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.utilities.MultiStateViewLoadingHelper
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.view.databinding.FragmentMapboxEventHybridBinding
import com.galrotro.maps.AccessCodeProvider
import com.galrotro.maps.hybrid.HybridMapDataController
import com.galrotro.maps.mapbox.hybrid.HybridListingsPackagesController
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import kotlinx.parcelize.Parcelize

@Suppress("TooManyFunctions")
internal class HybridMapboxUiEventFragment :
    BaseGalroTroFragment(),
    PresalesContract.Listener {

    @Inject
    lateinit var accessCodeProvider: AccessCodeProvider

    @Inject
    lateinit var infoWindowHandler: EventInfoWindowHandler

    @Inject
    lateinit var listingsPackagesController: HybridListingsPackagesController

    @Inject
    lateinit var mapDataController: HybridMapDataController

    private val hybridPillController = HybridPillController()

    private var _binding: FragmentMapboxEventHybridBinding? = null

    lateinit var multiStateViewHelper: MultiStateViewLoadingHelper

    private val eventRelay = BehaviorRelay.create<Event>()

    override fun onStart() {
        super.onStart()

        // Throws if the view binding is not set, so this relies on the view existing when onStart
        // runs.
        val binding = _binding!!
        binding.galrotroMap.logDebug("onStart()")
        binding.galrotroMap.binding.mapView.onStart()

        // Subscribed in onStart, so the lifecycle scope disposes it at the matching onStop.
        lifecycleBoundEvent()
            .autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle))
            .subscribe { event ->
                setEvent(event)
            }

        // listen for info window clicks
        infoWindowHandler.setOpenWindowDelegate(object : EventInfoWindowHandler.OpenInfoWindowDelegate {
            override fun openInfoWindow(event: Event, fromSelectingMarker: Boolean, primaryLink: ApiPrimaryLink?) {
                // requireNotNull throws if fragmentState is unset, and the cast assumes it holds a
                // FragmentState.
                requireNavigation().eventInfo.navigateToEventInfo(event, fromSelectingMarker, primaryLink, (requireNotNull(fragmentState) as FragmentState).promotions)
            }
        })

        getEventExtraHandler().setErrorStateDelegate(object : EventExtraHandler.ErrorStateDelegate {
            override fun onLoadEventError() {
                multiStateViewHelper.showState(2)
                // Retry refetches the event and also refreshes the listings, so both recover
                // together.
                _binding!!.content.setOnTapToRetryClickListener {
                    getEventExtraHandler().getEvent(from = "onLoadError")
                    getListingDataService().refresh()
                }
            }
        })

        listingsPackagesController.bindOwner(this)

        // Fades the map in only if it is not already fully visible. Completable.merge completes
        // only once all three sources complete: at least 200 ms have passed, the map has rendered
        // once and the first viewport listings have arrived.
        if (_binding!!.galrotroMap.alpha != 1f) {
            val timer = Completable.timer(200, TimeUnit.MILLISECONDS)
            val mapIsRendered = _binding!!.galrotroMap.renderedMap
                .map { }
                .take(1)
                .ignoreElements()
            val firstViewportListingsEmit = _binding!!.galrotroMap.viewportListings
                .take(1)
                .ignoreElements()

            // wait for all 3 requirements to be done, or timeout after 5 seconds
            Completable.merge(
                listOf(
                    timer,
                    mapIsRendered,
                    firstViewportListingsEmit
                )
            )
                .timeout(5, TimeUnit.SECONDS)
                .onErrorComplete()
                .observeOn(rxSchedulerFactory2.main())
                .autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle))
                .subscribe {
                    _binding!!.galrotroMap.animate().alpha(1f).start()
                }
        }

        // Each bind ties a subscription to this controller, so it lives as long as the
        // controller's own disposal does.
        val filtersController = _binding!!.bottomSheetController.filtersController.apply {
            bind(dependencies.filtersController.numTickets().subscribe { numTickets ->
                setNumTickets(numTickets)
            })

            bind(
                dependencies.priceGraphController.modelUpdates.subscribe { priceData ->
                    setPriceGraphModel(priceData)
                }
            )

            bind(
                dependencies.priceGraphController.valuesUpdates.subscribe { values ->
                    setMinMaxPrice(values.coerceMinPrice, values.coerceMaxPrice)
                }
            )

            // setResponse first runs only after all five sources have emitted at least once,
            // including a package notification.
            bind(
                Observable.combineLatest(
                    responses,
                    eventRelay,
                    dependencies.filtersController.currentSort(),
                    dependencies.accessCodeProvider.accessCode(),
                    dependencies.listingsPackagesController.newPackageNotifications
                ) { filters, event, sort, accessCode, newPackage ->
                    FiltersResponse(filters, event, sort, accessCode, newPackage)
                }.subscribe { response ->
                    setResponse(response)
                }
            )

            bind(
                dependencies.filtersController.packages().subscribe { packages ->
                    setHasPackages(packages.isNotEmpty())
                }
            )
            bind(
                dependencies.filtersController.pricingOption().subscribe { pricingOption ->
                    setPricingOption(pricingOption)
                }
            )
            bind(
                dependencies.filtersController.isPrimaryOnly().subscribe { primaryOnly ->
                    setPrimaryListingOnly(primaryOnly)
                }
            )

            // Filters are reapplied whenever either the responses or the current sort changes.
            bind(
                Observable.combineLatest(
                    responses,
                    dependencies.filtersController.currentSort(),
                ) { filters, sort -> filters to sort }.subscribe { (filters, sort) ->
                    setFilters(filters, sort)
                }
            )

            bind(
                dependencies.filtersController.promoCodeEligibleOnly().subscribe { setPromoCodeEligibleReset(it) }
            )

            bind(
                dependencies.filtersController.seatTypes().subscribe { setShowSectionsFilter(it.isNotEmpty()) }
            )

            // withLatestFrom drops counts that arrive before isCustomized and eventRelay have each
            // emitted once.
            bind(
                dependencies.filtersController.filteredListings().map { filteredList ->
                    // don't allow the listing count to be 0, when the filtered listings count is actually 0, show 1
                    max(1, filteredList.totalCount)
                }
                    .withLatestFrom(
                        dependencies.filtersController.isCustomized(), eventRelay
                    ) { numFiltered, isCustomized, event -> Triple(numFiltered, isCustomized, event) }
                    .map { (numFiltered, isCustomized, event) ->
                        PriceSeekbarResponse(numFiltered, isCustomized, event, pricingOption)
                    }
                    .subscribe { priceSeekbarResponse ->
                        setPriceSeekbarResponse(priceSeekbarResponse)
                    }
            )

            // combineLatest emits only after both the seekbar and the graph have emitted once.
            // LATEST keeps only the newest value, and the 500 ms debounce pushes only the range
            // where dragging stops. For example, a drag that ends at 80–200 sets the filter once,
            // not on every step.
            bind(
                Flowable.combineLatest(
                    priceSeekbarChangeRelay.toFlowable(BackpressureStrategy.LATEST),
                    dependencies.priceGraphController.valuesUpdates.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()
                ) { diff, updates -> diff to updates }
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .subscribe { (diff, latestUpdates) ->
                        dependencies.filtersController.setMinMaxPrice(diff.coerceMinPrice, diff.coerceMaxPrice)
                    }
            )

            bind(
                dependencies.accessCodeProvider.accessCode().subscribe { accessCode ->
                    setAccessCodePresent(accessCode != null)
                }
            )
        }

        val quantityController = _binding!!.bottomSheetController.quantityController.apply {
            compositeDisposable.add(
                requireDependencies().filtersController.numTickets().subscribe { numTickets ->
                    setNumTickets(numTickets)
                }
            )
        }

        val packagesController = _binding!!.bottomSheetController.packagesController.apply {
            // Fails with a named IllegalStateException instead of a bare NullPointerException when
            // dependencies are missing.
            val dependencies = checkNotNull(dependencies) {
                "Dependencies were not set on ${ComposePackageSelectController::class.java.name}"
            }

            // Empty package lists are dropped, so the last non-empty groups stay shown.
            compositeDisposable.add(
                dependencies.filtersController.packages()
                    .filter { it.isNotEmpty() }
                    .subscribe { packages ->
                        setPackageGroupsSealed(packages, dependencies.listingsPackagesController.rootPackageIds)
                    }
            )

            // Toggles made before packages and the event have emitted once are dropped.
            compositeDisposable.add(
                allPackagesToggledRelay
                    .withLatestFrom(
                        dependencies.filtersController.packages(),
                        dependencies.event
                    ) { toggleEvent, packages, event -> Triple(toggleEvent, packages, event) }
                    .subscribe { (toggleEvent, packages, event) ->
                        dependencies.listingsPackagesController.setPackagesToggledState(event, packages.toSet(), toggleEvent)
                    }
            )
        }

        val sortMethodController = _binding!!.bottomSheetController.sortMethodController.apply {
            compositeDisposable.add(
                Observable.combineLatest(
                    requireDependencies().filtersController.currentSort().map { sort -> sort.allListingSortMethods },
                    requireDependencies().mapDataController.listings()
                ) { sortMethods, listings -> sortMethods to listings }
                    .map { (sortMethods, listings) ->
                        SortMethodResponse(
                            sortMethods = sortMethods,
                            listingsSortedByDistance = listings.isListingsSortedByDistance
                        )
                    }
                    .subscribe { sortMethodResponse ->
                        setSortMethodResponse(sortMethodResponse)
                    }
            )
        }

        val accessCodeController = _binding!!.bottomSheetController.accessCodeController.apply {
            // Throws NullPointerException if dependencies were not set on this controller.
            compositeDisposable.add(
                dependencies!!.accessCodeProvider.validateAccessCodeErrors()
                    .subscribe(::showAccessCodeError)
            )

            // Repeated identical codes are ignored. Each distinct code reaches the field one
            // second later.
            compositeDisposable.add(
                dependencies!!.accessCodeProvider.accessCode()
                    .distinctUntilChanged()
                    .delay(1, TimeUnit.SECONDS)
                    .subscribe(::setAccessCode)
            )

            // when the access code provided changes, set to false
            compositeDisposable.add(
                dependencies!!.accessCodeProvider.accessCode()
                    .distinctUntilChanged()
                    .skip(1) // skip the first one
                    .subscribe {
                        // distinctUntilChanged plus skip(1) means only a real change after the
                        // first code clears the applied flag. Re-emitting the same code keeps it.
                        appliedAccessCode = false
                    }
            )

            compositeDisposable.add(
                dependencies!!.packagesController.newPackageNotifications
                    .subscribe(::onPackageLinkCodeChanged)
            )
        }

        // subscribe the pill controller to its streams
        hybridPillController.subscribe()

    }

    companion object

    /**
     * Parcelable state for the fragment. Every field is nullable, so an event can be described by
     * id, object or name alone.
     */
    @Parcelize
    internal data class FragmentState(
        val eventId: Int?,
        val event: Event?,
        val eventName: String?,
        val highlightedListingId: String?,
        val promotions: EventPromotions?,
    ) : Parcelable
}
