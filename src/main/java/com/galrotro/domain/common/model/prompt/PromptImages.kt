/*
 * Holds a prompt's optional large-card and price-drop images and its alt text, with the JSON image
 * keys taken from PromptStyleType's constants. Parceling is written by hand: writeToParcel and
 * Creator must walk the fields in the same order, a presence flag then an image for each slot,
 * then the alt text.
 */
package com.galrotro.domain.common.model.prompt

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromptImages(
    @SerialName(PromptStyleType.PROMPT_LARGE_CARD)
    val largeCardImage: PromptImage?,
    @SerialName(PromptStyleType.PROMPT_PRICE_DROP)
    val priceDropImage: PromptImage?,
    @SerialName("alt_text")
    val altText: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable image is written as 0 when absent, or as 1 followed by its own parcel
        // data; the reader treats only 0 as absent.
        if (largeCardImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            largeCardImage.writeToParcel(dest, flags)
        }
        if (priceDropImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priceDropImage.writeToParcel(dest, flags)
        }
        dest.writeString(altText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromptImages> = Creator()
    }

    class Creator : Parcelable.Creator<PromptImages> {
        override fun createFromParcel(parcel: Parcel): PromptImages {
            // Reads follow the write order exactly; swapping two of these lines would misread a
            // flag as image data.
            return PromptImages(
                largeCardImage = if (parcel.readInt() == 0) null else parcelableCreator<PromptImage>().createFromParcel(parcel),
                priceDropImage = if (parcel.readInt() == 0) null else parcelableCreator<PromptImage>().createFromParcel(parcel),
                altText = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PromptImages?> {
            return arrayOfNulls(size)
        }
    }
}
