package com.galrotro.api.model.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * In a transfer response, there is additional metadata about the current set of outstanding transfers.
 * A positive value indicates the number of un-verified transfers with the given identifier type.
 */
public class TransfersUnverifiedCount implements Parcelable {
    /**
     * Number of unverified transfers identified by email. It stays 0 when the key is absent from
     * the response.
     */
    public int email;

    /**
     * Filled from the "mobile_phone" key.
     */
    @SerializedName("mobile_phone")
    public int phone;

    public TransfersUnverifiedCount() {
    }

    @Override
    public String toString() {
        return "TransfersUnverifiedCount{" +
                "email=" + email +
                ", phone=" + phone +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: email first, then phone.
        dest.writeInt(this.email);
        dest.writeInt(this.phone);
    }

    protected TransfersUnverifiedCount(Parcel in) {
        this.email = in.readInt();
        this.phone = in.readInt();
    }

    public static final Creator<TransfersUnverifiedCount> CREATOR = new Creator<TransfersUnverifiedCount>() {
        @Override
        public TransfersUnverifiedCount createFromParcel(Parcel source) {
            return new TransfersUnverifiedCount(source);
        }

        @Override
        public TransfersUnverifiedCount[] newArray(int size) {
            return new TransfersUnverifiedCount[size];
        }
    };
}
