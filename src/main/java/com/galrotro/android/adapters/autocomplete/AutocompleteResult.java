package com.galrotro.android.adapters.autocomplete;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.image.core.SgImageLoader;

/**
 * One row of the autocomplete list: wraps an item of one kind, tagged with its ResultType. The
 * same object is persisted as a recent search and kept in saved state, so it is Parcelable.
 */
public abstract class AutocompleteResult<T extends Parcelable> implements Parcelable {

    public enum ResultType {
        PERFORMER,
        PASS,
        EVENT,
        VENUE,
        LIST,
        SUGGESTION,
        DEFAULT,
        TEAM,
        LOCATION,
        NO_RESULTS
    }

    public T item;

    public ResultType type;

    /**
     * True for entries read back from the recent searches.
     */
    public boolean isRecent;

    protected AutocompleteResult(T item, ResultType type) {
        this.item = item;
        this.type = type;
    }

    /**
     * Identifies the item among items of the same type.
     */
    public abstract String getInternalId();

    @NonNull
    public abstract String getTitle(@NonNull Context context);

    @Nullable
    public abstract String getDescription(@NonNull Context context);

    @Nullable
    public abstract String getImage(@NonNull Context context);

    public abstract boolean shouldSaveToRecents();

    /**
     * The image shown when there is no image url or it fails to load; null shows none.
     */
    @DrawableRes
    @Nullable
    public Integer getDefaultImageResource() {
        return null;
    }

    @DrawableRes
    @Nullable
    public Integer getDefaultBackgroundResource() {
        return null;
    }

    /**
     * A theme attribute whose color tints the default image; null leaves it untinted.
     */
    @Nullable
    public Integer getDefaultImageColorFilterResource() {
        return null;
    }

    public int getDefaultImagePadding(@NonNull Context context) {
        return 0;
    }

    /**
     * Lets a result change how its image url is loaded; the base loads it as is.
     */
    public void applyTransformation(@NonNull Context context, @NonNull SgImageLoader.RequestLoader loader) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type.name());
        dest.writeParcelable(item, flags);
        dest.writeByte((byte) (isRecent ? 1 : 0));
    }

    protected AutocompleteResult(Parcel in) {
        type = ResultType.valueOf(in.readString());
        item = in.readParcelable(getClass().getClassLoader());
        isRecent = in.readByte() != 0;
    }
}
