/*
 * Models a user's group of tickets for one event: it is decoded from JSON through SerializedName,
 * parceled for Android, and can be sorted newest event first. writeToParcel and the private Parcel
 * constructor handle the twelve fields in the same order, and the nested Event and the Ticket list
 * each parcel themselves. equals, hashCode and toString cover all twelve fields.
 * COMPARATOR_TIME_AND_ID_DESCENDING orders groups by their event's local date-time, latest first,
 * and breaks ties on id.
 */
package com.galrotro.api.model.tickets;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.galrotro.api.model.Event;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

/**
 * Represents a group of tickets owned by a user.
 */
public class TicketGroup implements Parcelable {

    /**
     * The number of tickets contained in the group.
     */
    @SerializedName("total_quantity")
    public int totalQuantity;

    /**
     * Open seating event.
     */
    @SerializedName("ga")
    public boolean isGeneralAdmission;

    /**
     * The number of tickets owned in this group.
     */
    @SerializedName("ownership_quantity")
    public int ownershipQuantity;

    /**
     * A path to the ticket group.
     */
    public String url;

    /**
     * The section of seats.
     */
    public String section;

    /**
     * The row of seats used to find the exact seats.
     */
    public String row;

    /**
     * Whether the tickets are electronic.
     */
    @SerializedName("electronic")
    public boolean isElectronic;

    /**
     * GalroTro ticket group identifier.
     */
    public String id;

    /**
     * Ownership of the allocated ticket is still pending.
     */
    public boolean pending;

    /**
     * The event the ticket group is associated with.
     */
    public Event event;

    /**
     * The tickets associated with the ticket group.
     */
    public List<Ticket> tickets;

    /**
     * PDF URL of the tickets, if available.
     */
    @SerializedName("pdf_url")
    public String pdfUrl;

    /*
    * Comparators
    */

    public static final Comparator<TicketGroup> COMPARATOR_TIME_AND_ID_DESCENDING = new ComparatorTimeAndIdDescending();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof accepts subclasses and rejects null; the primitive fields are checked before
        // the reference fields, which need equals calls.
        if (!(o instanceof TicketGroup)) return false;

        TicketGroup that = (TicketGroup) o;

        if (this.totalQuantity != that.totalQuantity) return false;
        if (this.isGeneralAdmission != that.isGeneralAdmission) return false;
        if (this.ownershipQuantity != that.ownershipQuantity) return false;
        if (this.isElectronic != that.isElectronic) return false;
        if (this.pending != that.pending) return false;
        if (this.url != null ? !this.url.equals(that.url) : that.url != null) return false;
        if (this.section != null ? !this.section.equals(that.section) : that.section != null)
            return false;
        if (this.row != null ? !this.row.equals(that.row) : that.row != null) return false;
        if (this.id != null ? !this.id.equals(that.id) : that.id != null) return false;
        // Event equality depends on Event.equals, and ticket-list equality compares each Ticket in
        // order using Ticket.equals.
        if (this.event != null ? !this.event.equals(that.event) : that.event != null) return false;
        if (this.tickets != null ? !this.tickets.equals(that.tickets) : that.tickets != null)
            return false;
        return this.pdfUrl != null ? this.pdfUrl.equals(that.pdfUrl) : that.pdfUrl == null;

    }

    @Override
    public int hashCode() {
        // Starts from totalQuantity and folds in each remaining field with the usual
        // multiply-by-31 step, so groups that are equal under equals get the same hash.
        int result = this.totalQuantity;
        result = 31 * result + (this.isGeneralAdmission ? 1 : 0);
        result = 31 * result + this.ownershipQuantity;
        result = 31 * result + (this.url != null ? this.url.hashCode() : 0);
        result = 31 * result + (this.section != null ? this.section.hashCode() : 0);
        result = 31 * result + (this.row != null ? this.row.hashCode() : 0);
        result = 31 * result + (this.isElectronic ? 1 : 0);
        result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
        result = 31 * result + (this.pending ? 1 : 0);
        result = 31 * result + (this.event != null ? this.event.hashCode() : 0);
        result = 31 * result + (this.tickets != null ? this.tickets.hashCode() : 0);
        result = 31 * result + (this.pdfUrl != null ? this.pdfUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The nested event and tickets are printed through their own toString, so the output grows
        // with the size of the group.
        return "TicketGroup{" +
                "totalQuantity=" + totalQuantity +
                ", isGeneralAdmission=" + isGeneralAdmission +
                ", ownershipQuantity=" + ownershipQuantity +
                ", url='" + url + '\'' +
                ", section='" + section + '\'' +
                ", row='" + row + '\'' +
                ", isElectronic=" + isElectronic +
                ", id='" + id + '\'' +
                ", pending=" + pending +
                ", event=" + event +
                ", tickets=" + tickets +
                ", pdfUrl='" + pdfUrl + '\'' +
                '}';
    }

    /**
     * Leaves every field at its Java default, with event and tickets null.
     */
    public TicketGroup() {
    }

    /*
    * Parcelable Implementation
    */

    public static final Creator<TicketGroup> CREATOR = new Creator<TicketGroup>() {
        // Delegates to the private Parcel constructor, which only code inside this class can call.
        public TicketGroup createFromParcel(Parcel source) {
            return new TicketGroup(source);
        }

        public TicketGroup[] newArray(int size) {
            return new TicketGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalQuantity);
        dest.writeByte(this.isGeneralAdmission ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ownershipQuantity);
        dest.writeString(this.url);
        dest.writeString(this.section);
        dest.writeString(this.row);
        dest.writeByte(this.isElectronic ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeByte(this.pending ? (byte) 1 : (byte) 0);
        // Flags are not passed on: the event is written with 0 and read back using Event's class
        // loader.
        dest.writeParcelable(this.event, 0);
        // Ticket.CREATOR rebuilds this list on read, and a null list comes back as null.
        dest.writeTypedList(this.tickets);
        dest.writeString(this.pdfUrl);
    }

    /**
     * Reads mirror writeToParcel one for one, with pdfUrl after the ticket list, so any new field
     * must be added at the same position on both sides.
     */
    private TicketGroup(Parcel in) {
        this.totalQuantity = in.readInt();
        this.isGeneralAdmission = in.readByte() != 0;
        this.ownershipQuantity = in.readInt();
        this.url = in.readString();
        this.section = in.readString();
        this.row = in.readString();
        this.isElectronic = in.readByte() != 0;
        this.id = in.readString();
        this.pending = in.readByte() != 0;
        this.event = in.readParcelable(Event.class.getClassLoader());
        this.tickets = in.createTypedArrayList(Ticket.CREATOR);
        this.pdfUrl = in.readString();
    }

    /**
     * A raw Comparator over Object, so it casts both arguments and throws ClassCastException for
     * anything that is not a TicketGroup.
     */
    public static final class ComparatorTimeAndIdDescending implements Serializable, Comparator {
        public int compare(Object groupOne, Object groupTwo) {
            TicketGroup g1 = (TicketGroup) groupOne;
            TicketGroup g2 = (TicketGroup) groupTwo;

            // The arguments are swapped, g2 against g1, to sort in descending order: if g1's event
            // is at 19:00 and g2's is at 20:00, the result is positive, so g1 sorts after g2 and
            // the later event comes first. Both groups need a non-null event.
            int comparisonResult = g2.event.getDatetimeLocal().compareTo(g1.event.getDatetimeLocal());

            if (comparisonResult != 0) {
                // Only a tie on date-time reaches the id comparison below.
                return comparisonResult;
            }


            // Ties on time fall back to the id string, compared lexicographically, e.g. "9" sorts
            // before "10"; a null id on g1 throws.
            return g2.id.compareTo(g1.id);
        }
    }
}
