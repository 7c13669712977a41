/*
 * Models one step of a sales timeline, which can be decoded from JSON through
 * kotlinx.serialization and passed between Android components as a Parcelable. The enum fields and
 * the date use custom serializers, and two colors read the snake_case JSON keys. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, because a Parcel
 * holds no field names. Each nullable color, object or list is preceded by an int flag, 0 for
 * absent and 1 for present.
 */
package com.galrotro.domain.common.model.sales.timeline

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimelineStep(
    val id: String,
    val label: String,
    @Serializable(TimelineStepStatusSerializer::class) val status: TimelineStepStatus,
    @Serializable(LocalDateSerializer::class) val date: Date? = null,
    @Serializable(TimelineIconTypeSerializer::class) val icon: TimelineIconType,
    @Serializable(ColorTypeSerializer::class) @SerialName("icon_color") val iconColor: TimelineColorType? = null,
    @Serializable(ColorTypeSerializer::class) @SerialName("text_color") val textColor: TimelineColorType? = null,
    val description: String? = null,
    val metadata: TimelineStepMetadata? = null,
    val details: List<TimelineStepDetail>? = null,
    val actions: List<TimelineStatusAction>? = null,
    val help: TimelineStepHelp? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        // Enums travel as their constant names and come back through valueOf, which throws if the
        // name is not a constant of that enum.
        dest.writeString(status.name)
        // A null date is written and read as a null Serializable, so it needs no presence flag.
        dest.writeSerializable(date)
        dest.writeString(icon.name)
        if (iconColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(iconColor.name)
        }
        if (textColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(textColor.name)
        }
        // writeString and readString carry null themselves, so description has no flag, unlike the
        // fields around it.
        dest.writeString(description)
        if (metadata == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            metadata.writeToParcel(dest, flags)
        }
        if (details == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size follows the presence flag. Two details write 1, 2 and then two entries. An
            // empty list writes 1, 0 and reads back as an empty list rather than null.
            dest.writeInt(details.size)
            for (detail in details) {
                detail.writeToParcel(dest, flags)
            }
        }
        if (actions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(actions.size)
            for (action in actions) {
                action.writeToParcel(dest, flags)
            }
        }
        if (help == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            help.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineStep> {
            override fun newArray(size: Int): Array<TimelineStep?> = arrayOfNulls(size)

            // Each read consumes the next value in the order writeToParcel wrote it. Reading a
            // flag and then skipping its payload would shift every later field.
            override fun createFromParcel(parcel: Parcel) = TimelineStep(
                id = parcel.readString()!!,
                label = parcel.readString()!!,
                status = TimelineStepStatus.valueOf(parcel.readString()!!),
                date = parcel.readSerializable() as Date?,
                icon = TimelineIconType.valueOf(parcel.readString()!!),
                iconColor = if (parcel.readInt() == 0) null else TimelineColorType.valueOf(parcel.readString()!!),
                textColor = if (parcel.readInt() == 0) null else TimelineColorType.valueOf(parcel.readString()!!),
                description = parcel.readString(),
                metadata = if (parcel.readInt() == 0) null else TimelineStepMetadata.CREATOR.createFromParcel(parcel),
                details = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // The capacity comes from the size that was written, so the list does not
                    // resize while it is filled.
                    val list = ArrayList<TimelineStepDetail>(size)
                    repeat(size) { list.add(TimelineStepDetail.CREATOR.createFromParcel(parcel)) }
                    list
                },
                actions = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<TimelineStatusAction>(size)
                    // The actions get their creator from parcelableCreator rather than a CREATOR
                    // field, which requires TimelineStatusAction to be a Parcelable class.
                    repeat(size) { list.add(parcelableCreator<TimelineStatusAction>().createFromParcel(parcel)) }
                    list
                },
                help = if (parcel.readInt() == 0) null else TimelineStepHelp.CREATOR.createFromParcel(parcel)
            )
        }
    }
}
