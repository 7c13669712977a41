/*
 * Models one ticket decoded from JSON, with Gson mapping snake_case keys to fields through
 * SerializedName, and carries it between Android components as a Parcelable. writeToParcel writes
 * every field in a fixed order, and the protected Parcel constructor, reached through CREATOR,
 * reads them back in that same order, so adding or moving a field means changing both together.
 * equals and hashCode cover all the same fields, comparing the nested Barcode and TicketOffer
 * values through their own equals.
 */
package com.galrotro.api.model.tickets;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.galrotro.domain.common.model.tickets.TicketOffer;

import java.util.List;

/**
 * The base ticket model.
 */
public class Ticket implements Parcelable {

    /**
     * The specific seat number for this ticket, if applicable.
     */
    public String seat;

    /**
     * Slightly more verbose row.
     */
    @SerializedName("row_raw")
    public String rowRaw;

    /**
     * Human readable section, such as Lower Level 1A.
     */
    public String section;

    /**
     * Not-so-human-readable section, such as LL1A.
     */
    @SerializedName("section_raw")
    public String sectionRaw;

    /**
     * Is the ticket an open seating event at GA?
     */
    @SerializedName("ga")
    public boolean isGeneralAdmission;

    /**
     * GalroTro ticket identifier.
     */
    public long id;

    /**
     * Human readable row.
     */
    public String row;

    /**
     * Ticket name.
     */
    public String name;

    /**
     * The ticket has an obstructed view.
     */
    @SerializedName("obstructed_view")
    public boolean obstructedView;

    /**
     * Event identifier.
     */
    @SerializedName("event_id")
    public long eventId;

    /**
     * The ticket may be transferred.
     */
    @SerializedName("transferable")
    public boolean isTransferable;

    /**
     * The ticket can be sold.
     */
    @SerializedName("sellable")
    public boolean isSellable;

    /**
     * Notes on the ticket.
     */
    public String notes;

    /**
     * PDF of the ticket, if available.
     */
    @SerializedName("pdf_url")
    public String pdfUrl;

    /**
     * The ticket is designated to be in a wheelchair accessible area.
     */
    @SerializedName("wheelchair_accessible")
    public boolean wheelchairAccessible;

    /**
     * Whether this ticket is owned by the user.
     */
    @SerializedName("owns")
    public boolean isOwner;

    /**
     * Barcode type associated with the ticket.
     */
    public BarcodeType type;

    /**
     * Bar code.
     */
    public Barcode barcode;

    /**
     * The current offers associated with the ticket.
     */
    @SerializedName("current_offers")
    public List<TicketOffer> offers;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so a subclass instance can equal a Ticket; primitives are compared
        // first, then each reference field null-safely, where two nulls count as equal.
        if (!(o instanceof Ticket)) return false;

        Ticket ticket = (Ticket) o;

        if (this.isGeneralAdmission != ticket.isGeneralAdmission) return false;
        if (this.id != ticket.id) return false;
        if (this.obstructedView != ticket.obstructedView) return false;
        if (this.eventId != ticket.eventId) return false;
        if (this.isTransferable != ticket.isTransferable) return false;
        if (this.isSellable != ticket.isSellable) return false;
        if (this.wheelchairAccessible != ticket.wheelchairAccessible) return false;
        if (this.isOwner != ticket.isOwner) return false;
        // Strings are compared with equals, so two tickets with the same seat text in different
        // String objects still match.
        if (this.seat != null ? !this.seat.equals(ticket.seat) : ticket.seat != null) return false;
        if (this.rowRaw != null ? !this.rowRaw.equals(ticket.rowRaw) : ticket.rowRaw != null)
            return false;
        if (this.section != null ? !this.section.equals(ticket.section) : ticket.section != null)
            return false;
        if (this.sectionRaw != null ? !this.sectionRaw.equals(ticket.sectionRaw) : ticket.sectionRaw != null)
            return false;
        if (this.row != null ? !this.row.equals(ticket.row) : ticket.row != null) return false;
        if (this.name != null ? !this.name.equals(ticket.name) : ticket.name != null) return false;
        if (this.notes != null ? !this.notes.equals(ticket.notes) : ticket.notes != null)
            return false;
        if (this.pdfUrl != null ? !this.pdfUrl.equals(ticket.pdfUrl) : ticket.pdfUrl != null)
            return false;
        // Enum constants are singletons, so an identity comparison is enough and also handles
        // null.
        if (this.type != ticket.type) return false;
        if (this.barcode != null ? !this.barcode.equals(ticket.barcode) : ticket.barcode != null)
            return false;
        // List equality compares the offers element by element, in order.
        return this.offers != null ? this.offers.equals(ticket.offers) : ticket.offers == null;

    }

    @Override
    public int hashCode() {
        // Folds every field that equals compares into one value, multiplying by 31 at each step;
        // booleans add 1 or 0 and null references add 0.
        int result = this.seat != null ? this.seat.hashCode() : 0;
        result = 31 * result + (this.rowRaw != null ? this.rowRaw.hashCode() : 0);
        result = 31 * result + (this.section != null ? this.section.hashCode() : 0);
        result = 31 * result + (this.sectionRaw != null ? this.sectionRaw.hashCode() : 0);
        result = 31 * result + (this.isGeneralAdmission ? 1 : 0);
        // XORs the long's upper and lower 32 bits and cuts the result to an int; for id =
        // 4294967301 (upper half 1, lower half 5) this gives 1 ^ 5 = 4.
        result = 31 * result + (int) (this.id ^ (this.id >>> 32));
        result = 31 * result + (this.row != null ? this.row.hashCode() : 0);
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + (this.obstructedView ? 1 : 0);
        result = 31 * result + (int) (this.eventId ^ (this.eventId >>> 32));
        result = 31 * result + (this.isTransferable ? 1 : 0);
        result = 31 * result + (this.isSellable ? 1 : 0);
        result = 31 * result + (this.notes != null ? this.notes.hashCode() : 0);
        result = 31 * result + (this.pdfUrl != null ? this.pdfUrl.hashCode() : 0);
        result = 31 * result + (this.wheelchairAccessible ? 1 : 0);
        result = 31 * result + (this.isOwner ? 1 : 0);
        result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
        result = 31 * result + (this.barcode != null ? this.barcode.hashCode() : 0);
        result = 31 * result + (this.offers != null ? this.offers.hashCode() : 0);
        return result;
    }

    /**
     * Leaves every field at its Java default: null, false or 0.
     */
    public Ticket() {
    }

    /*
    * Parcelable Implementation
    */

    public static final Parcelable.Creator<Ticket> CREATOR = new Parcelable.Creator<Ticket>() {
        // Called when a Ticket is unparceled; it delegates to the Parcel constructor.
        public Ticket createFromParcel(Parcel source) {
            return new Ticket(source);
        }

        // Returns an array of nulls of the requested size, for the caller to fill.
        public Ticket[] newArray(int size) {
            return new Ticket[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.seat);
        dest.writeString(this.rowRaw);
        dest.writeString(this.section);
        dest.writeString(this.sectionRaw);
        // Booleans are written as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.isGeneralAdmission ? (byte) 1 : (byte) 0);
        dest.writeLong(this.id);
        dest.writeString(this.row);
        dest.writeString(this.name);
        dest.writeByte(this.obstructedView ? (byte) 1 : (byte) 0);
        dest.writeLong(this.eventId);
        dest.writeByte(this.isTransferable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSellable ? (byte) 1 : (byte) 0);
        dest.writeString(this.notes);
        dest.writeString(this.pdfUrl);
        dest.writeByte(this.wheelchairAccessible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOwner ? (byte) 1 : (byte) 0);
        // A null type is written as -1; otherwise the ordinal is written, and the reader uses it
        // as an index into BarcodeType.values(), so reordering the enum's constants changes which
        // type a parceled ticket decodes to.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        // The nested Barcode writes its own fields; the constructor rebuilds it using Barcode's
        // class loader.
        dest.writeParcelable(this.barcode, 0);
        // A typed list writes its size and then each TicketOffer; createTypedArrayList reads a
        // null list back as null and an empty list as empty.
        dest.writeTypedList(this.offers);
    }

    /**
     * Reads in exactly the order that writeToParcel writes; a mismatch shifts every later field
     * onto the wrong bytes.
     */
    protected Ticket(Parcel in) {
        seat = in.readString();
        rowRaw = in.readString();
        section = in.readString();
        sectionRaw = in.readString();
        isGeneralAdmission = in.readByte() != 0;
        id = in.readLong();
        row = in.readString();
        name = in.readString();
        obstructedView = in.readByte() != 0;
        eventId = in.readLong();
        isTransferable = in.readByte() != 0;
        isSellable = in.readByte() != 0;
        notes = in.readString();
        pdfUrl = in.readString();
        wheelchairAccessible = in.readByte() != 0;
        isOwner = in.readByte() != 0;
        int tmpType = in.readInt();
        type = tmpType == -1 ? null : BarcodeType.values()[tmpType];
        barcode = in.readParcelable(Barcode.class.getClassLoader());
        // TicketOffer.CREATOR builds each element, matching the writeTypedList call above.
        offers = in.createTypedArrayList(TicketOffer.CREATOR);
    }
}
