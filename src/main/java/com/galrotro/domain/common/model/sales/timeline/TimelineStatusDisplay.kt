/*
 * Holds a timeline status view's title, subtitle, their colors, timeline steps and optional footer
 * actions, decoded from JSON by kotlinx.serialization and passed between Android components as a
 * hand-written Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: the two strings, both colors as enum names, a counted step list, then a presence flag and
 * a counted action list.
 */
package com.galrotro.domain.common.model.sales.timeline

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimelineStatusDisplay(
    val title: String? = null,
    val subtitle: String,
    @SerialName("title_color")
    @Serializable(with = ColorTypeSerializer::class)
    val titleColor: TimelineColorType,
    @SerialName("subtitle_color")
    @Serializable(with = ColorTypeSerializer::class)
    val subtitleColor: TimelineColorType,
    val timeline: List<TimelineStep>,
    @SerialName("footer_actions")
    val footerActions: List<TimelineStatusAction>? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(subtitle)
        // Colors travel as enum names and are rebuilt with valueOf, which throws if the name
        // matches no TimelineColorType constant.
        writeString(titleColor.name)
        writeString(subtitleColor.name)

        writeInt(timeline.size)
        timeline.forEach { it.writeToParcel(this, flags) }

        // A 0 flag marks null footer actions, while a 1 flag is followed by the size and items, so
        // an empty list comes back empty rather than null.
        if (footerActions == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(footerActions.size)
            footerActions.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<TimelineStatusDisplay> {
            override fun createFromParcel(parcel: Parcel): TimelineStatusDisplay = with(parcel) {
                TimelineStatusDisplay(
                    title = readString(),
                    subtitle = readString()!!,
                    titleColor = TimelineColorType.valueOf(readString()!!),
                    subtitleColor = TimelineColorType.valueOf(readString()!!),
                    timeline = readInt().let { count ->
                        ArrayList<TimelineStep>(count).apply {
                            (0 until count).forEach {
                                // Each nested creator must read exactly the bytes its
                                // writeToParcel wrote, otherwise the footer flag and every later
                                // read are misaligned.
                                add(TimelineStep.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    footerActions = if (readInt() == 0) {
                        null
                    } else {
                        // The count is read only after a non-zero flag, mirroring the writer.
                        readInt().let { count ->
                            ArrayList<TimelineStatusAction>(count).apply {
                                (0 until count).forEach {
                                    add(parcelableCreator<TimelineStatusAction>().createFromParcel(parcel))
                                }
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<TimelineStatusDisplay?> = arrayOfNulls(size)
        }
    }
}
