/*
 * Parcelable holding a view's position as a two-element coordinate array plus its width and
 * height, written and read with height before width.
 */
package com.galrotro.android.ui.animation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class PerformerHeaderHeroAnimationHolder implements Parcelable {
    public int[] coordinates;
    public int height;
    public int width;

    public PerformerHeaderHeroAnimationHolder(int[] coordinates, int width, int height) {
        // Keeps its own two-element copy: a longer array is cut to two entries, a shorter one is
        // padded with zeros, and null throws NullPointerException.
        this.coordinates = Arrays.copyOf(coordinates, 2);
        this.width = width;
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Height goes before width on both sides; this order must match the Parcel constructor,
        // not the order of the public constructor's arguments.
        parcel.writeIntArray(this.coordinates);
        parcel.writeInt(this.height);
        parcel.writeInt(this.width);
    }

    protected PerformerHeaderHeroAnimationHolder(Parcel in) {
        this.coordinates = in.createIntArray();
        this.height = in.readInt();
        this.width = in.readInt();
    }

    public static final Creator<PerformerHeaderHeroAnimationHolder> CREATOR = new Creator<PerformerHeaderHeroAnimationHolder>() {
        @Override
        public PerformerHeaderHeroAnimationHolder createFromParcel(Parcel in) {
            return new PerformerHeaderHeroAnimationHolder(in);
        }

        @Override
        public PerformerHeaderHeroAnimationHolder[] newArray(int size) {
            return new PerformerHeaderHeroAnimationHolder[size];
        }
    };

}
