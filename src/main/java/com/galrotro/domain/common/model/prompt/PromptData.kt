/*
 * Carries a prompt's actions, id, display info, images and promotion id, read from JSON under the
 * snake_case names and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel are a hand-written pair. Each nullable field except id gets an int flag
 * first: 0 for null, 1 for present. The reader takes fields in exactly the order the writer emits
 * them, so any change on one side must be made on the other, or every later field is misread.
 */
package com.galrotro.domain.common.model.prompt

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromptData(
    val actions: List<PromptAction>?,
    val id: String?,
    @SerialName("display_info")
    val displayInfo: PromptDisplayInfo?,
    val images: PromptImages?,
    @SerialName("promotion_id")
    val promotionId: Long? = 0,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Two actions produce 1, then 2, then each action's own fields; an empty list produces 1,
        // then 0, and reads back as an empty list, not null.
        if (actions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actions.size)
            for (item in actions) {
                item.writeToParcel(parcel, flags)
            }
        }
        // No flag is needed here, since writeString records null itself and readString returns it.
        parcel.writeString(id)
        if (displayInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            displayInfo.writeToParcel(parcel, flags)
        }
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            images.writeToParcel(parcel, flags)
        }
        // The default of 0 applies only when no value is given; an explicit null is kept and
        // written as flag 0.
        if (promotionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(promotionId)
        }
    }

    class Creator : Parcelable.Creator<PromptData> {
        override fun createFromParcel(parcel: Parcel): PromptData {
            val actions =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Sizes the list from the count written right after the flag.
                    val count = parcel.readInt()
                    ArrayList<PromptAction>(count).apply {
                        repeat(count) {
                            add(parcelableCreator<PromptAction>().createFromParcel(parcel))
                        }
                    }
                }
            val id = parcel.readString()
            val displayInfo =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<PromptDisplayInfo>().createFromParcel(parcel)
                }
            val images =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    PromptImages.CREATOR.createFromParcel(parcel)
                }

            val promotionId =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }

            return PromptData(
                actions,
                id,
                displayInfo,
                images,
                promotionId,
            )
        }

        override fun newArray(size: Int): Array<PromptData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PromptData> = Creator()
    }
}
