package com.galrotro.android.adapters

import android.view.View
import android.view.ViewGroup
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView
import com.galrotro.android.ui.adapter.recycler.holder.TypedHolder
import com.galrotro.android.ui.fragments.TabbedPerformersCreatedAdapter
import com.galrotro.android.ui.fragments.TabbedPerformersTrackedChangedListener
import com.galrotro.android.ui.fragments.TabbedPerformersViewListener
import com.galrotro.android.ui.views.tracking.TrackingPerformerView
import com.galrotro.api.model.TrackedPerformer

abstract class TabbedPerformersAdapter<ViewType>(
  list: ArrayList<TrackedPerformer>,
  val onPerformerTrackedChangedListener: TabbedPerformersTrackedChangedListener
) : BaseRecyclerAdapter<TrackedPerformer, TypedHolder<ViewType>>(
  list
) where ViewType : View?, ViewType : AdapterItemView<TrackedPerformer> {
  /**
   * The performer id serves as the stable item id.
   */
  override fun getItemId(position: Int): Long {
    return items[position].performer.id
  }

  override fun onBindViewHolder(
    vh: TypedHolder<ViewType>,
    item: TrackedPerformer
  ) {
    with(vh) {
      view.setData(item)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypedHolder<ViewType> {
    // Views are built with the owning fragment's context, not the parent's
    val adapter = this as TabbedPerformersCreatedAdapter
    val fragment = adapter.fragment
    val view = TrackingPerformerView(fragment.requireContext())
    view.setTrackingEnabled(true)
    view.setListener(TabbedPerformersViewListener(fragment, view, adapter))
    // Unchecked: ViewType must be TrackingPerformerView or a supertype of it, or later access to
    // the holder's view fails.
    @Suppress("UNCHECKED_CAST")
    return TypedHolder(view as ViewType)
  }

}
