/*
 * Adapts a Performer to the autocomplete row: the name is the title, the event count is the
 * description, and the largest image url is the image, with a profile icon as fallback. These rows
 * are saved to recents. The parcel constructor and CREATOR restore them with the type, item and
 * recent flag that the base class writes.
 */
package com.galrotro.android.adapters.autocomplete;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.R;
import com.galrotro.domain.common.model.performer.Performer;

/**
 * Autocomplete entry wrapping a Performer, tagged as ResultType.PERFORMER for the shared base class.
 */
public class AutocompletePerformerResult extends AutocompleteResult<Performer> {

    public AutocompletePerformerResult(Performer item) {
        super(item, ResultType.PERFORMER);
    }

    /**
     * The numeric id as a decimal string, so id 42 gives "42". It only has to be unique among
     * performer results.
     */
    @Override
    public final String getInternalId() {
        return String.valueOf(item.id);
    }

    @Override
    @NonNull
    public final String getTitle(@NonNull Context context) {
        return item.name;
    }

    @Override
    @Nullable
    public final String getDescription(@NonNull Context context) {
        // Recent entries show no description line.
        if (isRecent) {
            return null;
        }
        // Missing stats count as zero events, so they get the same no-tickets text.
        int numberOfEvents = item.stats == null ? 0 : item.stats.eventCount;
        if (numberOfEvents == 0) {
            return context.getString(R.string.search_no_tickets);
        }
        // The count is passed twice, once to pick the plural form and once as the format argument.
        // So 1 and 12 get different wording, each with the number filled in.
        return context.getResources().getQuantityString(R.plurals.search_ticket_count, numberOfEvents, numberOfEvents);
    }

    @Override
    @Nullable
    public final String getImage(@NonNull Context context) {
        return item.images == null ? null : item.images.getHuge();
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

    public AutocompletePerformerResult(Parcel in) {
        super(in);
    }

    /**
     * Parcelable rebuilds results through this field, and building this subclass keeps its
     * overrides.
     */
    public static final Parcelable.Creator<AutocompletePerformerResult> CREATOR
        = new Parcelable.Creator<AutocompletePerformerResult>() {

        @Override
        public final AutocompletePerformerResult createFromParcel(Parcel in) {
            return new AutocompletePerformerResult(in);
        }

        @Override
        public final AutocompletePerformerResult[] newArray(int size) {
            return new AutocompletePerformerResult[size];
        }
    };
}
