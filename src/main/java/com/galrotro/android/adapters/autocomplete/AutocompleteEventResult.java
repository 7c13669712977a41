/*
 * Adapts an Event for autocomplete rows. The id, title, venue line and image come from the event,
 * the calendar drawable is the fallback image, and events are kept in recents. The Parcel
 * constructor and CREATOR let a saved entry be rebuilt as this subclass.
 */
package com.galrotro.android.adapters.autocomplete;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.R;
import com.galrotro.domain.common.model.event.Event;

/**
 * Autocomplete entry wrapping a Event, tagged as ResultType.EVENT for the shared base class.
 */
public class AutocompleteEventResult extends AutocompleteResult<Event> {

    public AutocompleteEventResult(Event item) {
        super(item, ResultType.EVENT);
    }

    @Override
    public final String getInternalId() {
        return String.valueOf(item.id);
    }

    @Override
    @NonNull
    public final String getTitle(@NonNull Context context) {
        return item.title;
    }

    @Override
    @Nullable
    public final String getDescription(@NonNull Context context) {
        return item.getVenueDisplayLocation();
    }

    @Override
    @Nullable
    public final String getImage(@NonNull Context context) {
        // The primary performer's image stands for the event.
        if (item.getPrimaryPerformer() == null || item.getPrimaryPerformer().images == null) {
            return null;
        }
        // getPrimaryPerformer() is called three times, so it must return the same performer on
        // each call for the null checks above to hold.
        return item.getPrimaryPerformer().images.getHuge();
    }

    @DrawableRes
    @Override
    public final Integer getDefaultImageResource() {
        return R.drawable.ic_calendar;
    }

    @Override
    public final boolean shouldSaveToRecents() {
        return true;
    }

    public AutocompleteEventResult(Parcel in) {
        // Reads back what the base class wrote to the parcel; this class keeps no fields of its
        // own.
        super(in);
    }

    /**
     * Android's Parcelable machinery finds this field by name, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<AutocompleteEventResult> CREATOR
        = new Parcelable.Creator<AutocompleteEventResult>() {

        @Override
        public final AutocompleteEventResult createFromParcel(Parcel in) {
            return new AutocompleteEventResult(in);
        }

        @Override
        public final AutocompleteEventResult[] newArray(int size) {
            return new AutocompleteEventResult[size];
        }
    };
}
