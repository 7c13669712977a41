/*
 * Abstract base holding the fields that every ticket group history entry shares: type, id, group
 * id, affected ticket ids and a UTC time, which UtcIso8601DateTypeAdapter decodes. It parcels
 * those fields in a fixed order through writeToParcel and the protected Parcel constructor. It
 * defines no CREATOR, so unparceling must go through a concrete subclass that calls that
 * constructor.
 */
package com.galrotro.api.model.tickets;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.galrotro.api.gson.UtcIso8601DateTypeAdapter;
import com.galrotro.domain.common.model.tickets.TicketGroupHistoryType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base ticket group history information for fields and deserialization.
 */
public abstract class TicketGroupHistory implements Parcelable {

    /**
     * The ticket group history type.
     */
    public TicketGroupHistoryType type;

    /**
     * Id of the change.
     */
    public long id;

    /**
     * The ticket group ids associated with this change.
     */
    @SerializedName("ticket_group_ids")
    public String ticketGroupId;

    /**
     * The ticket ids that were affected with this change.
     */
    @SerializedName("ticket_ids")
    public List<Long> ticketIds;

    /**
     * When the change occurred.
     */
    @SerializedName("datetime_utc")
    @JsonAdapter(UtcIso8601DateTypeAdapter.class)
    public Date dateTime;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TicketGroupHistory)) return false;

        TicketGroupHistory that = (TicketGroupHistory) o;

        // Compares only the fields declared here: id and type by value or identity, and the rest
        // null-safely.
        if (this.id != that.id) return false;
        if (this.type != that.type) return false;
        if (this.ticketGroupId != null ? !this.ticketGroupId.equals(that.ticketGroupId) : that.ticketGroupId != null)
            return false;
        if (this.ticketIds != null ? !this.ticketIds.equals(that.ticketIds) : that.ticketIds != null)
            return false;
        return this.dateTime != null ? this.dateTime.equals(that.dateTime) : that.dateTime == null;

    }

    @Override
    public int hashCode() {
        int result = this.type != null ? this.type.hashCode() : 0;
        // The long id is folded to an int by XORing its high and low 32-bit halves.
        result = 31 * result + (int) (this.id ^ (this.id >>> 32));
        result = 31 * result + (this.ticketGroupId != null ? this.ticketGroupId.hashCode() : 0);
        result = 31 * result + (this.ticketIds != null ? this.ticketIds.hashCode() : 0);
        result = 31 * result + (this.dateTime != null ? this.dateTime.hashCode() : 0);
        return result;
    }

    public TicketGroupHistory() {
    }

    protected TicketGroupHistory(Parcel in) {
        int tmpType = in.readInt();
        // The type arrives as an ordinal, with -1 meaning null, matching writeToParcel.
        this.type = tmpType == -1 ? null : TicketGroupHistoryType.values()[tmpType];
        this.id = in.readLong();
        this.ticketGroupId = in.readString();
        // A fresh list is created before readList fills it, so after unparceling ticketIds is a
        // non-null ArrayList.
        this.ticketIds = new ArrayList<>();
        in.readList(this.ticketIds, Long.class.getClassLoader());
        long tmpDateTime = in.readLong();
        // Time is carried as epoch milliseconds; -1 is written for a null date and mapped back to
        // null here.
        this.dateTime = tmpDateTime == -1 ? null : new Date(tmpDateTime);
    }

    /*
    * Parcelable Implementation
    */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeLong(this.id);
        dest.writeString(this.ticketGroupId);
        dest.writeList(this.ticketIds);
        // getTime gives milliseconds since the epoch; for example, one second after the epoch is
        // 1000.
        dest.writeLong(this.dateTime != null ? this.dateTime.getTime() : -1);
    }
}
