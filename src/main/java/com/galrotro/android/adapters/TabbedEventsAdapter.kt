package com.galrotro.android.adapters

import android.view.View
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView
import com.galrotro.android.ui.adapter.recycler.holder.TypedHolder
import com.galrotro.android.ui.fragments.TabbedEventsTrackedChangedListener
import com.galrotro.api.model.TrackedEvent

abstract class TabbedEventsAdapter<ViewType>(
  list: ArrayList<TrackedEvent>,
  val onEventTrackedChangedListener: TabbedEventsTrackedChangedListener
) : BaseRecyclerAdapter<TrackedEvent, TypedHolder<ViewType>>(
  list
) where ViewType : View?, ViewType : AdapterItemView<TrackedEvent> {
  /**
   * The event id is the stable item id, so the same event listed twice would produce duplicate
   * ids.
   */
  override fun getItemId(position: Int): Long {
    return items[position].event.id
  }
}
