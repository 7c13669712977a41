/*
 * Adapts an AutocompleteList for autocomplete rows. The list's name serves as both its id and its
 * title, so two lists that share a name share an id. There is no description line, the bold list
 * drawable is the fallback image, and lists are kept in recents. The Parcel constructor and
 * CREATOR rebuild a saved entry as this subclass.
 */
package com.galrotro.android.adapters.autocomplete;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.R;
import com.galrotro.api.model.autocomplete.AutocompleteList;

/**
 * Autocomplete entry wrapping a AutocompleteList, tagged as ResultType.LIST for the shared base class.
 */
public class AutocompleteListResult extends AutocompleteResult<AutocompleteList> {

    public AutocompleteListResult(AutocompleteList item) {
        super(item, ResultType.LIST);
    }

    @Override
    public final String getInternalId() {
        return item.getName();
    }

    @Override
    @NonNull
    public final String getTitle(@NonNull Context context) {
        return item.getName();
    }

    @Override
    @Nullable
    public final String getDescription(@NonNull Context context) {
        // Lists never show a description line, whether recent or not.
        return null;
    }

    @Override
    @Nullable
    public final String getImage(@NonNull Context context) {
        return item.getImageUrl();
    }

    @DrawableRes
    @Override
    public final Integer getDefaultImageResource() {
        return R.drawable.ic_list_bold;
    }

    @Override
    public final boolean shouldSaveToRecents() {
        return true;
    }

    public AutocompleteListResult(Parcel in) {
        // Reads back what the base class wrote to the parcel; this class keeps no fields of its
        // own.
        super(in);
    }

    /**
     * Looked up by name when a parcel is read, so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<AutocompleteListResult> CREATOR
        = new Parcelable.Creator<AutocompleteListResult>() {

        @Override
        public final AutocompleteListResult createFromParcel(Parcel in) {
            return new AutocompleteListResult(in);
        }

        @Override
        public final AutocompleteListResult[] newArray(int size) {
            return new AutocompleteListResult[size];
        }
    };
}
