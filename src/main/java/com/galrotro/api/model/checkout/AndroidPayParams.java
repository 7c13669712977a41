/*
 * Holds three strings that Gson fills from the JSON keys payment_data, transaction_id and
 * transaction_doc, and makes the object a Parcelable so Android can pass it between components.
 * writeToParcel and the Parcel constructor handle the fields in the same order, because a Parcel
 * is read back by position. CREATOR is what the platform uses to rebuild instances. equals and
 * hashCode both cover all three fields, and a null field matches only null.
 */
package com.galrotro.api.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AndroidPayParams implements Parcelable {
    @SerializedName("payment_data")
    public String paymentDataJson;
    @SerializedName("transaction_id")
    public String googleTransactionId;
    @SerializedName("transaction_doc")
    public String transactionDoc;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AndroidPayParams)) return false;
        AndroidPayParams that = (AndroidPayParams) o;
        // A field matches when both values are null or both strings are equal, and the chain stops
        // at the first mismatch.
        return (paymentDataJson != null ? paymentDataJson.equals(that.paymentDataJson) : that.paymentDataJson == null) && (googleTransactionId != null ? googleTransactionId.equals(that.googleTransactionId) : that.googleTransactionId == null) && (transactionDoc != null ? transactionDoc.equals(that.transactionDoc) : that.transactionDoc == null);

    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in with the multiplier 31, and a null field counts as 0,
        // which keeps the hash consistent with equals. For example, an instance with all three
        // fields null hashes to 0.
        int result = paymentDataJson != null ? paymentDataJson.hashCode() : 0;
        result = 31 * result + (googleTransactionId != null ? googleTransactionId.hashCode() : 0);
        result = 31 * result + (transactionDoc != null ? transactionDoc.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AndroidPayParams{" +
                "paymentDataJson='" + paymentDataJson + '\'' +
                ", googleTransactionId='" + googleTransactionId + '\'' +
                ", transactionDoc=" + transactionDoc +
                '}';
    }

    /**
     * The public no-argument constructor lets Gson and callers create an empty instance and then
     * fill the public fields directly.
     */
    public AndroidPayParams() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format. The Parcel constructor reads the same three
        // strings in the same order, so a new field must be added at the same position in both
        // places.
        dest.writeString(this.paymentDataJson);
        dest.writeString(this.googleTransactionId);
        dest.writeString(this.transactionDoc);
    }

    /**
     * Rebuilds an instance from data written by writeToParcel. Reading in any other order would
     * silently swap field values.
     */
    protected AndroidPayParams(Parcel in) {
        this.paymentDataJson = in.readString();
        this.googleTransactionId = in.readString();
        this.transactionDoc = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when unparceling. newArray only allocates an array
     * whose slots are all null.
     */
    public static final Parcelable.Creator<AndroidPayParams> CREATOR = new Parcelable.Creator<AndroidPayParams>() {
        @Override
        public AndroidPayParams createFromParcel(Parcel source) {
            return new AndroidPayParams(source);
        }

        @Override
        public AndroidPayParams[] newArray(int size) {
            return new AndroidPayParams[size];
        }
    };
}
