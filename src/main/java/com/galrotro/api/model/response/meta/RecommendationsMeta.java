package com.galrotro.api.model.response.meta;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.api.model.GeoLocation;

/**
 * Represents meta data returned with event, performer, and venue recommendations
 */
public class RecommendationsMeta implements Parcelable {
    /**
     * The time spent serving this response.
     */
    public long took;

    /**
     * Latitude, longitude and display name.
     */
    public GeoLocation geolocation;

    /**
     * The number of items returned on a page.
     */
    public int per_page;

    /**
     * The total count.
     */
    public int total;

    /**
     * The current page.
     */
    public int page;

    /*
     * Parcelable Implementation
     */

    public static final Parcelable.Creator<RecommendationsMeta> CREATOR = new Parcelable.Creator<RecommendationsMeta>() {
        @Override
        public RecommendationsMeta createFromParcel(Parcel source) {
            return new RecommendationsMeta(source);
        }

        @Override
        public RecommendationsMeta[] newArray(int size) {
            return new RecommendationsMeta[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is took, geolocation, per_page, total, page. The private Parcel constructor
        // must read in exactly this sequence, since a parcel carries no field names.
        dest.writeLong(this.took);
        dest.writeParcelable(this.geolocation, 0);
        dest.writeInt(this.per_page);
        dest.writeInt(this.total);
        dest.writeInt(this.page);
    }

    public RecommendationsMeta() {
    }

    /**
     * Mirrors writeToParcel field for field; reordering either side shifts every later value.
     */
    private RecommendationsMeta(Parcel in) {
        this.took = in.readLong();
        // A geolocation written as null reads back as null.
        this.geolocation = in.readParcelable(GeoLocation.class.getClassLoader());
        this.per_page = in.readInt();
        this.total = in.readInt();
        this.page = in.readInt();
    }
}
