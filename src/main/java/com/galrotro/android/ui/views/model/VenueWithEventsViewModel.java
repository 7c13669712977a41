/*
 * Groups a tracked venue with its upcoming events and list display state: header and see-more
 * visibility plus a scroll position and offset. It can be sorted by venue name, compared for
 * equality and passed through a Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them.
 */
package com.galrotro.android.ui.views.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.api.model.Event;
import com.galrotro.api.model.TrackedVenue;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VenueWithEventsViewModel implements Parcelable, Comparable {

    public final TrackedVenue trackedVenue;
    /**
     * The events list starts empty for venues built from the public constructor.
     */
    public List<Event> upcomingEvents = new ArrayList<>();

    public boolean hideVenueInfoHeader;
    public boolean hideSeeMoreEventsItem;
    public int eventScrollPosition;
    public int eventScrollOffset;


    @Override
    public int compareTo(@NotNull Object o) {
        // Comparing with anything other than this type throws ClassCastException. The order comes
        // from the venue-name comparator of TrackedVenue.
        VenueWithEventsViewModel that = (VenueWithEventsViewModel) o;
        return TrackedVenue.COMPARATOR_NAME.compare(trackedVenue, that.trackedVenue);
    }

    protected VenueWithEventsViewModel(Parcel in) {
        trackedVenue = in.readParcelable(TrackedVenue.class.getClassLoader());
        upcomingEvents = in.createTypedArrayList(Event.CREATOR);
        // Booleans travel as ints, and only 1 reads back as true.
        hideVenueInfoHeader = in.readInt() == 1;
        hideSeeMoreEventsItem = in.readInt() == 1;
        eventScrollPosition = in.readInt();
        eventScrollOffset = in.readInt();
    }

    /**
     * Only the venue is set here. The flags and scroll values start as false and 0.
     */
    public VenueWithEventsViewModel(TrackedVenue trackedVenue) {
        this.trackedVenue = trackedVenue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(trackedVenue, flags);
        dest.writeTypedList(upcomingEvents);
        dest.writeInt(hideVenueInfoHeader ? 1 : 0);
        dest.writeInt(hideSeeMoreEventsItem ? 1 : 0);
        dest.writeInt(eventScrollPosition);
        dest.writeInt(eventScrollOffset);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VenueWithEventsViewModel> CREATOR = new Creator<VenueWithEventsViewModel>() {
        @Override
        public VenueWithEventsViewModel createFromParcel(Parcel in) {
            return new VenueWithEventsViewModel(in);
        }

        @Override
        public VenueWithEventsViewModel[] newArray(int size) {
            return new VenueWithEventsViewModel[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VenueWithEventsViewModel that = (VenueWithEventsViewModel) o;

        // Equality covers the venue, the events, both flags and the scroll position, but not the
        // scroll offset. The trackedVenue must be non-null or this throws.
        if (hideVenueInfoHeader != that.hideVenueInfoHeader) return false;
        if (hideSeeMoreEventsItem != that.hideSeeMoreEventsItem) return false;
        if (eventScrollPosition != that.eventScrollPosition) return false;
        if (!trackedVenue.equals(that.trackedVenue)) return false;
        return upcomingEvents.equals(that.upcomingEvents);
    }

    @Override
    public int hashCode() {
        // The hash uses the same fields as equals, so objects that differ only in scroll offset
        // still hash alike.
        int result = trackedVenue.hashCode();
        result = 31 * result + upcomingEvents.hashCode();
        result = 31 * result + (hideVenueInfoHeader ? 1 : 0);
        result = 31 * result + (hideSeeMoreEventsItem ? 1 : 0);
        result = 31 * result + eventScrollPosition;
        return result;
    }
}
