package com.galrotro.android.event.ui.hybrid

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.ui.EventInfoWindowHandler
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.event.view.databinding.FragmentMapboxEventHybridBinding
import com.galrotro.maps.mapbox.hybrid.HybridMapView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class HybridMapboxUiEventFragment :
    BaseGalroTroFragment(),
    PresalesContract.Listener {
    companion object {
        @JvmField
        val TAG: String = HybridMapboxUiEventFragment::class.java.simpleName
    }

    var _binding: FragmentMapboxEventHybridBinding? = null
    /**
     * Throws if read while _binding is null.
     */
    private val binding get() = _binding!!


    @Inject
    lateinit var infoWindowHandler: EventInfoWindowHandler

    var navigation: Navigation? = null

    val hybridPillController = HybridPillController()

    val uiDisposables = CompositeDisposable()

    /**
     * A BehaviorRelay replays the latest list to each new subscriber and never terminates.
     */
    val listingsRelay: BehaviorRelay<List<Listing>> = BehaviorRelay.create()

    override fun onStop() {
        infoWindowHandler.openWindowDelegate = null

        eventExtraHandler.errorStateDelegate = null

        // clear() rather than dispose() keeps each composite usable, so the controllers can add
        // new subscriptions after the fragment starts again.
        binding.bottomSheetController.filtersController.compositeDisposable.clear()
        binding.bottomSheetController.quantityController.compositeDisposable.clear()
        binding.bottomSheetController.packagesController.compositeDisposable.clear()
        binding.bottomSheetController.sortMethodController.compositeDisposable.clear()


        hybridPillController.disposables.clear()

        val galrotroMap: HybridMapView = binding.galrotroMap
        galrotroMap.logDebug("onStop()")
        galrotroMap.binding.mapView.onStop()

        // Reset the access code state and drop its subscriptions
        val accessCodeController = binding.bottomSheetController.accessCodeController
        // Only isLoading changes; copy keeps the other access code props as they were.
        accessCodeController.props = accessCodeController.props.copy(isLoading = false)
        accessCodeController.compositeDisposable.clear()

        super.onStop()

        // AutoDispose ends this subscription at the lifecycle event matching the point where it
        // subscribed.
        lifecycleBoundEvent()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(Consumer { event -> (activity as? HybridHost)?.receiveMapEvent(event) })
    }

    /**
     * The disposable is also returned so the caller can dispose it early.
     */
    fun registerDisposable(function: () -> Disposable): Disposable =
        function().also { uiDisposables.add(it) }

    /**
     * Throws IllegalArgumentException when navigation is null.
     */
    fun requireNavigation(): Navigation =
        navigation
            ?: throw IllegalArgumentException("Navigation requested when navigation wasn't set up")

    fun setListings(list: List<Listing>) {
        logger.d(TAG, "Updating listingsRelay with new listings list, count: ${list.size}")
        listingsRelay.accept(list)
    }
}
