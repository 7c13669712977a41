/*
 * Describes one experiment entry in the list metadata: a name, a bucket and a participation flag
 * that Gson maps from should_participate. The class is a Parcelable so the entry can travel
 * between Android components, including inside the metadata's typed list. The boolean is stored as
 * a single byte because Parcel is written here with writeByte. equals and hashCode cover all three
 * fields.
 */
package com.galrotro.api.model.discovery.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DiscoveryContentListMetaExperiment implements Parcelable {
    public String name;
    public String bucket;
    @SerializedName("should_participate") public boolean shouldParticipate;

    /**
     * The public no-argument constructor lets Gson or callers create an empty entry and then set
     * its fields.
     */
    public DiscoveryContentListMetaExperiment() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.bucket);
        // The boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.shouldParticipate ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the two strings and then the byte, in the order writeToParcel wrote them. Any non-zero
     * byte is read as true.
     */
    protected DiscoveryContentListMetaExperiment(Parcel in) {
        this.name = in.readString();
        this.bucket = in.readString();
        this.shouldParticipate = in.readByte() != 0;
    }

    /**
     * The metadata class passes this CREATOR to createTypedArrayList to rebuild each list element.
     */
    public static final Parcelable.Creator<DiscoveryContentListMetaExperiment> CREATOR = new Parcelable.Creator<DiscoveryContentListMetaExperiment>() {
        @Override
        public DiscoveryContentListMetaExperiment createFromParcel(Parcel source) {
            return new DiscoveryContentListMetaExperiment(source);
        }

        @Override
        public DiscoveryContentListMetaExperiment[] newArray(int size) {
            return new DiscoveryContentListMetaExperiment[size];
        }
    };

    @Override
    public String toString() {
        return "DiscoveryContentListMetaExperiment{" +
                "name='" + name + '\'' +
                ", bucket='" + bucket + '\'' +
                ", shouldParticipate=" + shouldParticipate +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DiscoveryContentListMetaExperiment)) return false;
        DiscoveryContentListMetaExperiment that = (DiscoveryContentListMetaExperiment) o;
        // The boolean is compared first because it is cheapest. The two strings then follow the
        // rule that null matches only null.
        return shouldParticipate == that.shouldParticipate && (name != null ? name.equals(that.name) : that.name == null) && (bucket != null ? bucket.equals(that.bucket) : that.bucket == null);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (bucket != null ? bucket.hashCode() : 0);
        // The flag adds 1 for true and 0 for false after the two string hashes. For example, a
        // null name and null bucket with the flag true hash to 31*(31*0+0)+1 = 1.
        result = 31 * result + (shouldParticipate ? 1 : 0);
        return result;
    }
}
