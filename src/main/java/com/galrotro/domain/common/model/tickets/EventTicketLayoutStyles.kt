/*
 * Bundles up to four optional ticket layout styles, mapped to snake_case JSON keys for kotlinx
 * serialization and written to Android parcels by hand. writeToParcel and CREATOR.createFromParcel
 * form a matched pair: both walk the fields in the same fixed order, performerImage, layeredImage,
 * noImage, twoLogo. Reordering or adding a field on one side only shifts every later read.
 */
package com.galrotro.domain.common.model.tickets

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class EventTicketLayoutStyles(
    @SerialName("performer_image")
    val performerImage: EventTicketLayoutStyle?,
    @SerialName("layered_image")
    val layeredImage: EventTicketLayoutStyleLayeredImage?,
    @SerialName("no_image")
    val noImage: EventTicketLayoutStyle?,
    @SerialName("two_logo")
    val twoLogo: EventTicketLayoutStyle? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each field is written as an int presence flag, 0 for null and 1 otherwise, followed by
        // the nested value only when present. For example, all four null writes just four zeros.
        if (performerImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            performerImage.writeToParcel(dest, flags)
        }

        if (layeredImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            layeredImage.writeToParcel(dest, flags)
        }

        if (noImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            noImage.writeToParcel(dest, flags)
        }

        // twoLogo defaults to null, so JSON without "two_logo" still decodes. It is written last,
        // and its read must stay last too.
        if (twoLogo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            twoLogo.writeToParcel(dest, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<EventTicketLayoutStyles> =
            object : Parcelable.Creator<EventTicketLayoutStyles> {
                override fun createFromParcel(parcel: Parcel): EventTicketLayoutStyles {
                    // A flag of 0 gives null without touching the nested data. Any other flag
                    // value reads a nested object from the parcel.
                    val performerImage = if (parcel.readInt() == 0) null else parcelableCreator<EventTicketLayoutStyle>().createFromParcel(parcel)
                    val layeredImage = if (parcel.readInt() == 0) null else EventTicketLayoutStyleLayeredImage.CREATOR.createFromParcel(parcel)
                    val noImage = if (parcel.readInt() == 0) null else parcelableCreator<EventTicketLayoutStyle>().createFromParcel(parcel)
                    val twoLogo = if (parcel.readInt() == 0) null else parcelableCreator<EventTicketLayoutStyle>().createFromParcel(parcel)

                    return EventTicketLayoutStyles(
                        performerImage = performerImage,
                        layeredImage = layeredImage,
                        noImage = noImage,
                        twoLogo = twoLogo,
                    )
                }

                // Returns an array of nulls that the platform fills with instances read from the
                // parcel.
                override fun newArray(size: Int): Array<EventTicketLayoutStyles?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
