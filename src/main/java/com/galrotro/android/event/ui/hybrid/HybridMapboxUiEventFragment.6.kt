package com.galrotro.android.event.ui.hybrid

import android.os.Bundle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.ui.hybrid.listing.vertical.HybridUiPresentation
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.view.databinding.FragmentMapboxEventHybridBinding
import com.galrotro.maps.mapbox.hybrid.UnavailableListingsController
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class HybridMapboxUiEventFragment :
    BaseGalroTroFragment(),
    PresalesContract.Listener {

    private var _binding: FragmentMapboxEventHybridBinding? = null

    lateinit var presentation: HybridUiPresentation

    @Inject
    lateinit var unavailableListingsController: UnavailableListingsController

    val uiDisposables = CompositeDisposable()

    val eventRelay: BehaviorRelay<Event> = BehaviorRelay.create()

    val listingsRelay: BehaviorRelay<List<Listing>> = BehaviorRelay.create()

    override fun onDestroyView() {
        // Assumes the view exists; a null binding throws here.
        val galrotroMap = _binding!!.galrotroMap
        galrotroMap.logDebug("onDestroy()")
        // Detach the map listeners before the map view is destroyed
        galrotroMap.mapboxMap.value?.map?.let { map ->
            map.removeOnCameraMoveListener(galrotroMap.cameraMoveListener)
            map.removeOnMapClickListener(galrotroMap.mapClickListener)
            map.setOnInfoWindowClickListener(null)
        }
        galrotroMap.binding.mapView.removeOnDidFailLoadingMapListener(galrotroMap.onDidFailLoadingMapListener)
        galrotroMap.binding.mapView.removeOnDidFinishRenderingFrameListener(galrotroMap.onDidFinishRenderingFrameListener)
        galrotroMap.binding.mapView.setOnTouchListener(null)
        galrotroMap.mapDataDisposable.clear()
        // Tells subscribers styling is unavailable now that the map view goes away.
        galrotroMap.runtimeStylingAvailable.accept(false)
        // Runs only after every listener is detached, so no callback reaches a torn-down map;
        // destroyed is set after it.
        galrotroMap.binding.mapView.onDestroy()
        galrotroMap.destroyed = true
        // Keeps the presentation from calling into the destroyed map.
        presentation.mapActionZoomOut = null
        presentation.mapActionClearSelectedMarker = null
        // clear() rather than dispose() keeps the composite usable for subscriptions made once the
        // view is recreated.
        uiDisposables.clear()

        _binding = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        val galrotroMap = _binding!!.galrotroMap
        galrotroMap.logDebug("onLowMemory()")
        galrotroMap.binding.mapView.onLowMemory()
    }

    override fun onNonAllowedDismissal() {
        requireNavigation().endEventScreen()
    }

    override fun onPause() {
        val galrotroMap = _binding!!.galrotroMap
        galrotroMap.logDebug("onPause()")
        // Pauses the map before the fragment; onResume resumes it after super.
        galrotroMap.binding.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Drop listings that have become unavailable
        val context = listingsRelay.value
        // Null until a listing list has been accepted, in which case there is nothing to filter.
        if (context != null) {
            setListings(
                context.filter {
                    !unavailableListingsController.unavailableListingIds.contains(it.id)
                }
            )
        }

        val galrotroMap = _binding!!.galrotroMap
        galrotroMap.logDebug("onResume()")
        galrotroMap.binding.mapView.onResume()

        // BehaviorRelay replays its latest event, so setEvent runs at once if an event is already
        // known.
        registerDisposable {
            eventRelay.subscribe(::setEvent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val galrotroMap = _binding!!.galrotroMap
        galrotroMap.logDebug("onSaveInstanceState()")
        galrotroMap.binding.mapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

}
