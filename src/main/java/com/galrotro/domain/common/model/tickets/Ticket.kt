/*
 * Holds one ticket as decoded from JSON by kotlinx.serialization and lets it travel between
 * Android components as a Parcelable. JSON keys are mapped by SerialName, and id and transferId go
 * through StringAsNumberSerializer. writeToParcel and Creator.createFromParcel must stay in
 * lockstep: each field is written and read in the same order, booleans go as 0/1 ints, and each
 * nullable nested object, enum and price is preceded by a 0/1 presence int. The nested Title and
 * Content types follow the same pattern with their own CREATOR, and label, user and value simply
 * read through to title and content.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ticketNumbers and price are the only properties without a default, so any code that builds a
 * Ticket directly must pass both, even if only as null.
 */
@Serializable
data class Ticket(

    val seat: String? = null,

    @SerialName("row_raw")
    val rowRaw: String? = null,

    val section: String? = null,

    @SerialName("section_raw")
    val sectionRaw: String? = null,

    @SerialName("ga")
    val isGeneralAdmission: Boolean = false,

    @Serializable(with = StringAsNumberSerializer::class)
    val id: String? = null,

    val row: String? = null,

    val name: String? = null,

    @SerialName("obstructed_view")
    val obstructedView: Boolean = false,

    @SerialName("event_id")
    val eventId: Long = 0,

    @SerialName("transferable")
    val isTransferable: Boolean = false,

    @SerialName("sellable")
    val isSellable: Boolean = false,

    val notes: String? = null,

    @SerialName("pdf_url")
    val pdfUrl: String? = null,

    @SerialName("wheelchair_accessible")
    val wheelchairAccessible: Boolean = false,

    @SerialName("owns")
    val isOwner: Boolean = false,

    @Serializable(with = BarcodeTypeSerializer::class)
    val type: BarcodeType? = null,

    val barcode: Barcode? = null,

    @SerialName("image_url")
    val imageUrl: String? = null,

    @SerialName("current_offers")
    val offers: List<TicketOffer>? = ArrayList(),

    @SerialName("transfer_id")
    @Serializable(with = StringAsNumberSerializer::class)
    val transferId: String? = null,

    val status: Status? = null,

    @SerialName("ticket_ids")
    val ticketIds: List<String>? = null,

    @SerialName("ticket_numbers")
    val ticketNumbers: String?,

    val title: Title? = null,

    @SerialName("status_text")
    val statusText: String? = null,

    val price: Double?,

    val content: Content? = null,
    @SerialName("transfer_signature")
    val transferSignature: String? = null
) : Parcelable {

    /**
     * Surrogate for [title].primary.
     */
    val label: String?
        get() = title?.primary

    /**
     * Surrogate for [content].user.
     */
    val user: String?
        get() = content?.user

    /**
     * Surrogate for [title].secondary.
     */
    val value: String?
        get() = title?.secondary

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents() = 0

    // Any new field must be added here and in Creator.createFromParcel at the same position, or
    // every read after it gets shifted data.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(seat)
            writeString(rowRaw)
            writeString(section)
            writeString(sectionRaw)
            // Booleans go out as 1 or 0 and are read back with readInt() != 0.
            writeInt(if (isGeneralAdmission) 1 else 0)
            writeString(id)
            writeString(row)
            writeString(name)
            writeInt(if (obstructedView) 1 else 0)
            writeLong(eventId)
            writeInt(if (isTransferable) 1 else 0)
            writeInt(if (isSellable) 1 else 0)
            writeString(notes)
            writeString(pdfUrl)
            writeInt(if (wheelchairAccessible) 1 else 0)
            writeInt(if (isOwner) 1 else 0)

            // The presence int comes first because the enum is stored by its constant name and
            // restored with valueOf, which cannot take null.
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(type.name)
            }

            if (barcode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The barcode writes its fields inline with no class header, so the reader must
                // call Barcode.CREATOR directly rather than readParcelable.
                with(barcode) { writeToParcel(dest, flags) }
            }

            writeString(imageUrl)

            // Null and empty lists stay distinct: null writes just 0, an empty list writes 1 then
            // 0, and two offers write 1, 2, then each offer inline.
            if (offers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(offers.size)
                offers.forEach { offer -> with(offer) { writeToParcel(dest, flags) } }
            }

            writeString(transferId)

            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(status.name)
            }

            // writeStringList encodes null by itself, and createStringArrayList reads it back, so
            // no presence flag is needed here.
            writeStringList(ticketIds)

            writeString(ticketNumbers)

            if (title == null) {
                writeInt(0)
            } else {
                writeInt(1)
                with(title) { writeToParcel(dest, flags) }
            }
            writeString(statusText)

            // writeDouble cannot express null, so the flag tells the reader whether a double
            // follows.
            if (price == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(price)
            }

            if (content == null) {
                writeInt(0)
            } else {
                writeInt(1)
                with(content) { writeToParcel(dest, flags) }
            }

            // The last field written; the reader must also end with it.
            writeString(transferSignature)
        }
    }

    // Both parts are nullable strings, which writeString and readString carry directly, so no
    // flags are used.
    @Serializable
    data class Title(
        val primary: String?,
        val secondary: String?
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(primary)
                writeString(secondary)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Title> = Creator()
        }

        class Creator : Parcelable.Creator<Title> {
            override fun createFromParcel(parcel: Parcel): Title = Title(
                primary = parcel.readString(),
                secondary = parcel.readString()
            )

            override fun newArray(size: Int): Array<Title?> = arrayOfNulls(size)
        }
    }

    @Serializable
    enum class Status {
        /**
         * The JSON form uses these lowercase serial names, while the parcel stores the constant
         * names such as ACCEPTED.
         */
        @SerialName("accepted") ACCEPTED,
        @SerialName("available") AVAILABLE,
        @SerialName("pending") PENDING,
        @SerialName("unavailable") UNAVAILABLE,
    }

    // Unlike Ticket's nested fields, details are written with writeParcelable, which records each
    // item's class so readParcelable can rebuild it.
    @Serializable
    data class Content(
        val user: String,
        val details: List<GenericContent.Item>
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(user)
                // The count precedes the items so the reader knows how many to read.
                writeInt(details.size)
                details.forEach { writeParcelable(it, flags) }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Content> = Creator()
        }

        class Creator : Parcelable.Creator<Content> {
            override fun createFromParcel(parcel: Parcel): Content {
                // user is non-null in the constructor, so a null string in the parcel fails here
                // with IllegalStateException.
                val user = checkNotNull(parcel.readString())
                // Reads the count, then that many items using Content's class loader; a null item
                // throws at the !! operator.
                val item = MutableList(parcel.readInt()) { parcel.readParcelable<GenericContent.Item>(Content::class.java.classLoader)!! }
                return Content(
                    user = user,
                    details = item,
                )
            }

            override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)

        }
    }

    // Android finds a Parcelable's creator through a static CREATOR field, which @JvmField
    // exposes.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ticket> = Creator()
    }

    class Creator : Parcelable.Creator<Ticket> {
        /**
         * Reads in exactly the order writeToParcel writes; each flag read is evaluated before the
         * value it guards, because named arguments are evaluated in source order.
         */
        override fun createFromParcel(parcel: Parcel): Ticket = Ticket(
            seat = parcel.readString(),
            rowRaw = parcel.readString(),
            section = parcel.readString(),
            sectionRaw = parcel.readString(),
            isGeneralAdmission = parcel.readInt() != 0,
            id = parcel.readString(),
            row = parcel.readString(),
            name = parcel.readString(),
            obstructedView = parcel.readInt() != 0,
            eventId = parcel.readLong(),
            isTransferable = parcel.readInt() != 0,
            isSellable = parcel.readInt() != 0,
            notes = parcel.readString(),
            pdfUrl = parcel.readString(),
            wheelchairAccessible = parcel.readInt() != 0,
            isOwner = parcel.readInt() != 0,
            type = if (parcel.readInt() == 0) null else BarcodeType.valueOf(parcel.readString()!!),
            barcode = if (parcel.readInt() == 0) null else Barcode.CREATOR.createFromParcel(parcel),
            imageUrl = parcel.readString(),
            offers = if (parcel.readInt() == 0) null else TicketOffer.CREATOR.let { creator ->
                ArrayList<TicketOffer>().apply { repeat(parcel.readInt()) { add(creator.createFromParcel(parcel)) } }
            },
            transferId = parcel.readString(),
            status = if (parcel.readInt() == 0) null else Status.valueOf(parcel.readString()!!),
            ticketIds = parcel.createStringArrayList(),
            ticketNumbers = parcel.readString(),
            title = if (parcel.readInt() != 0) Title.CREATOR.createFromParcel(parcel) else null,
            statusText = parcel.readString(),
            price = if (parcel.readInt() == 0) null else parcel.readDouble(),
            content = if (parcel.readInt() == 0) null else Content.CREATOR.createFromParcel(parcel),
            transferSignature = parcel.readString()
        )

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<Ticket?> = arrayOfNulls(size)
    }
}
