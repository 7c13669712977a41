/*
 * Holds the paging counts for a discovery content list (per page, total and current page) plus a
 * list of experiment entries. Gson maps these fields from JSON, and the class is a Parcelable so
 * Android can pass it between components. The experiments list is written as a typed list and
 * rebuilt through the experiment class's CREATOR, so each element goes through its own parcel
 * code. equals and hashCode cover all four fields.
 */
package com.galrotro.api.model.discovery.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryContentListMeta implements Parcelable {
    @SerializedName("per_page") public long perPage;
    public long total;
    public long page;
    public List<DiscoveryContentListMetaExperiment> experiments = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.perPage);
        dest.writeLong(this.total);
        dest.writeLong(this.page);
        // writeTypedList records a null list with a marker, so a null experiments list comes back
        // as null rather than as an empty list.
        dest.writeTypedList(this.experiments);
    }

    /**
     * The three longs are read in the order they were written, and then the typed list.
     */
    protected DiscoveryContentListMeta(Parcel in) {
        this.perPage = in.readLong();
        this.total = in.readLong();
        this.page = in.readLong();
        // The element CREATOR is needed here, and the list comes back as an ArrayList whatever
        // list type was written.
        this.experiments = in.createTypedArrayList(DiscoveryContentListMetaExperiment.CREATOR);
    }

    public static final Parcelable.Creator<DiscoveryContentListMeta> CREATOR = new Parcelable.Creator<DiscoveryContentListMeta>() {
        @Override
        public DiscoveryContentListMeta createFromParcel(Parcel source) {
            return new DiscoveryContentListMeta(source);
        }

        @Override
        public DiscoveryContentListMeta[] newArray(int size) {
            return new DiscoveryContentListMeta[size];
        }
    };

    @Override
    public String toString() {
        return "DiscoveryContentListMeta{" +
                "perPage=" + perPage +
                ", total=" + total +
                ", page=" + page +
                ", experiments=" + experiments +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DiscoveryContentListMeta)) return false;
        DiscoveryContentListMeta that = (DiscoveryContentListMeta) o;
        // The three longs are compared first and the list last. The list comparison goes element
        // by element through each experiment's equals.
        return perPage != that.perPage ? false : (total != that.total ? false : (page != that.page ? false : (experiments != null ? experiments.equals(that.experiments) : that.experiments == null)));
    }

    @Override
    public int hashCode() {
        // Each 64-bit long is folded into 32 bits by XOR-ing its high and low halves before mixing
        // with 31. For example, a perPage of 20 contributes 20, because its high half is 0.
        int result = (int) (perPage ^ (perPage >>> 32));
        result = 31 * result + (int) (total ^ (total >>> 32));
        result = 31 * result + (int) (page ^ (page >>> 32));
        result = 31 * result + (experiments != null ? experiments.hashCode() : 0);
        return result;
    }
}
