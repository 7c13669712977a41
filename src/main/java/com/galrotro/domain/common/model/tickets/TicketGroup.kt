/*
 * Holds one group of tickets for an event, with seating, ownership, display, pass and transfer
 * details. kotlinx.serialization fills it from snake_case keys named by @SerialName. Parcelable
 * lets Android hand it between components: writeToParcel writes a marker int and then the fields
 * in a fixed order, and Creator.createFromParcel reads them back in that same order into a fresh
 * instance. equals, hashCode and toString work on field values, and equals and hashCode walk the
 * same fields.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.domain.common.model.event.Event

import kotlin.jvm.JvmField

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, a key missing from the input leaves the property at the default
 * written here.
 */
@Serializable
open class TicketGroup() : Parcelable {

    /**
     * Declared as List but backed by a mutable list, so createFromParcel can fill this read-only
     * property in place instead of reassigning it.
     */
    @JvmField
    @SerialName("tickets")
    val tickets: List<Ticket> = mutableListOf()

    @JvmField
    @SerialName("user_marketplaces")
    val marketplaces: List<Marketplace> = mutableListOf()

    @JvmField
    @SerialName("id")
    var id: String? = null
    /**
     * Kept as Long while ownershipQuantity is an Int; the parcel code uses writeLong/readLong and
     * writeInt/readInt to match, so changing either type means changing both sides.
     */
    @JvmField
    @SerialName("total_quantity")
    var totalQuantity: Long = 0
    @JvmField
    @SerialName("ga")
    var isGeneralAdmission = false
    @JvmField
    @SerialName("ownership_quantity")
    var ownershipQuantity = 0
    @JvmField
    @SerialName("url")
    var url: String? = null
    @JvmField
    @SerialName("section")
    var section: String? = null
    @JvmField
    @SerialName("row")
    var row: String? = null
    @JvmField
    @SerialName("seats")
    var seats: String? = null
    @JvmField
    @SerialName("electronic")
    var isElectronic = false
    @JvmField
    @SerialName("pending")
    var pending = false
    @JvmField
    @SerialName("event")
    var event: Event? = null
    @JvmField
    @SerialName("label")
    var label: String? = null
    @JvmField
    @SerialName("pdf_url")
    var pdfUrl: String? = null
    @JvmField
    @SerialName("display_method")
    var displayMethod: DisplayMethod? = null
    @JvmField
    @SerialName("show_partner_codes")
    var showPartnerCodes = false

    /**
     * Nullable, so it is boxed through writeValue/readValue rather than writeLong, which keeps
     * null distinct from zero.
     */
    @JvmField
    @SerialName("main_event_id")
    var mainEventId: Long? = null

    @JvmField
    @SerialName("pass_type")
    var passType: EventTicketGroup.PassType? = null

    @JvmField
    @SerialName("pass_title")
    var passTitle: String? = null
    @SerialName("transferability")
    var transferability: Transferability? = null
        private set

    @JvmField
    @SerialName("original_ga")
    var originalGa: Boolean? = null

    @JvmField
    @SerialName("fulfillment_enabled")
    var fulfillmentEnabled: Boolean? = null

    @JvmField
    @SerialName("owns")
    var owns: Boolean? = null

    @JvmField
    @SerialName("access_control")
    var accessControl: AccessControl? = null

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    // A marker int goes first, then every field. Parcels carry no field names, so this write
    // order must match the read order in Creator.createFromParcel exactly.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Read and thrown away as the first step of createFromParcel; removing it on one side
            // only would shift every later field by one int.
            writeInt(1)
            writeTypedList(tickets)
            writeTypedList(marketplaces)
            writeString(id)
            writeLong(totalQuantity)
            // Booleans go as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (isGeneralAdmission) 1 else 0)
            writeInt(ownershipQuantity)
            writeString(url)
            writeString(section)
            writeString(row)
            writeString(seats)
            writeInt(if (isElectronic) 1 else 0)
            writeInt(if (pending) 1 else 0)
            // writeParcelable accepts null, and readParcelable then returns null, so a missing
            // event survives the round trip.
            writeParcelable(event, flags)
            writeString(label)
            writeString(pdfUrl)
            // Enums go by constant name; writeString and writeValue encode null by themselves.
            writeString(displayMethod?.name)
            writeInt(if (showPartnerCodes) 1 else 0)
            writeValue(mainEventId)
            writeString(passType?.name)
            writeString(passTitle)
            writeParcelable(transferability, flags)
            writeValue(originalGa)
            writeValue(fulfillmentEnabled)
            writeValue(owns)
            writeParcelable(accessControl, flags)
        }
    }

    /**
     * Builds an empty TicketGroup and overwrites each field from the parcel, so defaults set in
     * the constructor only matter for fields this method does not touch.
     */
    class Creator : Parcelable.Creator<TicketGroup> {
        override fun createFromParcel(parcel: Parcel): TicketGroup {
            // Consumes the marker int written by writeToParcel, then reads the fields back in the
            // order they were written.
            parcel.readInt()
            // The class loader lets readParcelable and readValue find the classes of nested
            // Parcelables and boxed values.
            val loader = TicketGroup::class.java.classLoader
            return TicketGroup().apply {
                // readTypedList fills the existing mutable list behind the read-only tickets
                // property.
                parcel.readTypedList(tickets, Ticket.CREATOR)
                parcel.readTypedList(marketplaces, parcelableCreator<Marketplace>())
                id = parcel.readString()
                totalQuantity = parcel.readLong()
                isGeneralAdmission = parcel.readInt() != 0
                ownershipQuantity = parcel.readInt()
                url = parcel.readString()
                section = parcel.readString()
                row = parcel.readString()
                seats = parcel.readString()
                isElectronic = parcel.readInt() != 0
                pending = parcel.readInt() != 0
                event = parcel.readParcelable(loader)
                label = parcel.readString()
                pdfUrl = parcel.readString()
                // valueOf throws IllegalArgumentException if the written name is no longer a
                // constant of DisplayMethod, for example after an enum constant is renamed.
                displayMethod = parcel.readString()?.let(DisplayMethod::valueOf)
                showPartnerCodes = parcel.readInt() != 0
                // readValue returns Any?, so the cast restores the nullable Long type that
                // writeValue boxed.
                mainEventId = parcel.readValue(loader) as Long?
                passType = parcel.readString()?.let(EventTicketGroup.PassType::valueOf)
                passTitle = parcel.readString()
                // Allowed despite the private setter because apply runs inside the class.
                transferability = parcel.readParcelable(loader)
                originalGa = parcel.readValue(loader) as Boolean?
                fulfillmentEnabled = parcel.readValue(loader) as Boolean?
                owns = parcel.readValue(loader) as Boolean?
                accessControl = parcel.readParcelable(loader)
            }
        }

        /**
         * Android uses this to allocate arrays when it unparcels TicketGroup arrays; every slot
         * starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<TicketGroup>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketGroup> = Creator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because the class is open, this exact-class check means a subclass instance never equals
        // a plain TicketGroup, even with the same field values.
        if (javaClass != other?.javaClass) return false

        other as TicketGroup

        if (id != other.id) return false
        if (totalQuantity != other.totalQuantity) return false
        if (isGeneralAdmission != other.isGeneralAdmission) return false
        if (ownershipQuantity != other.ownershipQuantity) return false
        if (url != other.url) return false
        if (section != other.section) return false
        if (row != other.row) return false
        if (isElectronic != other.isElectronic) return false
        if (pending != other.pending) return false
        if (event != other.event) return false
        if (tickets != other.tickets) return false
        if (label != other.label) return false
        if (pdfUrl != other.pdfUrl) return false
        if (displayMethod != other.displayMethod) return false
        if (marketplaces != other.marketplaces) return false
        if (showPartnerCodes != other.showPartnerCodes) return false
        if (originalGa != other.originalGa) return false
        if (fulfillmentEnabled != other.fulfillmentEnabled) return false
        if (owns != other.owns) return false
        if (accessControl != other.accessControl) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null as 0; for a default
        // instance, id gives 0, totalQuantity 0L gives 0, and false gives 1237, so the result
        // reaches 1237 after three steps.
        var result = id?.hashCode() ?: 0
        result = 31 * result + totalQuantity.hashCode()
        result = 31 * result + isGeneralAdmission.hashCode()
        result = 31 * result + ownershipQuantity
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (section?.hashCode() ?: 0)
        result = 31 * result + (row?.hashCode() ?: 0)
        result = 31 * result + isElectronic.hashCode()
        result = 31 * result + pending.hashCode()
        result = 31 * result + (event?.hashCode() ?: 0)
        result = 31 * result + tickets.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (pdfUrl?.hashCode() ?: 0)
        result = 31 * result + (displayMethod?.hashCode() ?: 0)
        result = 31 * result + marketplaces.hashCode()
        result = 31 * result + showPartnerCodes.hashCode()
        result = 31 * result + (originalGa?.hashCode() ?: 0)
        result = 31 * result + (fulfillmentEnabled?.hashCode() ?: 0)
        result = 31 * result + (owns?.hashCode() ?: 0)
        result = 31 * result + (accessControl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints the same fields that equals compares, and the tickets and event text comes from
        // their own toString output.
        return "TicketGroup(id=$id, totalQuantity=$totalQuantity, isGeneralAdmission=$isGeneralAdmission, ownershipQuantity=$ownershipQuantity, url=$url, section=$section, row=$row, isElectronic=$isElectronic, pending=$pending, event=$event, tickets=$tickets, label=$label, pdfUrl=$pdfUrl, displayMethod=$displayMethod, marketplaces=$marketplaces, showPartnerCodes=$showPartnerCodes, originalGa=$originalGa, fulfillmentEnabled=$fulfillmentEnabled, owns=$owns, accessControl=$accessControl)"
    }
}
