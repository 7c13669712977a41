package com.galrotro.android.adapters.autocomplete;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fallback read back for a saved result whose type has no registered subclass, tagged as
 * ResultType.DEFAULT. Like AutocompleteDefaultDTO, every default entry has the same empty id.
 */
public class AutocompleteDefaultResult extends AutocompleteResult<Parcelable> {

    public AutocompleteDefaultResult(Parcelable item) {
        super(item, ResultType.DEFAULT);
    }

    @Override
    public final String getInternalId() {
        return "";
    }

    @Override
    @NonNull
    public final String getTitle(@NonNull Context context) {
        return "";
    }

    @Override
    @Nullable
    public final String getDescription(@NonNull Context context) {
        return null;
    }

    @Override
    @Nullable
    public final String getImage(@NonNull Context context) {
        return null;
    }

    @Override
    public final boolean shouldSaveToRecents() {
        return false;
    }
}
