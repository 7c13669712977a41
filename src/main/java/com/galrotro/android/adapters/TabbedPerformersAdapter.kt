/*
 * Base recycler adapter for tracked performers whose row views are built by the subclass through
 * getView. Creating a holder only wraps that view. Binding writes the performer into the view's
 * data, and row ids are performer ids. The Listener is stored for the subclass and owner to use
 * and is not called here.
 */
package com.galrotro.android.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView
import com.galrotro.android.ui.adapter.recycler.holder.TypedHolder
import com.galrotro.api.model.TrackedPerformer

abstract class TabbedPerformersAdapter<ViewType>(
  list: ArrayList<TrackedPerformer>,
  val onPerformerTrackedChangedListener: Listener<ViewType>
) : BaseRecyclerAdapter<TrackedPerformer, TypedHolder<ViewType>>(
  list
) where ViewType : View, ViewType : AdapterItemView<TrackedPerformer> {
  override fun getItemId(position: Int): Long {
    return items[position].performer.id
  }

  override fun onBindViewHolder(
    vh: TypedHolder<ViewType>,
    item: TrackedPerformer
  ) {
    with(vh) {
      // The whole performer is set on each bind, so a recycled view shows the new item.
      view.data = item
    }
  }

  /** Builds a performer view; the owner sets its listener. */
  abstract fun getView(context: Context): ViewType

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypedHolder<ViewType> {
    return TypedHolder(getView(parent.context))
  }

  /** Told when a performer's tracking is switched from its view. */
  interface Listener<ViewType> {
    fun onTrackedChanged(performer: TrackedPerformer, isTracked: Boolean)
  }

}
