/*
 * Turns an AutocompleteSuggestion into a fixed row whose title and icon are picked by the
 * suggestion's type, with no description or image url. Two types get their own title and icon, and
 * every other type shares the popular one. These rows are never saved to recent searches. The
 * parcel constructor and CREATOR rebuild this subclass from the fields the base class writes.
 */
package com.galrotro.android.adapters.autocomplete;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.R;
import com.galrotro.api.model.autocomplete.AutocompleteSuggestion;

/**
 * Autocomplete entry wrapping a AutocompleteSuggestion, tagged as ResultType.SUGGESTION for the shared base class.
 */
public class AutocompleteSuggestionResult extends AutocompleteResult<AutocompleteSuggestion> {

    public AutocompleteSuggestionResult(AutocompleteSuggestion item) {
        super(item, ResultType.SUGGESTION);
    }

    /**
     * The enum constant's name, so two suggestions of the same type share an id.
     */
    @Override
    public final String getInternalId() {
        return item.type.name();
    }

    @Override
    @NonNull
    public final String getTitle(@NonNull Context context) {
        // Keep this switch matched with the icon switch in getDefaultImageResource: a type added
        // to one but not the other gets a mismatched title or icon.
        switch (item.type) {
            case EVENTS_BY_MY_PERFORMERS:
                return context.getString(R.string.autocomplete_suggestion_events_by_my_performers);
            case JUST_ANNOUNCED_BY_MY_PERFORMERS:
                return context.getString(R.string.autocomplete_suggestion_just_announced_by_my_performers);
            // Any type without its own case, including ones added later, falls back to the popular
            // title.
            default:
                return context.getString(R.string.autocomplete_suggestion_popular);
        }
    }

    @Override
    @Nullable
    public final String getDescription(@NonNull Context context) {
        return null;
    }

    @Override
    @Nullable
    public final String getImage(@NonNull Context context) {
        // With no url, the row always uses the default image resource.
        return null;
    }

    @DrawableRes
    @Override
    public final Integer getDefaultImageResource() {
        switch (item.type) {
            case EVENTS_BY_MY_PERFORMERS:
                return R.drawable.ic_heart_small;
            case JUST_ANNOUNCED_BY_MY_PERFORMERS:
                return R.drawable.ic_mail;
            default:
                return R.drawable.ic_sparkles;
        }
    }

    @Override
    public final boolean shouldSaveToRecents() {
        // Suggestions are fixed entries, not searches.
        return false;
    }

    public AutocompleteSuggestionResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AutocompleteSuggestionResult> CREATOR
        = new Parcelable.Creator<AutocompleteSuggestionResult>() {

        @Override
        public final AutocompleteSuggestionResult createFromParcel(Parcel in) {
            return new AutocompleteSuggestionResult(in);
        }

        @Override
        public final AutocompleteSuggestionResult[] newArray(int size) {
            return new AutocompleteSuggestionResult[size];
        }
    };
}
