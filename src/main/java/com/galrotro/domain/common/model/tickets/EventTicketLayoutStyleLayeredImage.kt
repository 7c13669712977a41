/*
 * Holds a ticket layout style made of colors, image layers, a flattened image and optional title,
 * compact-image and label-opacity settings, and parcels it by hand. writeToParcel and
 * Creator.createFromParcel must use the same field order: colors, then the layer count and layers,
 * then three strings, then the nullable boolean.
 */
package com.galrotro.domain.common.model.tickets

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.rally.Images
import com.galrotro.domain.common.model.rally.LayeredImage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class EventTicketLayoutStyleLayeredImage(
    val colors: Colors,
    val layers: List<LayeredImage>,
    @SerialName("flattened_image")
    val flattenedImage: String,
    @SerialName("event_title_override")
    val eventTitleOverride: String?,
    @SerialName("compact_image")
    val compactImage: String?,
    @SerialName("all_labels_opaque")
    val allLabelsOpaque: Boolean?,
) : Parcelable {
    /**
     * Collects only the image fields into an Images value; colors, the title override and the
     * opacity flag are left out.
     */
    public fun getImages(): Images {
        return Images(
            layers = layers,
            flattenedImage = flattenedImage,
            compactImage = compactImage,
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        colors.writeToParcel(this, flags)

        // The list is written as its size followed by each element
        writeInt(layers.size)
        layers.forEach { layer ->
            layer.writeToParcel(this, flags)
        }

        writeString(flattenedImage)
        writeString(eventTitleOverride)
        writeString(compactImage)

        // A nullable Boolean takes one or two ints: null writes only 0, false writes 1 then 0, and
        // true writes 1 then 1.
        allLabelsOpaque.also { allLabelsOpaque ->
            if (allLabelsOpaque == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (allLabelsOpaque) 1 else 0)
            }
        }
    }

    public class Creator : Parcelable.Creator<EventTicketLayoutStyleLayeredImage> {
        override fun createFromParcel(parcel: Parcel): EventTicketLayoutStyleLayeredImage = with(parcel) {
            // Arguments are evaluated in the written order, so each read meets its field. A null
            // flattened image read back throws because of the !!.
            EventTicketLayoutStyleLayeredImage(
                colors = Colors.CREATOR.createFromParcel(this),
                layers = List(size = readInt()) { parcelableCreator<LayeredImage>().createFromParcel(this) },
                flattenedImage = readString()!!,
                eventTitleOverride = readString(),
                compactImage = readString(),
                allLabelsOpaque = if (readInt() == 0) null else readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<EventTicketLayoutStyleLayeredImage?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<EventTicketLayoutStyleLayeredImage> = Creator()
    }
}
