/*
 * Pairs a tracked venue with its upcoming events and the scroll state of that events list, and
 * implements Parcelable by hand. writeToParcel and Creator.createFromParcel must stay in lockstep:
 * venue, event count, each event, hidden flag as an int, scroll position, then scroll offset. The
 * mutable fields let the UI record scroll state and the see-more choice on the same instance.
 * COMPARATOR_VENUE orders instances by venue name.
 */
package com.galrotro.android.ui.views.model.venue

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.TrackedVenue

/**
 * @property upcomingEvents Upcoming events for this venue
 * @property hideSeeMoreEventsItem Hide "See more events" item from upcoming events
 */
public data class VenueWithEventsViewModel(
  val trackedVenue: TrackedVenue,
  val upcomingEvents: ArrayList<TrackedEvent> = ArrayList(),
  var hideSeeMoreEventsItem: Boolean = false,
  var eventScrollPosition: Int = 0,
  var eventScrollOffset: Int = 0
) : Parcelable {

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<VenueWithEventsViewModel> = Creator()

    /**
     * Ordering is delegated to NaturalComparator, applied to the two venue names.
     */
    @JvmField
    public val COMPARATOR_VENUE: Comparator<VenueWithEventsViewModel> = Comparator { o1, o2 ->
      NaturalComparator.INSTANCE.compare(o1.trackedVenue.venue.name, o2.trackedVenue.venue.name)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(trackedVenue, flags)
    // The count goes first so the reader knows how many parcelables follow; three events write the
    // int 3, then three parcelables.
    dest.writeInt(upcomingEvents.size)
    for (event in upcomingEvents) {
      dest.writeParcelable(event, flags)
    }
    // Parcel has no plain boolean slot here, so the flag is stored as 1 or 0.
    dest.writeInt(if (hideSeeMoreEventsItem) 1 else 0)
    dest.writeInt(eventScrollPosition)
    dest.writeInt(eventScrollOffset)
  }

  public class Creator : Parcelable.Creator<VenueWithEventsViewModel> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): VenueWithEventsViewModel {
      // The class loader of this class is used to find the parcelable's creator, and !! throws if
      // the parcel held a null venue.
      val trackedVenue = source.readParcelable<TrackedVenue>(VenueWithEventsViewModel::class.java.classLoader)!!
      val upcomingEvents = ArrayList<TrackedEvent>()
      val size = source.readInt()
      // The loop runs size times, so a count of zero yields an empty list.
      for (index in 0 until size) {
        val e = source.readParcelable<TrackedEvent>(VenueWithEventsViewModel::class.java.classLoader)!!
        upcomingEvents.add(e)
      }
      // Any nonzero value reads back as true, matching the 1 written for true.
      val hideSeeMoreEventsItem = source.readInt() != 0
      val eventScrollPosition = source.readInt()
      val eventScrollOffset = source.readInt()
      return VenueWithEventsViewModel(
        trackedVenue = trackedVenue,
        upcomingEvents = upcomingEvents,
        hideSeeMoreEventsItem = hideSeeMoreEventsItem,
        eventScrollPosition = eventScrollPosition,
        eventScrollOffset = eventScrollOffset
      )
    }

    override fun newArray(size: Int): Array<VenueWithEventsViewModel?> =
      arrayOfNulls(size)
  }
}
