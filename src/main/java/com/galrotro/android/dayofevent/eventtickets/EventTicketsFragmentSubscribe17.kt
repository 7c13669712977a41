/*
 * Sets up the custom background for tickets whose display layout is LAYERED_IMAGE; other layouts
 * are ignored. It decides whether sensor events are needed, finds or creates the background view
 * under the root, hands it the content together with a source of sensor data, and removes the
 * slant decoration from the ticket list. The input must be a Some holding an EventTicketContent,
 * otherwise a cast throws.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.asLiveData
import arrow.core.Some
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCustomTicketsBackgroundViewBehavior
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView
import com.galrotro.android.dayofevent.ui.view.shouldDisplayLayeredImages
import com.galrotro.android.ui.utilities.WindowUtils
import com.galrotro.domain.common.model.tickets.EventTicketContent
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfoLayout

internal class EventTicketsFragmentSubscribe17(private val eventTicketsFragment: EventTicketsFragment) :
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        (p1 as Some<*>).let { some ->
            (some.t as EventTicketContent).let { eventTicketContent ->
                if (eventTicketContent.displayInfo?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE) {

                    // The layout test repeats the outer one, so the flag comes down to whether the
                    // context can show the given layers.
                    eventTicketsFragment.shouldListenToSensorEvents = eventTicketsFragment.requireContext().applicationContext.let { context ->
                        eventTicketContent.displayInfo?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE &&
                            context.shouldDisplayLayeredImages(eventTicketContent.displayInfo?.images?.layers)
                    }

                    val eventTicketsCustomTicketsBackgroundViewTag = "EventTicketsBackgroundCustomTicketsView"

                    // Adds the background view once, just behind the swipe refresh layout
                    (eventTicketsFragment.view as? ViewGroup)?.findViewWithTag<View>(eventTicketsCustomTicketsBackgroundViewTag)
                        ?: EventTicketsBackgroundCustomTicketsView(
                            eventTicketsFragment.requireContext(),
                            eventTicketsFragment.activity?.window?.let { window ->
                                WindowUtils.getStatusBarHeight(window)
                            } ?: 0,
                            eventTicketsFragment.activity?.windowManager?.let { windowManager ->
                                val realSize = Point()
                                // Full display height in pixels including system decorations; with
                                // no activity both this and the status bar height become 0.
                                windowManager.defaultDisplay.getRealSize(realSize)
                                realSize.y
                            }?.toFloat() ?: 0f
                        ).apply {

                            // The tag lets later emissions find this view and reuse it. It is
                            // inserted at the index of swipeRefresh minus one, e.g. 2 gives 1;
                            // when swipeRefresh is at 0 the index is -1, which ViewGroup takes as
                            // the end.
                            this.tag = eventTicketsCustomTicketsBackgroundViewTag

                            (eventTicketsFragment.view as? ViewGroup)?.also { rootView ->
                                rootView.addView(
                                    this,
                                    rootView.indexOfChild(eventTicketsFragment.binding.swipeRefresh) -
                                        1,
                                    CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                                        .apply {
                                            behavior = EventTicketsCustomTicketsBackgroundViewBehavior(
                                                context
                                            )
                                        }
                                )
                            }
                        }
                        .setData(eventTicketContent) {
                            // setData runs for both new and reused views on each emission, and the
                            // sensor data flow is handed over as LiveData.
                            eventTicketsFragment.sensorManagerShareDelegate.sensorData.asLiveData()
                        }

                    // Runs on every layered image emission, after the background is in place.
                    eventTicketsFragment.binding.recyclerEventTickets.removeItemDecoration(eventTicketsFragment.slantItemDecoration)
                }
            }
        }

        return Unit
    }
}
