package com.galrotro.android.event.ui.hybrid

import android.annotation.SuppressLint
import android.os.Parcelable
import android.util.TypedValue
import androidx.core.view.isVisible
import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.dagger.subcomponents.HybridMapboxEventFragmentComponent
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.domain.common.model.event.Event
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.maps.AccessCodeProvider
import com.galrotro.maps.hybrid.HybridListingFiltersController
import com.galrotro.maps.hybrid.HybridMapDataController
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

public class HybridMapboxUiEventFragment : BaseGalroTroFragment(), PresalesContract.Listener {

    public interface Host {
        public fun buildFragmentInjector(
            accessCodeHelperListener: AccessCodeHelperListener
        ): HybridMapboxEventFragmentComponent
    }

    public var _binding: FragmentMapboxEventHybridBinding? = null

    // Shows the access code error once the provider has answered
    public val accessCodeHelperListener = object : AccessCodeHelperListener {
        override fun onAccessCodeResponse() {
            processAccessCodeResponse()
        }
    }
    /**
     * BehaviorRelay replays the latest event, so take(1) on it gets the current event at once, or
     * waits for the first one.
     */
    public val eventRelay: BehaviorRelay<Event> = BehaviorRelay.create()
    /**
     * None means no listing is highlighted.
     */
    public val highlightedListingRelay: BehaviorRelay<Option<Listing>> = BehaviorRelay.create()

    @Inject
    public lateinit var mapDataController: HybridMapDataController
    @Inject
    public lateinit var listingFiltersController: HybridListingFiltersController

    @Inject
    public lateinit var accessCodeProvider: AccessCodeProvider

    @Inject
    public lateinit var crashReporter: CrashReporter

    @Inject
    public lateinit var eventAnalytics: HybridEventAnalytics

    @Inject
    public lateinit var eventExtraHandler: EventExtraHandler

    @Inject
    public lateinit var rxSchedulerFactory2: RxSchedulerFactory2

    public lateinit var listingListBottomSheetBehavior: HybridEventVerticalListingsBehavior

    public val hybridPillController: HybridPillController = HybridPillController()


    override fun createInitialState(): Parcelable = FragmentState()

    override fun generateFragmentComponent(provider: Any): Any {
        // Looks for a Host on this fragment, then on each parent fragment, then on the activity
        val visited = ArrayList<Class<*>>()
        visited.add(HybridMapboxUiEventFragment::class.java)
        // Host lookup starts with this fragment, then walks up through parent fragments and stops
        // at the first one that provides a Host.
        var host: Any? = (this as? InstanceProvider)?.provideInstance(Host::class.java)
        if (host == null) {
            var parent = parentFragment
            while (true) {
                // With no parent left, the activity is the last place to look, and it may also
                // return null.
                if (parent == null) {
                    host = (activity as? InstanceProvider)?.provideInstance(Host::class.java)
                    break
                }
                // Each fragment checked is recorded so the failure message can list the whole
                // chain.
                visited.add(parent.javaClass)
                val parentHost: Any? = (parent as? InstanceProvider)?.provideInstance(Host::class.java)
                if (parentHost != null) {
                    host = parentHost
                    break
                }
                parent = parent.parentFragment
            }
        }
        // Throws IllegalArgumentException naming every class checked, for example
        // "HybridMapboxUiEventFragment, OuterFragment".
        requireNotNull(host) {
            "Required instance was not found; visited " + visited.joinToString(", ") { it.simpleName }
        }
        // The component is built with this fragment's listener so access code answers reach
        // processAccessCodeResponse.
        return (host as Host).buildFragmentInjector(accessCodeHelperListener)
    }

    @SuppressLint("AutoDispose", "CheckResult")
    public fun closeSelectedMarkerListings(): Boolean {
        // take(1) applies the mode change once to the map and then ends the subscription.
        _binding!!.galrotroMap
            .mapboxMap
            .take(1L)
            .subscribe {
                it.updateTappedMapMode(false)
            }

        // The map mode and the highlight are reset even when the selected-marker list is already
        // hidden.
        highlightedListingRelay.accept(None)

        val selectedListingsView = _binding!!.verticalSelectedMarkerListingsListView
        val listingsView = _binding!!.verticalListingsListView

        // Returns true only when it switched from the selected-marker list back to the full list.
        if (selectedListingsView.isVisible) {
            listingsView.isVisible = true
            selectedListingsView.isVisible = false
            return true
        }

        return false
    }

    public fun collapseListingsList() {
        if (_binding!!.verticalListingsListView.isVisible) {
            _binding!!.verticalListingsListView.scrollToPosition()
        }

        if (_binding!!.verticalSelectedMarkerListingsListView.isVisible) {
            _binding!!.verticalSelectedMarkerListingsListView.scrollToPosition()
        }

        listingListBottomSheetBehavior.state = HybridEventVerticalListingsBehavior.PositionalState.COLLAPSED
    }


    /**
     * Lazy because resources need an attached context; at density 2.0 this is 48f pixels.
     */
    public val dp24: Float by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics)
    }

    public fun handleListingClick(listing: Listing) {
        val hybridState = requireNotNull(fragmentState) as FragmentState
        // The viewed listing id is stored before checkout starts.
        fragmentState = hybridState.copy(
            currentViewedListingId = listing.id
        )

        // Venue config and geometry are read at click time, not when the event arrives.
        val venueConfig = _binding!!.galrotroMap.venueConfig
        val mapGeometry = _binding!!.galrotroMap.mapGeometry
        registerDisposable {
            eventRelay
                .take(1)
                .subscribe { event ->
                    eventExtraHandler.startCheckout(requireActivity(), event, listing, venueConfig, mapGeometry)
                }
        }
    }

    public fun hidePackagesDialog() {
        val hybridState = requireNotNull(fragmentState) as FragmentState
        // Analytics are sent only if the state says the panel is showing, but the panel is hidden
        // in every case.
        if (hybridState.isShowingPackages) {
            registerDisposable {
                // The pill relay is cut to one value so combineLatest emits only once; the close
                // event is sent only if a packages pill exists.
                Observable
                    .combineLatest(
                        eventRelay,
                        hybridPillController
                            .pillViewModelRelay
                            .take(1)
                            .map { pillViewModels -> pillViewModels.filter { it.pill.data is PackagesPillData } }
                            .map { pillViewModels -> pillViewModels.firstOrNull()?.pill.toOption() },
                        BiFunction { event, currentPill -> event to currentPill }
                    )
                    .take(1)
                    .subscribe { (event, currentPill) ->
                        currentPill.orNull()?.let {
                            eventAnalytics.eventPackagesFilterButtonClosed(event, it)
                        }
                    }
            }

            registerDisposable {
                // Sends the packages filter values together with the current event, once.
                Observable
                    .combineLatest(
                        eventRelay,
                        listingFiltersController.packages(),
                        BiFunction { event, packageFilters -> event to packageFilters }
                    )
                    .take(1)
                    .subscribe { (event, packageFilters) ->
                        eventAnalytics.eventPackagesFilterSheetHidden(event, packageFilters)
                    }
            }
        }

        with(_binding!!.bottomSheetController.packagesController) {
            props = props.copy(
                isVisible = false
            )
        }
    }

    public fun hideQuantityDialog() {
        val hybridState = requireNotNull(fragmentState) as FragmentState
        // The close event is sent only when the state says the panel is showing and a quantity
        // pill exists.
        if (hybridState.isShowingQuantity) {
            registerDisposable {
                Observable
                    .combineLatest(
                        eventRelay,
                        hybridPillController
                            .pillViewModelRelay
                            .take(1)
                            .map { pillViewModels -> pillViewModels.filter { it.pill.data is QuantityPillData } }
                            .map { pillViewModels -> pillViewModels.firstOrNull()?.pill.toOption() },
                        BiFunction { event, dataPill -> event to dataPill }
                    )
                    .take(1)
                    .subscribe { (event, dataPill) ->
                        dataPill.orNull()?.let {
                            eventAnalytics.eventQuantityFilterButtonClosed(event, it)
                        }
                    }
            }
        }

        with(_binding!!.bottomSheetController.quantityController) {
            props = props.copy(
                isVisible = false
            )
        }
    }

    private fun processAccessCodeResponse() {
        val hybridState = requireNotNull(fragmentState) as FragmentState
        // The snackbar needs a non-empty last code, the snackbar flag and an error, all at once.
        if (hybridState.lastAccessCode.isNotNullOrEmpty() && hybridState.showAccessCodeSnackbar &&
            hybridState.hasAccessCodeError
        ) {
            ViewUtils.makeErrorSnackbar(
                _binding!!.layoutCoordinator,
                getString(2131951657, hybridState.lastAccessCode),
                0
            ).show()
            // The provider's code is cleared only after the error has been shown.
            accessCodeProvider.clearAccessCode()
        }
    }

    private fun showPackagesDialog() {
        val hybridState = requireNotNull(fragmentState) as FragmentState
        // Props are changed only when the state does not already mark the panel as showing.
        if (!hybridState.isShowingPackages) {
            with(_binding!!.bottomSheetController.packagesController) {
                props = props.copy(
                    isVisible = true
                )
            }
        }
    }

    private fun showSortMethodDialog() {
        val hybridState = requireNotNull(fragmentState) as FragmentState
        if (!hybridState.isShowingSortMethod) {
            with(_binding!!.bottomSheetController.sortMethodController) {
                props = props.copy(
                    isVisible = true
                )
            }
        }
    }
}
