/*
 * Holds a response status code and a geo location, and moves them across Android parcels:
 * writeToParcel writes the status int and then the location, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Equality, hashing and toString look at
 * status alone, so two instances with different locations still compare equal.
 */
package com.galrotro.api.model.response.meta;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.galrotro.api.model.GeoLocation;

/**
 * Represents meta data attached to API requests and responses.
 */
public class Meta implements Parcelable {

    /**
     * Response status.
     */
    public int status;

    /**
     * Geo location this response was generated from.
     */
    @SerializedName("geoLocation")
    public GeoLocation geoLocation;

    /*
     * Parcelable Implementation
     */

    public static final Parcelable.Creator<Meta> CREATOR = new Parcelable.Creator<Meta>() {
        public Meta createFromParcel(Parcel source) {
            return new Meta(source);
        }

        public Meta[] newArray(int size) {
            return new Meta[size];
        }
    };

    public Meta() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        // Flags are passed on to the nested location, which the constructor below reads back using
        // the GeoLocation class loader.
        dest.writeParcelable(this.geoLocation, flags);
    }

    protected Meta(Parcel in) {
        // Reads must follow the write order in writeToParcel exactly: the int first, then the
        // parcelable.
        status = in.readInt();
        geoLocation = in.readParcelable(GeoLocation.class.getClassLoader());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "Meta{" +
                "status=" + status +
                '}';
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Meta meta = (Meta) o;

        return status == meta.status;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return status;
    }
}
