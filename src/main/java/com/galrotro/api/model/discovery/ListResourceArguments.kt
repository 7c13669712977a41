/*
 * Holds a list resource's named arguments, with each key mapped to a list of strings, and carries
 * the whole map across an Android Parcel. JSON conversion is done by
 * ListResourceArgumentsSerializer. writeToParcel and Creator.createFromParcel must use the same
 * layout: a presence flag, then an entry count, then a key string and a string list for each
 * entry. A null map is written as flag 0 alone and is read back as null.
 */
package com.galrotro.api.model.discovery

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Resource arguments of a list resource.
 *
 * @property arguments A [MutableMap] of resource arguments. All values are kept
 * as a list of string values.
 */
@Serializable(with = ListResourceArgumentsSerializer::class)
data class ListResourceArguments(
    var arguments: MutableMap<String, MutableList<String>>? = HashMap()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListResourceArguments> = Creator()
    }

    class Creator : Parcelable.Creator<ListResourceArguments> {
        override fun createFromParcel(parcel: Parcel): ListResourceArguments {
            return ListResourceArguments(
                arguments = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // A LinkedHashMap keeps the entries in the order they were written, and that
                    // order follows the source map's own iteration.
                    val map = LinkedHashMap<String, MutableList<String>>(size)
                    for (i in 0 until size) {
                        // The non-null assertions depend on writeToParcel writing a key and a list
                        // for every counted entry, so a parcel with any other layout throws here.
                        map.put(parcel.readString()!!, parcel.createStringArrayList()!!)
                    }
                    map
                }
            )
        }

        override fun newArray(size: Int): Array<ListResourceArguments?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (arguments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count is written before the entries so the reader knows how many key and list
            // pairs follow.
            parcel.writeInt(arguments!!.size)
            for (entry in arguments!!.entries) {
                parcel.writeString(entry.key)
                parcel.writeStringList(entry.value)
            }
        }
    }
}
