/*
 * A vertical filter row whose location text passes taps to its Listener. Dependencies are injected
 * in init. A location-updates subscription is opened each time the view is attached to a window
 * and disposed on detach, so it lives only while the view is on screen.
 */
package com.galrotro.android.ui.views.discovery.filter

import android.content.Context
import androidx.appcompat.widget.LinearLayoutCompat
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.subcomponents.ViewComponent
import com.galrotro.android.databinding.ViewDiscoveryFilterLocationBinding
import com.galrotro.android.discovery.filter.DiscoveryFilter
import com.galrotro.android.discovery.filter.DiscoveryFilterView
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.rx.RxUtils
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.utilities.layoutInflater
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class DiscoveryFilterViewLocation(context: Context) : DiscoveryFilterView<DiscoveryFilter.DiscoveryFilterLocation>, LinearLayoutCompat(context, null, 0) {

    interface Listener {
        fun onClickLocation()
    }

    /**
     * Declared before the init block, so textLocation is already inflated when init sets its click
     * listener.
     */
    val binding = ViewDiscoveryFilterLocationBinding.inflate(layoutInflater(), this)

    var listener: Listener? = null

    /**
     * Null until the first attach, and each attach replaces it with a new subscription.
     */
    private var locationDisposable: Disposable? = null

    @Inject
    lateinit var locationController: LegacyLocationController

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject
    lateinit var analytics: Analytics

    override fun initialize(filters: DiscoveryFilter) {

    }

    init {
        // Injection is skipped in the layout editor preview.
        if (isInEditMode.not()) {
            (GalroTroDaggerUtils.getViewComponent(context, null) as ViewComponent).inject(this)
        }

        orientation = VERTICAL

        binding.textLocation.setOnClickListener {
            // Taps are dropped while no listener is set.
            listener?.onClickLocation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeOn makes the subscriber run on the main thread rather than the thread that emits
        // the update.
        locationDisposable = locationController.observeLocationUpdates()
            .observeOn(rxSchedulerFactory.main())
            .subscribe { }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RxUtils.safeDispose(locationDisposable)
    }
}
