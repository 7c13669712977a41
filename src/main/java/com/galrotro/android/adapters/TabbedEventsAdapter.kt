/*
 * Base recycler adapter for tracked events in which every row is a TrackingEventView with tracking
 * turned on. Creating a holder gives the new view the shared tracking-changed listener, then asks
 * the subclass through getView for the view's own listener. Binding is left to
 * BaseRecyclerAdapter, and row ids are event ids.
 */
package com.galrotro.android.adapters

import android.view.View
import android.view.ViewGroup
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView
import com.galrotro.android.ui.adapter.recycler.holder.TypedHolder
import com.galrotro.android.ui.interfaces.OnEventTrackedChangedListener
import com.galrotro.android.ui.views.tracking.TrackingEventView
import com.galrotro.api.model.TrackedEvent

abstract class TabbedEventsAdapter<ViewType>(
  list: ArrayList<TrackedEvent>,
  val onEventTrackedChangedListener: OnEventTrackedChangedListener
) : BaseRecyclerAdapter<TrackedEvent, TypedHolder<ViewType>>(
  list
) where ViewType : View, ViewType : AdapterItemView<TrackedEvent> {
  override fun getItemId(position: Int): Long {
    return items[position].event.id
  }

  /** The listener the owner gives each new event view. */
  abstract fun getView(trackingEventView: TrackingEventView): TrackingEventView.Listener

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypedHolder<ViewType> {
    val view = TrackingEventView(parent.context)
    view.trackingEnabled = true
    view.onEventTrackedChangedListener = onEventTrackedChangedListener
    // getView receives the view after its other fields are set, so the subclass can read them
    // while building the listener.
    view.listener = getView(view)
    // Unchecked: ViewType must be TrackingEventView or a supertype of it.
    @Suppress("UNCHECKED_CAST")
    return TypedHolder(view as ViewType)
  }
}
