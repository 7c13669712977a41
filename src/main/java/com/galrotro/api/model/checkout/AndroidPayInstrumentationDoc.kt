/*
 * Holds a version number, a list of instrument infos and a list of payment description strings,
 * and can be serialized by kotlinx.serialization or passed through an Android Parcel.
 * writeToParcel writes the version, a null marker for the instrument list, then its size and
 * elements, and last the string list. createFromParcel reads the same fields in the same order, so
 * both sides must change together.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AndroidPayInstrumentationDoc(
    val version: Int = VERSION,
    @SerialName("instrument_info")
    var instrumentInfos: List<AndroidPayInstrumentInfo>? = ArrayList(),
    @SerialName("payment_descriptions")
    var paymentDescriptions: List<String>? = ArrayList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(version)
        // A marker of 0 on its own stands for a null list, so no size or elements follow it.
        if (instrumentInfos == null) {
            dest.writeInt(0)
        } else {
            // Non-null marker followed by the list size
            dest.writeInt(1)
            dest.writeInt(instrumentInfos!!.size)
            for (instrumentInfo in instrumentInfos!!) {
                // Each element is written inline with no marker of its own, which is why the
                // reader calls AndroidPayInstrumentInfo.CREATOR directly for each one.
                instrumentInfo.writeToParcel(dest, flags)
            }
        }
        dest.writeStringList(paymentDescriptions)
    }

    companion object {
        const val VERSION = 1

        @JvmField
        val CREATOR: Parcelable.Creator<AndroidPayInstrumentationDoc> = object : Parcelable.Creator<AndroidPayInstrumentationDoc> {
            override fun createFromParcel(parcel: Parcel): AndroidPayInstrumentationDoc {
                // The version is taken from the parcel rather than from VERSION, so any stored
                // value is kept as it was written.
                val version = parcel.readInt()
                val isNull = parcel.readInt() == 0
                val instrumentInfos: MutableList<AndroidPayInstrumentInfo>? = if (isNull) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<AndroidPayInstrumentInfo>(size).apply {
                        repeat(size) {
                            add(AndroidPayInstrumentInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val paymentDescriptions = parcel.createStringArrayList() // Might be null
                return AndroidPayInstrumentationDoc(version, instrumentInfos, paymentDescriptions)
            }

            override fun newArray(size: Int) = arrayOfNulls<AndroidPayInstrumentationDoc?>(size)
        }
    }
}
