/*
 * Shows a Lyft ride button and hands its load results to a listener as one cost-and-ETA pair.
 * loadLyftData configures the button and installs LoadLyftDataCallback, which writes to costRelay
 * and etaRelay. While the view is attached, a zip of those relays calls Listener.onLyftDataLoaded,
 * with None turned into null. Dependencies are injected at construction, except in layout preview.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import arrow.core.Option
import com.lyft.lyftbutton.RideParams
import com.lyft.networking.ApiConfig
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetViewInjector
import com.galrotro.android.dayofevent.widgets.directions.R
import com.galrotro.android.dayofevent.widgets.directions.databinding.SgMapWidgetLyftViewBinding
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.uber.autodispose.android.ViewScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

/**
 * The Disposable from subscribe is unused because autoDispose ends the subscription with the
 * view's scope.
 */
@SuppressLint("CheckResult")
class MapWidgetLyftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    interface Listener {
        fun onLyftDataLoaded(costEstimate: LyftCostEstimate?, eta: LyftEta?)
        fun onClickLyft()
    }

    /**
     * Behavior relays keep their latest value, so a subscription made on a later attach starts
     * from the last cost and ETA.
     */
    internal val costRelay = BehaviorRelay.create<Option<LyftCostEstimate>>()
    internal val etaRelay = BehaviorRelay.create<Option<LyftEta>>()
    val binding: SgMapWidgetLyftViewBinding
    var previousCostText: CharSequence? = null
    var previousEtaText: CharSequence? = null
    var listener: Listener? = null
    @Inject
    lateinit var imageLoader: SgImageLoader

    init {
        // The layout is inflated into this view before binding, since bind looks the child views
        // up in it.
        layoutInflater().inflate(R.layout.sg_map_widget_lyft_view, this)
        binding = SgMapWidgetLyftViewBinding.bind(this)
        // Start with only the get-a-ride text shown; showGetARideOnly restores this same state.
        binding.getARideText.isVisible = true
        binding.priceText.isGone = true
        binding.timeEstimate.isGone = true

        // Editor previews skip Dagger injection, so imageLoader stays uninitialised there.
        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(context, MapWidgetViewInjector.COMPONENT_NAME) as MapWidgetViewInjector).inject(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Zip pairs cost and ETA values in arrival order, so the listener fires once per pair and
        // waits until both relays have a value. autoDispose ends this subscription when the view
        // detaches, and each attach subscribes again.
        Observables
            .zip(costRelay, etaRelay)
            .autoDispose(ViewScopeProvider.from(this))
            .subscribe {
                listener?.onLyftDataLoaded(
                    costEstimate = it.first.orNull(),
                    eta = it.second.orNull()
                )
            }
    }

    /**
     * Loads the Lyft estimates for a ride from location to the widget's destination; the results
     * reach costRelay and etaRelay through LoadLyftDataCallback.
     */
    fun loadLyftData(lyftWidget: WidgetsResponse.Widget.Directions.Data.Lyft, location: LatLonLocation?) {
        // A missing destination or user location falls back to 0.0, 0.0 coordinates.
        val destination = lyftWidget.location?.coordinates
        binding.buttonLyft.setApiConfig(ApiConfig(lyftWidget.token))
        binding.buttonLyft.setRideParams(
            RideParams.Builder()
                .setPickupLocation(location?.lat ?: 0.0, location?.lon ?: 0.0)
                .setDropoffLocation(destination?.lat ?: 0.0, destination?.lon ?: 0.0)
                .build()
        )
        binding.buttonLyft.setResultLoadedCallback(LoadLyftDataCallback(this))
        binding.buttonLyft.load()
    }

    fun showGetARideOnly() {
        binding.getARideText.isVisible = true
        binding.priceText.isGone = true
        binding.timeEstimate.isGone = true
    }
}
