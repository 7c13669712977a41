/*
 * Runs one deferred UI action chosen by classId on two untyped arguments, which each branch casts
 * to the types it expects: 0 fills the autocomplete search field, 1 and 2 animate an
 * ActionHeader's height using a parent width, 3 commits a picked city location, and any other
 * value attaches the tracking dashboard adapter. Wrong argument types for the id fail with
 * ClassCastException when run executes, not when the runnable is built.
 */
package com.galrotro.android.ui.fragments

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import arrow.core.toOption
import com.galrotro.android.ui.views.ActionHeader
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.rx.RxUtils
import com.galrotro.android.location.controller.LocationSource
import com.galrotro.domain.common.model.CityLocation
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class AutocompleteFragmentPairRunnable(
    private val classId: Int,
    private val first: Any,
    private val second: Any
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                val fragment = first as AutocompleteFragment
                val query = second as String
                fragment.editSearch.setText(query)
            }
            1 -> {
                val action_header = first as ActionHeader
                val coordinatorLayout = second as CoordinatorLayout
                AnimationUtils.animateExpandHeight(action_header, coordinatorLayout.width, null)
            }
            2 -> {
                val action_header = first as ActionHeader
                val fragment = second as LocationPickerFragment
                // The width is read when run executes, so the root must be laid out by then or it
                // reads zero.
                AnimationUtils.animateExpandHeight(action_header, fragment.binding.layoutRoot.width, null)
            }
            3 -> {
                val fragment = first as LocationPickerFragment
                val location = second as CityLocation
                // Store the chosen location as recent, then apply it as user input
                fragment.recentLocationsStore.addLocation(location)
                    .subscribeOn(fragment.rxSchedulerFactory.io())
                    .observeOn(fragment.rxSchedulerFactory.main())
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment)))
                    .subscribe(fragment.getLocationsObserver())
                // The fragment's current location subscription is disposed before the user's
                // location is set and any registered listener is told of the choice.
                RxUtils.safeDispose(fragment.locationSubscription)
                fragment.locationController.setLocation(location.toOption(), LocationSource.USER_INPUT)
                fragment.listener?.onLocationSelected(location)
            }
            else -> {
                val recycler_view = first as RecyclerView
                val fragment = second as TrackingDashboardFragment
                // The adapter is attached only on the first run; later runs keep the existing
                // adapter and only recompute item decorations.
                if (recycler_view.adapter == null) {
                    recycler_view.adapter = fragment.trackingDashboardListController.adapter
                }
                recycler_view.invalidateItemDecorations()
            }
        }
    }
}
