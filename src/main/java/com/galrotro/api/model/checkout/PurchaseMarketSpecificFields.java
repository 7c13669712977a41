/*
 * Carries a session id, an organization id and a public key string that Gson maps from JSON, and
 * makes them a Parcelable so the object can travel between Android components. The Parcel
 * constructor reads the strings in the same order that writeToParcel writes them, since parcel
 * data has no field names. equals and hashCode use all three fields, and a null field counts as
 * equal only to null. Two instances holding the same three values are therefore interchangeable as
 * set members or map keys.
 */
package com.galrotro.api.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PurchaseMarketSpecificFields implements Parcelable {
    @SerializedName("threatmetrix_session_id")
    public String threatmetrixSessionId;
    @SerializedName("threatmetrix_org_id")
    public String threatmetrixOrgId;
    @SerializedName("android_pay_public_key")
    public String androidPayPublicKey;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PurchaseMarketSpecificFields)) return false;

        PurchaseMarketSpecificFields that = (PurchaseMarketSpecificFields) o;

        // equals returns false as soon as one field differs. In that check, a null field on this
        // side matches only a null field on the other side.
        if (threatmetrixSessionId != null ? !threatmetrixSessionId.equals(that.threatmetrixSessionId) : that.threatmetrixSessionId != null)
            return false;
        if (threatmetrixOrgId != null ? !threatmetrixOrgId.equals(that.threatmetrixOrgId) : that.threatmetrixOrgId != null)
            return false;
        // The last field decides the result directly, so an instance with all three fields null
        // equals another instance with all three fields null.
        return androidPayPublicKey != null ? androidPayPublicKey.equals(that.androidPayPublicKey) : that.androidPayPublicKey == null;

    }

    @Override
    public int hashCode() {
        // The three string hashes are chained with the multiplier 31, and a null field counts as
        // 0. This gives equal objects equal hashes.
        int result = threatmetrixSessionId != null ? threatmetrixSessionId.hashCode() : 0;
        result = 31 * result + (threatmetrixOrgId != null ? threatmetrixOrgId.hashCode() : 0);
        result = 31 * result + (androidPayPublicKey != null ? androidPayPublicKey.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PurchaseMarketSpecificFields{" +
                "threatmetrixSessionId='" + threatmetrixSessionId + '\'' +
                ", threatmetrixOrgId='" + threatmetrixOrgId + '\'' +
                ", androidPayPublicKey='" + androidPayPublicKey + '\'' +
                '}';
    }

    /**
     * The empty public constructor lets Gson or callers build an instance and then assign the
     * public fields.
     */
    public PurchaseMarketSpecificFields() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor, because values
        // are read back by position.
        dest.writeString(this.threatmetrixSessionId);
        dest.writeString(this.threatmetrixOrgId);
        dest.writeString(this.androidPayPublicKey);
    }

    /**
     * Restores the three strings in the order writeToParcel wrote them. Any null that was written
     * comes back as null.
     */
    protected PurchaseMarketSpecificFields(Parcel in) {
        this.threatmetrixSessionId = in.readString();
        this.threatmetrixOrgId = in.readString();
        this.androidPayPublicKey = in.readString();
    }

    /**
     * Android looks up this static CREATOR to unparcel the class. newArray returns an array whose
     * slots are all null.
     */
    public static final Parcelable.Creator<PurchaseMarketSpecificFields> CREATOR = new Parcelable.Creator<PurchaseMarketSpecificFields>() {
        @Override
        public PurchaseMarketSpecificFields createFromParcel(Parcel source) {
            return new PurchaseMarketSpecificFields(source);
        }

        @Override
        public PurchaseMarketSpecificFields[] newArray(int size) {
            return new PurchaseMarketSpecificFields[size];
        }
    };
}
