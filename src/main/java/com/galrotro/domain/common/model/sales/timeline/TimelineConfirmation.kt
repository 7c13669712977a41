/*
 * Holds a timeline confirmation (optional icon, title, text, optional help, details and
 * acknowledgements, plus required actions) that is JSON-serializable and also hand-parcelled for
 * Android. writeToParcel writes fields in a fixed order, prefixing each nullable field with a 0 or
 * 1 presence flag and each list with its size. CREATOR.createFromParcel reads the same values back
 * in the same order, so any field added, removed or reordered must be changed in both methods
 * together.
 */
package com.galrotro.domain.common.model.sales.timeline

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import kotlinx.serialization.Serializable

@Serializable
data class TimelineConfirmation(
    val icon: TimelineIconType? = null,
    val title: String,
    val text: String,
    val help: TimelineStepHelp? = null,
    val details: List<TimelineStepDetail>? = null,
    val acknowledgement: List<Acknowledgement>? = null,
    val actions: List<TimelineStatusAction>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The icon is parcelled by its enum constant name and restored with valueOf, so reading
        // throws if the name no longer matches a constant.
        if (icon == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(icon.name)
        }

        dest.writeString(title)
        dest.writeString(text)

        if (help == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            help.writeToParcel(dest, flags)
        }

        // Example: two details write 1, 2, then two detail records, while null writes only 0, so
        // an empty list (1, 0) stays distinct from null.
        if (details == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(details.size)
            details.forEach { detail -> detail.writeToParcel(dest, flags) }
        }

        if (acknowledgement == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(acknowledgement.size)
            // Acknowledgements go through writeParcelable, which also records the class, unlike
            // the other nested types that write their fields directly; the read side must
            // therefore use readParcelable with a class loader.
            acknowledgement.forEach { ack -> dest.writeParcelable(ack, flags) }
        }

        // Actions are non-null, so there is no presence flag, only the size followed by each
        // entry.
        dest.writeInt(actions.size)
        actions.forEach { action -> action.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineConfirmation> =
            object : Parcelable.Creator<TimelineConfirmation> {
                override fun newArray(size: Int): Array<TimelineConfirmation?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): TimelineConfirmation {
                    var icon = if (parcel.readInt() == 0) null else TimelineIconType.valueOf(parcel.readString()!!)
                    var title = parcel.readString()!!
                    var text = parcel.readString()!!
                    var help = if (parcel.readInt() == 0) null else TimelineStepHelp.CREATOR.createFromParcel(parcel)

                    var details: ArrayList<TimelineStepDetail>? = null
                    if (parcel.readInt() != 0) {
                        val numDetails = parcel.readInt()
                        details = ArrayList(numDetails)
                        for (i in 0 until numDetails) details.add(TimelineStepDetail.CREATOR.createFromParcel(parcel))
                    }

                    var acknowledgements: ArrayList<Acknowledgement>? = null
                    if (parcel.readInt() != 0) {
                        val numAcks = parcel.readInt()
                        acknowledgements = ArrayList(numAcks)

                        // The !! makes reading throw if any acknowledgement entry comes back null.
                        for (i in 0 until numAcks) {
                            acknowledgements.add(
                                parcel.readParcelable<Acknowledgement>(
                                    TimelineConfirmation::class.java.classLoader
                                )!!
                            )
                        }
                    }

                    val numActions = parcel.readInt()
                    val actions = ArrayList<TimelineStatusAction>(numActions)
                    for (i in 0 until numActions) {
                        // parcelableCreator obtains the Parcelable.Creator of
                        // TimelineStatusAction, matching the action.writeToParcel calls on the
                        // write side.
                        actions.add(parcelableCreator<TimelineStatusAction>().createFromParcel(parcel))
                    }

                    return TimelineConfirmation(icon, title, text, help, details, acknowledgements, actions)
                }
            }
    }
}
