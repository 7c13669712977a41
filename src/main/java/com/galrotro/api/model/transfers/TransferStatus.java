/*
 * Records one status change of a transfer, its type and the UTC time it happened. Gson reads it
 * from JSON, using UtcIso8601DateTypeAdapter for the time, and it can also be passed through an
 * Android Parcel. Equality and hash code both use the two fields and handle nulls, so two statuses
 * with the same type and instant are equal.
 */
package com.galrotro.api.model.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.galrotro.api.gson.UtcIso8601DateTypeAdapter;
import com.galrotro.domain.common.model.transfers.TransferType;

import java.util.Date;

/**
 * A status change event for a transfer.
 */
public class TransferStatus implements Parcelable {

    public TransferType type;

    /**
     * The date and time of the status change.
     */
    @SerializedName("datetime_utc")
    @JsonAdapter(UtcIso8601DateTypeAdapter.class)
    public Date statusDateUtc;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransferStatus)) {
            return false;
        }

        TransferStatus that = (TransferStatus) o;

        if (type != that.type) {
            return false;
        }
        return (statusDateUtc != null) ? statusDateUtc.equals(that.statusDateUtc) : ((that.statusDateUtc ==
                null));
    }

    @Override
    public int hashCode() {
        int result = (type != null) ? type.hashCode() : 0;
        // Uses the usual 31-multiplier combination, and a null field adds 0.
        result = 31 * result + ((statusDateUtc != null) ? statusDateUtc.hashCode() : 0);
        return result;
    }

    public TransferStatus() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type is stored by enum ordinal with -1 for null, so writer and reader must share the
        // same TransferType declaration order.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        // The date is sent as epoch milliseconds, and -1 stands for a missing date.
        dest.writeLong(this.statusDateUtc != null ? this.statusDateUtc.getTime() : -1);
    }


    private TransferStatus(Parcel in) {
        int tmpType = in.readInt();
        // Reverses the ordinal encoding. For example, 2 becomes TransferType.values()[2] and -1
        // becomes null.
        this.type = tmpType == -1 ? null : TransferType.values()[tmpType];
        long tmpStatusDateUtc = in.readLong();
        this.statusDateUtc = tmpStatusDateUtc != -1 ? new Date(tmpStatusDateUtc) : null;
    }

    public static final Creator<TransferStatus> CREATOR = new Creator<TransferStatus>() {
        public TransferStatus createFromParcel(Parcel source) {
            return new TransferStatus(source);
        }

        public TransferStatus[] newArray(int size) {
            return new TransferStatus[size];
        }
    };
}
