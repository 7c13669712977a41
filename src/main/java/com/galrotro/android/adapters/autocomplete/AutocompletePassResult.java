/*
 * Adapts a Pass for autocomplete rows. The id, name and image come from the pass, and the profile
 * drawable is the fallback image. The description is chosen from the recent flag held by the base
 * class and from the pass's event count. Passes are kept in recents and can be rebuilt from a
 * parcel through CREATOR.
 */
package com.galrotro.android.adapters.autocomplete;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.R;
import com.galrotro.domain.common.model.pass.Pass;

/**
 * Autocomplete entry wrapping a Pass, tagged as ResultType.PASS for the shared base class.
 */
public class AutocompletePassResult extends AutocompleteResult<Pass> {

    public AutocompletePassResult(Pass item) {
        super(item, ResultType.PASS);
    }

    @Override
    public final String getInternalId() {
        return item.getId();
    }

    @Override
    @NonNull
    public final String getTitle(@NonNull Context context) {
        return item.getName();
    }

    @Override
    @Nullable
    public final String getDescription(@NonNull Context context) {
        // Recent entries show no description line.
        if (isRecent) {
            return null;
        }
        // Missing stats count as zero events, so a pass with no stats gets the same no-tickets
        // text as one whose stats report 0.
        int numberOfEvents = item.getStats() == null ? 0 : item.getStats().getEventCount();
        if (numberOfEvents == 0) {
            return context.getString(R.string.search_no_tickets);
        }
        // The count is passed twice: once to pick the plural form and once as the format argument.
        // For example, 3 picks the English "other" form and fills in 3.
        return context.getResources().getQuantityString(R.plurals.search_ticket_count, numberOfEvents, numberOfEvents);
    }

    @Override
    @Nullable
    public final String getImage(@NonNull Context context) {
        return item.getImage();
    }

    @DrawableRes
    @Override
    public final Integer getDefaultImageResource() {
        return R.drawable.ic_profile_bold;
    }

    @Override
    public final boolean shouldSaveToRecents() {
        return true;
    }

    /**
     * Reads back what the base class wrote to the parcel; this class adds no fields to it.
     */
    public AutocompletePassResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AutocompletePassResult> CREATOR
        = new Parcelable.Creator<AutocompletePassResult>() {

        @Override
        public final AutocompletePassResult createFromParcel(Parcel in) {
            return new AutocompletePassResult(in);
        }

        @Override
        public final AutocompletePassResult[] newArray(int size) {
            return new AutocompletePassResult[size];
        }
    };
}
