package com.galrotro.android.event.ui.hybrid

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.event.analytics.LegacyListingFiltersAnalytics
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.ui.hybrid.listing.ListingSortOptions
import com.galrotro.android.event.ui.hybrid.listing.filters.ComposeListingFiltersController
import com.galrotro.android.event.ui.hybrid.listing.filters.ComposePackageSelectController
import com.galrotro.android.event.ui.hybrid.listing.filters.ComposeQuantitySelectController
import com.galrotro.android.event.ui.hybrid.listing.filters.ComposeSortMethodController
import com.galrotro.android.event.ui.hybrid.listing.vertical.HybridUiPresentation
import com.galrotro.android.playstoreprompt.PlayStoreReviewController
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.view.databinding.FragmentMapboxEventHybridBinding
import com.galrotro.maps.AccessCodeProvider
import com.galrotro.maps.HybridListingToBucketMapper
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.hybrid.HybridListingFiltersController
import com.galrotro.maps.hybrid.HybridMapDataController
import com.galrotro.maps.mapbox.hybrid.HybridListingsPackagesController
import com.galrotro.maps.mapbox.hybrid.HybridMapModelConverter
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import javax.inject.Inject

class HybridMapboxUiEventFragment : BaseGalroTroFragment(), PresalesContract.Listener {

    private var _binding: FragmentMapboxEventHybridBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateCustomView assigns _binding.
     */
    private val binding: FragmentMapboxEventHybridBinding get() = _binding!!

    /**
     * Not injected, so this must be assigned before onCreateCustomView runs, or the first access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presentation: HybridUiPresentation

    @Inject
    lateinit var mapDataController: HybridMapDataController

    @Inject
    lateinit var listingFiltersController: HybridListingFiltersController

    @Inject
    lateinit var listingToBucketMapper: HybridListingToBucketMapper

    @Inject
    lateinit var listingsPackagesController: HybridListingsPackagesController

    @Inject
    lateinit var eventAnalytics: HybridEventAnalytics

    @Inject
    lateinit var listingFiltersAnalytics: LegacyListingFiltersAnalytics

    @Inject
    lateinit var listingSortOptions: ListingSortOptions

    @Inject
    lateinit var pricingHelper: PricingHelper

    @Inject
    lateinit var mapModelConverter: HybridMapModelConverter

    @Inject
    lateinit var playStoreReviewController: PlayStoreReviewController

    @Inject
    lateinit var presaleAccessCodeDependencies: ComposeAccessCodeController.Dependencies

    @Inject
    lateinit var accessCodeProvider: AccessCodeProvider

    @Inject
    lateinit var composeListingFiltersControllerDependencies: ComposeListingFiltersController.Dependencies

    private val hybridPillController = HybridPillController()
    private val quantityListener = object : QuantityListener {
        override fun onQuantityChanged(quantity: Int?) {
            listingFiltersController.setQuantity(quantity)
        }
    }
    /**
     * BehaviorRelay replays its latest Event to each new subscriber, so the pill controller,
     * package controller and map view share one current event whenever they subscribe.
     */
    private val eventRelay = BehaviorRelay.create<Event>()
    /**
     * Shared with the pill controller, which reads the latest price from it.
     */
    private val lastPriceRelay = BehaviorRelay.create<CurrentMinMaxPrice>()
    private val sortMethodChangedListener = object : SortMethodChangedListener {
        override fun onSortMethodChanged(sortMethod: String?) {
            listingFiltersController.setSortMethod(sortMethod)
        }
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentMapboxEventHybridBinding.inflate(layoutInflater)

        // The subscription is held in presentation.disposables, so its lifetime follows the
        // presentation, not this view. Rendering is moved to the main scheduler because render
        // touches views.
        presentation.disposables.add(
            presentation.renderRelay
                .observeOn(rxSchedulerFactory2.main())
                .subscribe(::render)
        )
        presentation.mapActionZoomOut = binding.hybridMapView::zoomOut
        // Clearing the selected marker is done by setting the selected geometry to null.
        presentation.mapActionClearSelectedMarker = { presentation.setSelectedGeometry(null) }

        binding.hybridBottomSheetContainer.filtersController.dependencies = composeListingFiltersControllerDependencies
        // A fresh binding is inflated on each call, so these dependencies are replaced with ones
        // pointing at the current toolbar.
        hybridPillController.dependencies = HybridPillController.Dependencies(
            listingFiltersController = listingFiltersController,
            listingsPackagesController = listingsPackagesController,
            hybridUiToolbar = binding.hybridUiToolbar,
            lastPriceRelay = lastPriceRelay,
            eventAnalytics = eventAnalytics,
            eventRelay = eventRelay,
            resources = resources,
            accessCodeProvider = accessCodeProvider
        )

        // Fails fast with an IllegalStateException if dependencies were already set on this view.
        check(binding.hybridBottomSheetContainer.quantityController.dependencies == null) {
            "Dependencies must only be set once on this view"
        }
        binding.hybridBottomSheetContainer.quantityController.dependencies = ComposeQuantitySelectController.Dependencies(
            listingFiltersController = listingFiltersController,
            clearAllAction = {
                listingFiltersController.clearQuantityFilter()
            },
            onActiveChange = { isActive ->
                if (!isActive) hybridPillController.deactivate()
            }
        )
        // Forwards every quantity change, including null, straight into the filters controller.
        binding.hybridBottomSheetContainer.quantityController.listener = quantityListener

        check(binding.hybridBottomSheetContainer.packagesController.dependencies == null) {
            "Dependencies must only be set once on this view"
        }
        binding.hybridBottomSheetContainer.packagesController.dependencies = ComposePackageSelectController.Dependencies(
            listingFiltersController = listingFiltersController,
            listingsPackagesController = listingsPackagesController,
            listingFiltersAnalytics = listingFiltersAnalytics,
            eventRelay = eventRelay,
            eventAnalytics = eventAnalytics,
            clearAllAction = {
                listingFiltersController.setPackageOfferIds(null)
            },
            onActiveChange = { isActive ->
                if (!isActive) hybridPillController.deactivate()
            }
        )

        check(binding.hybridBottomSheetContainer.sortMethodController.dependencies == null) {
            "Dependencies must only be set once on this view"
        }
        binding.hybridBottomSheetContainer.sortMethodController.dependencies = ComposeSortMethodController.Dependencies(
            listingFiltersController = listingFiltersController,
            mapDataController = mapDataController,
            sortOptions = listingSortOptions,
            clearAction = {
                listingFiltersController.clearSortMethod()
            },
            onActiveChange = { isActive ->
                if (!isActive) hybridPillController.deactivate()
            }
        )
        // Sort method changes, including null, go straight to the filters controller.
        binding.hybridBottomSheetContainer.sortMethodController.listener = sortMethodChangedListener

        binding.hybridMapView.setLogger(logger)

        // Setup the map with all it's necessary controllers/converters
        binding.hybridMapView.mapDataController = mapDataController
        binding.hybridMapView.bucketMapper = listingToBucketMapper
        binding.hybridMapView.pricingHelper = pricingHelper
        binding.hybridMapView.mapModelConverter = mapModelConverter
        binding.hybridMapView.eventRelay = eventRelay

        // This runs after every map field above is assigned, so the subscription starts with all
        // of them in place. If the view is not yet attached, no subscription starts here.
        if (ViewCompat.isAttachedToWindow(binding.hybridMapView)) {
            binding.hybridMapView.subscribeToMapData()
        }

        // Taps are debounced with a 1000L window, so rapid repeats do not send several ZoomReset
        // events.
        binding.fabZoomReset.setDebounceOnClickListener(1000L) {
            mapDataController.notifyEvent(MapUiEvent.ZoomReset)
        }

        binding.hybridBottomSheetContainer.accessCodeController.dependencies = presaleAccessCodeDependencies

        return binding.root
    }

    override fun onCreate() {
        playStoreReviewController.setOnValidScreen()
    }

    override fun onClickToBrowser(event: Event) {
        // The event URL is parsed as is and handed to web navigation.
        val eventUri = Uri.parse(event.url)
        requireNavigation().webUri.navigateToWebUri(requireActivity(), eventUri, ::openWebUri)
    }
}
