/*
 * Lists one venue's upcoming events, followed by a see-more row unless the view model hides it.
 * The view model must be set before the list asks for counts, types or bindings, since each of
 * these throws otherwise. The position equal to the event count selects the see-more row, and
 * every other position an event row. Event rows pass their actions to eventItemDelegate, and a
 * click on the see-more row sends the view model to seeMoreEventsDelegate.
 */
package com.galrotro.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.R
import com.galrotro.android.adapters.viewholders.ViewHolderVenueEventItem
import com.galrotro.android.adapters.viewholders.ViewHolderVenueEventSeeMoreItem
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.android.ui.views.VenueEventItemDelegate
import com.galrotro.android.ui.views.VenueSeeMoreEventsDelegate
import com.galrotro.android.ui.views.model.venue.VenueWithEventsViewModel

class VenuesEventAdapter(
  val eventItemDelegate: VenueEventItemDelegate,
  val seeMoreEventsDelegate: VenueSeeMoreEventsDelegate
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  // data setup
  var venueWithEventsViewModel: VenueWithEventsViewModel? = null

  override fun getItemCount(): Int {
    val viewModel = venueWithEventsViewModel
      ?: throw IllegalArgumentException("venueWithEventsViewModel must be set before getting item count")
    // Example: 3 events give 4 rows, with positions 0 to 2 for events and 3 for see-more; with
    // that row hidden, there are 3 rows.
    return when (viewModel.hideSeeMoreEventsItem) {
      true -> viewModel.upcomingEvents.size
      false -> viewModel.upcomingEvents.size + 1
    }
  }

  override fun getItemViewType(position: Int): Int {
    val viewModel = venueWithEventsViewModel
      ?: throw IllegalArgumentException("venueWithEventsViewModel must be set before determining item view type")
    // When the row is hidden, position never reaches upcomingEvents.size, so the see-more type is
    // never returned.
    return when (position) {
      viewModel.upcomingEvents.size -> {
        VIEW_TYPE_SEE_MORE_ITEM
      }
      else -> {
        VIEW_TYPE_EVENT_ITEM
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      VIEW_TYPE_SEE_MORE_ITEM -> {
        ViewHolderVenueEventSeeMoreItem(
          LayoutInflater.from(parent.context).inflate(
            R.layout.view_item_venue_see_more, parent, false
          )
        ).apply {
          // The listener is attached once per holder at creation, not on each bind.
          setupClickListener(itemView.context)
        }
      }
      else -> {
        ViewHolderVenueEventItem(parent, eventItemDelegate)
      }
    }
  }

  private fun ViewHolderVenueEventSeeMoreItem.setupClickListener(
    context: Context
  ) {
    with(itemView as ForegroundConstraintLayout) {
      // register action
      setOnClickListener {
        // The holder's data is read at click time, so the click uses the most recently bound view
        // model.
        // An unbound holder has no model yet, so the click does nothing.
        this@setupClickListener.data?.let { seeMoreEventsDelegate.onSeeMoreEventsClicked(it) }
      }

      // register background
      setForegroundCompat(
        DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
          R.drawable.discovery_six_radius_mask, context
        )
      )
    }
  }

  override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
    val viewModel = venueWithEventsViewModel
      ?: throw IllegalArgumentException("venueWithEventsViewModel must be set before binding")
    // Dispatch reuses getItemViewType, so each cast matches the holder that onCreateViewHolder
    // made for the same type.
    when (getItemViewType(position)) {
      VIEW_TYPE_EVENT_ITEM -> {
        (vh as ViewHolderVenueEventItem).apply {
          val event = viewModel.upcomingEvents[position]
          data = event
          onBindData(event)
        }
      }
      VIEW_TYPE_SEE_MORE_ITEM -> {
        (vh as ViewHolderVenueEventSeeMoreItem).data = viewModel
      }
    }
  }

  companion object {
    /**
     * These values are only compared within this adapter; any two distinct ints would work.
     */
    private const val VIEW_TYPE_EVENT_ITEM = 0
    private const val VIEW_TYPE_SEE_MORE_ITEM = 1
  }

}
