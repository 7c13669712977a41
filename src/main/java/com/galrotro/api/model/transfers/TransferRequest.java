/*
 * Immutable transfer request whose fields Gson sends as JSON under the snake_case keys in the
 * annotations, and which can also pass through an Android Parcel. The constructor is
 * package-private and the other one is private, so outside this package an instance comes only
 * from TransferRequestBuilder or from CREATOR. The write method and the private parcel constructor
 * must handle the six fields in the same order.
 */
package com.galrotro.api.model.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * A request to transfer tickets from one user to another.
 */
public class TransferRequest implements Parcelable {

    @SerializedName("recipient_id")
    public final Long recipientId;

    @SerializedName("recipient_email")
    public final String recipientEmail;

    @SerializedName("recipient_mobile_phone")
    public final String recipientPhone;

    @SerializedName("ticket_ids")
    public final List<Long> ticketIds;

    @SerializedName("quantity")
    public final Integer quantity;

    @SerializedName("price_per_ticket")
    public final BigDecimal pricePerTicket;

    TransferRequest(Long recipientId,
                    String recipientEmail,
                    String recipientPhone,
                    List<Long> ticketIds,
                    Integer quantity,
                    BigDecimal pricePerTicket) {
        this.recipientId = recipientId;
        this.recipientEmail = recipientEmail;
        this.recipientPhone = recipientPhone;
        // A null list stays null; otherwise the field holds a read-only view, so callers cannot
        // add or remove ticket ids through it.
        this.ticketIds = ticketIds == null ? null : Collections.unmodifiableList(ticketIds);
        this.quantity = quantity;
        this.pricePerTicket = pricePerTicket;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields go through writeValue, which records a type tag and so keeps null, and the
        // order here must match the reading constructor.
        dest.writeValue(this.recipientId);
        dest.writeString(this.recipientEmail);
        dest.writeString(this.recipientPhone);
        dest.writeList(this.ticketIds);
        dest.writeValue(this.quantity);
        dest.writeSerializable(this.pricePerTicket);
    }

    private TransferRequest(Parcel in) {
        this.recipientId = (Long) in.readValue(Long.class.getClassLoader());
        this.recipientEmail = in.readString();
        this.recipientPhone = in.readString();
        this.ticketIds = in.readArrayList(Long.class.getClassLoader());
        this.quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        // readSerializable returns whatever writeSerializable stored, null included, and the cast
        // back to BigDecimal depends on that pairing.
        this.pricePerTicket = (BigDecimal) in.readSerializable();
    }

    public static final Creator<TransferRequest> CREATOR = new Creator() {
        public TransferRequest createFromParcel(Parcel source) {
            return new TransferRequest(source);
        }

        public TransferRequest[] newArray(int size) {
            return new TransferRequest[size];
        }
    };
}
