/*
 * Holds a latitude/longitude pair plus optional postal code, range, city and a key string, and
 * passes them between Android components as a Parcelable. Only lat, lon, city and range have
 * accessors. postal_code and api_key are reached only through equals, hashCode, toString and the
 * parcel. The private Parcel constructor must read fields in the same order writeToParcel writes
 * them.
 */
package com.galrotro.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Geo location model.
 */
public class GeoLocation implements Parcelable {
    public double lat;
    public double lon;
    private String postal_code;
    private String range;
    private String city;
    private String api_key;

    public final boolean hasCity() {
        // TextUtils.isEmpty is true for null and for "", so both count as having no city.
        return !TextUtils.isEmpty(city);
    }

    public final String getCity() {
        return city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getRange() {
        return range;
    }

    public final void setRange(String range) {
        this.range = range;
    }

    public GeoLocation() {
    }

    public final double getLat() {
        return lat;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final double getLon() {
        return lon;
    }

    public final void setLon(double lon) {
        this.lon = lon;
    }

    @Override
    public String toString() {
        return "GeoLocation{" +
                "lat=" + lat +
                ", lon=" + lon +
                ", postal_code='" + postal_code + '\'' +
                ", range='" + range + '\'' +
                ", city='" + city + '\'' +
                ", api_key='" + api_key + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GeoLocation that = (GeoLocation) o;

        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, matching the
        // doubleToLongBits use in hashCode.
        if (Double.compare(that.lat, lat) != 0) return false;
        if (Double.compare(that.lon, lon) != 0) return false;
        if (api_key != null ? !api_key.equals(that.api_key) : that.api_key != null) return false;
        if (city != null ? !city.equals(that.city) : that.city != null) return false;
        if (postal_code != null ? !postal_code.equals(that.postal_code) : that.postal_code != null)
            return false;
        // The double negation returns true when the ranges are equal, including when both are
        // null.
        return !(range != null ? !range.equals(that.range) : that.range != null);

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(lat);
        // Folds the 64-bit bits of lat into an int. lon is then mixed in with the usual factor of
        // 31.
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(lon);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (postal_code != null ? postal_code.hashCode() : 0);
        result = 31 * result + (range != null ? range.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (api_key != null ? api_key.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order lat, lon, postal_code, range, city, api_key, which the private
        // constructor reads back in the same order.
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeString(this.postal_code);
        dest.writeString(this.range);
        dest.writeString(this.city);
        dest.writeString(this.api_key);
    }

    /**
     * Private, so instances from a Parcel are built only through CREATOR.
     */
    private GeoLocation(Parcel in) {
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.postal_code = in.readString();
        this.range = in.readString();
        this.city = in.readString();
        this.api_key = in.readString();
    }

    public static final Parcelable.Creator<GeoLocation> CREATOR = new Parcelable.Creator<GeoLocation>() {
        public GeoLocation createFromParcel(Parcel source) {
            return new GeoLocation(source);
        }

        public GeoLocation[] newArray(int size) {
            return new GeoLocation[size];
        }
    };
}
