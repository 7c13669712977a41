package com.galrotro.android.event.ui.hybrid

import android.content.Intent
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.event.ui.hybrid.listing.ListingSortOptions
import com.galrotro.android.event.ui.hybrid.listing.filters.SortMethodBottomSheetComposables
import com.galrotro.android.event.ui.hybrid.listing.vertical.HybridUiPresentation
import com.galrotro.android.experimentation.sevenpack.SevenpackClient
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.view.databinding.FragmentMapboxEventHybridBinding
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType
import com.galrotro.java.tracker.TsmEnumUserPromptUiOrigin
import com.galrotro.java.tracker.TsmUserPromptAccept
import com.galrotro.java.tracker.TsmUserPromptDismiss
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.hybrid.HybridSelectedMarkerListings
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class HybridMapboxUiEventFragment : BaseGalroTroFragment(), PresalesContract.Listener {

    interface Injector {
        fun inject(fragment: HybridMapboxUiEventFragment)
    }

    private var _binding: FragmentMapboxEventHybridBinding? = null

    @Inject
    lateinit var listingSortOptions: ListingSortOptions

    @Inject
    lateinit var sevenpackClient: SevenpackClient

    @Inject
    lateinit var pricingHelper: PricingHelper

    @Inject
    lateinit var checkoutController: HybridCheckoutController

    @Inject
    lateinit var analytics: ActionTracker

    private val eventRelay = BehaviorRelay.create<Event>()
    private val listingsRelay = BehaviorRelay.create<List<Listing>>()
    private val eventPromotionsViewModelRelay = BehaviorRelay.create<List<EventPromotionViewModel>>()
    private val selectedMarkerListingPrivateRelay = BehaviorRelay.create<Option<HybridSelectedMarkerListings>>()
    private val trackingSource = BehaviorRelay.create<Boolean>()

    private lateinit var presentation: HybridUiPresentation

    private val verticalListingListListener = object : VerticalListingListListener {
        override fun onSortMethodSelected() {
            // Each time the dialog opens, its props are rebuilt, so the sort choices and the
            // active method are read fresh.
            _binding!!.bottomSheetController.sortMethodController.props = SortMethodBottomSheetComposables.Props(
                isDialogVisible = true,
                sortInfo = sevenpackClient.listingsSortListFilters.getListingsSortListFilters(),
                currentSortInfo = listingSortOptions.getActiveSortMethod(),
                selectedListingsSortListener = object : SelectedListingsSortListener {
                    override fun onSelectedSortListingsClicked(listingSortMethod: MixedChaserListingsSortFilters) {
                        // The choice is stored before the filters apply it, so later dialog opens
                        // show it as current.
                        listingSortOptions.setListingsSortOption(listingSortMethod)
                        listingFiltersController.applySortMethod(listingSortMethod)
                        hideSortMethodDialog()
                    }

                    override fun onSheetCollapsed() {
                        hideSortMethodDialog()
                    }

                    override fun onSheetDismissed() {
                        hideSortMethodDialog()
                    }
                },
            )
        }
    }

    fun hideSortMethodDialog() {
        // copy keeps the sort info and listener and only hides the dialog.
        _binding!!.bottomSheetController.sortMethodController.props = _binding!!.bottomSheetController.sortMethodController.props
            .copy(isDialogVisible = false)
    }

    override fun injectSelf(fragmentComponent: Any) {
        (fragmentComponent as Injector).inject(this)

        // Injection must run first because the presentation reads the injected fields. Before any
        // marker is picked, the marker stream starts with None so combineLatest can emit as soon
        // as listings arrive. Without that, no listings state appears until a marker is selected.
        presentation = HybridUiPresentation(
            eventDataLoader = eventRelay,
            listingsDataLoader = Flowable.combineLatest(
                listingsRelay.toFlowable(BackpressureStrategy.LATEST),
                selectedMarkerListingPrivateRelay.toFlowable(BackpressureStrategy.LATEST).startWith(None),
                BiFunction<List<Listing>, Option<HybridSelectedMarkerListings>, HybridListingsDataState> { listings, selectedListingFromMap ->
                    when (selectedListingFromMap) {
                        // With no marker selected, the selection covers the whole current listing
                        // list.
                        None -> HybridListingsDataState(
                            filteredListings = listings,
                            selectedListing = HybridSelectedMarkerListings(
                                listings = listings,
                            ),
                        )

                        is Some -> HybridListingsDataState(
                            filteredListings = listings,
                            selectedListing = selectedListingFromMap.value,
                        )
                    }
                },
            ).toObservable(),
            eventPromotions = eventPromotionsViewModelRelay.startWith(emptyList<EventPromotionViewModel>()),
            trackingSource = trackingSource,
            listingFiltersController = listingFiltersController,
            mapDataController = mapDataController,
            accessCodeProvider = accessCodeProvider,
            mainThread = rxSchedulerFactory2.computation(),
            pricingHelper = pricingHelper,
            sevenpackClient = sevenpackClient,
            listingSortOptions = listingSortOptions,
        )

        // Registering the subscription ties its disposal to the fragment.
        registerDisposable {
            lifecycleBoundEvent().subscribe()
        }
    }

    /**
     * Only the latest event is kept under backpressure, and each emission is reduced to Unit, so
     * subscribers learn only that an event arrived.
     */
    fun lifecycleBoundEvent(): Flowable<Unit> {
        return eventExtraHandler
            .event()
            .toFlowable()
            .onBackpressureLatest()
            .map { Unit }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Only RESULT_CODE_PRESALES_CHECKOUT counts as acceptance. Any other result from the
        // presales screen, including a cancel, is tracked as a dismissal.
        if (requestCode == REQUEST_CODE_PRESALES) {
            if (resultCode == RESULT_CODE_PRESALES_CHECKOUT) {
                analytics.track(
                    TsmUserPromptAccept(
                        prompt_type = TsmEnumUserPromptPromptType.ADA,
                    ).apply {
                        ui_origin = TsmEnumUserPromptUiOrigin.EVENT
                    },
                )
                // The flag is set before checkout starts, so the checkout it triggers sees the
                // warning as acknowledged.
                checkoutController.adaWarningAcked = true

                // listingsRelay replays its latest list. The first listing that checkoutController
                // reports as open is checked out, and take(1) then ends the stream. If no listing
                // is open, the subscription waits for later lists until the lifecycle disposes it.
                listingsRelay
                    .flatMap { listings ->
                        Observable.fromIterable(listings)
                    }
                    .filter { checkoutController.listingOpen(it) }
                    .take(1)
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                    .subscribe { listing ->
                        checkoutController.checkoutListing(
                            listingPrice = listing.price,
                            setUserHasAdaWarningAcked = true,
                        )
                    }
            } else {
                // The listing list listener is reattached on dismissal and for other request
                // codes, but not on the checkout path.
                _binding!!.verticalListingsListView.setListener(verticalListingListListener)
                analytics.track(
                    TsmUserPromptDismiss(
                        prompt_type = TsmEnumUserPromptPromptType.ADA,
                    ).apply {
                        ui_origin = TsmEnumUserPromptUiOrigin.EVENT
                    },
                )
                checkoutController.adaWarningAcked = false
            }
        } else {
            // always restore the click listener back
            _binding!!.verticalListingsListView.setListener(verticalListingListListener)
        }
    }

    companion object {
        /**
         * Identifies results coming back from the presales screen.
         */
        private const val REQUEST_CODE_PRESALES = 4215
        /**
         * The presales result that means the user accepted and checkout should proceed.
         */
        private const val RESULT_CODE_PRESALES_CHECKOUT = 5632
    }
}
