/*
 * Holds up to four nullable label and value pairs for a ticket face, read from JSON under
 * snake_case keys and passed between Android components as a Parcelable. writeToParcel writes the
 * eight strings in declaration order, and the Creator reads them back positionally into the
 * constructor, so the two orders must stay matched.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketFaceFields(
    @SerialName("ticket_face_label_1")
    val ticketFaceLabel1: String?,
    @SerialName("ticket_face_value_1")
    val ticketFaceValue1: String?,
    @SerialName("ticket_face_label_2")
    val ticketFaceLabel2: String?,
    @SerialName("ticket_face_value_2")
    val ticketFaceValue2: String?,
    @SerialName("ticket_face_label_3")
    val ticketFaceLabel3: String?,
    @SerialName("ticket_face_value_3")
    val ticketFaceValue3: String?,
    @SerialName("ticket_face_label_4")
    val ticketFaceLabel4: String?,
    @SerialName("ticket_face_value_4")
    val ticketFaceValue4: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(ticketFaceLabel1)
        writeString(ticketFaceValue1)
        writeString(ticketFaceLabel2)
        writeString(ticketFaceValue2)
        writeString(ticketFaceLabel3)
        writeString(ticketFaceValue3)
        writeString(ticketFaceLabel4)
        writeString(ticketFaceValue4)
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TicketFaceFields> {
        override fun createFromParcel(source: Parcel): TicketFaceFields = source.run {
            TicketFaceFields(readString(), readString(), readString(), readString(), readString(),
                readString(), readString(), readString())
        }

        /**
         * Slots start null and are filled by the platform when unparcelling arrays.
         */
        override fun newArray(size: Int): Array<TicketFaceFields?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketFaceFields> = Creator()
    }
}
