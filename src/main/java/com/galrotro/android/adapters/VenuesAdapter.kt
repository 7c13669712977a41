/*
 * Shows venues with their events as VenueItemView rows and keeps track of which venues are
 * loading, by venue id. setLoading records or clears a venue's id and asks for that row to rebind.
 * onAfterBindViewHolder then reads the set, so the flag survives recycling. delegate must be set
 * before anything reads it, or lateinit throws.
 */
package com.galrotro.android.adapters

import android.view.ViewGroup
import com.galrotro.android.ui.adapter.recycler.TypedHolderRecyclerAdapter
import com.galrotro.android.ui.adapter.recycler.holder.TypedHolder
import com.galrotro.android.ui.views.VenueItemView
import com.galrotro.android.ui.views.model.venue.VenueWithEventsViewModel
import com.galrotro.domain.common.model.event.Event

class VenuesAdapter(list: ArrayList<VenueWithEventsViewModel>) :
  TypedHolderRecyclerAdapter<VenueWithEventsViewModel, VenueItemView>(list) {
  /**
   * Keyed by venue id, not row position, so the flag follows the venue if rows move.
   */
  private val loading: MutableSet<Long?> = HashSet()
  lateinit var delegate: Delegate

  override fun getItemId(position: Int): Long {
    return items[position].trackedVenue.venue.id
  }

  override fun onCreateView(parent: ViewGroup): VenueItemView {
    val view = VenueItemView(parent.context)
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and height fitted to the contents.
    view.layoutParams = ViewGroup.LayoutParams(-1, -2)
    view.setListener(VenuesAdapterItemListener(this))
    return view
  }

  override fun onAfterBindViewHolder(vh: TypedHolder<VenueItemView>, item: VenueWithEventsViewModel) {
    val view = vh.view
    val venueId = item.trackedVenue.venue.id
    view.setLoading(loading.contains(venueId))
  }

  fun setLoading(item: VenueWithEventsViewModel, loading: Boolean) {
    val i = items.indexOf(item)
    // A model that is not in the list is ignored, and the set stays unchanged.
    if (i == -1) return
    val venueId = item.trackedVenue.venue.id
    if (loading) this.loading.add(venueId) else this.loading.remove(venueId)
    notifyItemChanged(i)
  }

  /** The owner's handling of what the venue items ask for. */
  interface Delegate {
    fun onEventTracked(event: Event, isTracking: Boolean)

    fun onVenueUntracked(trackedVenue: VenueWithEventsViewModel)
  }
}
