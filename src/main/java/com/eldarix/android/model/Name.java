/*
 * Immutable, Parcelable person name held as one required full string. build() throws
 * IllegalStateException when setFull was never called.
 */
package com.eldarix.android.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Name implements Parcelable {

    public abstract String full();

    public static Builder builder() {
        return new $$AutoValue_Name.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setFull(String value);

        public abstract Name build();
    }
}
