/*
 * Holds a list of prompts with response metadata and moves both through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must mirror each other: a presence int, then the list
 * size and each prompt, then meta as a self-describing parcelable. If one side changes without the
 * other, later fields are read from the wrong position.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.prompt.Prompt
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.parcelize.parcelableCreator
import java.util.ArrayList

/**
 * Both fields default to null, and a null list stays distinct from an empty one after a round
 * trip: null writes the flag 0, while an empty list writes 1 and then a size of 0.
 */
data class PromptsResponse(
    @JvmField val data: List<Prompt>? = null,
    @JvmField val meta: Meta? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // presence flag, then size and each prompt
            if (data != null) {
                writeInt(1)
                writeInt(data.size)
                for (prompt in data) {
                    prompt.writeToParcel(this, 0)
                }
            } else {
                writeInt(0)
            }
            // writeParcelable records the class name ahead of the contents, so meta needs no
            // separate presence flag, and a null meta is written as a null marker.
            writeParcelable(meta, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromptsResponse> = object : Parcelable.Creator<PromptsResponse> {
            override fun createFromParcel(source: Parcel): PromptsResponse {
                val list: ArrayList<Prompt>?
                if (source.readInt() != 0) {
                    // Example: a flag of 1 and a count of 3 reads exactly three prompts, which
                    // leaves the stream positioned at meta.
                    var count = source.readInt()
                    list = ArrayList(count)
                    while (count != 0) {
                        // Each element is rebuilt through the Prompt creator that
                        // parcelableCreator looks up, matching the direct writeToParcel calls on
                        // the write side.
                        list.add(parcelableCreator<Prompt>().createFromParcel(source))
                        count--
                    }
                } else {
                    list = null
                }
                // This class's class loader resolves the Meta class name that writeParcelable
                // wrote.
                val meta = source.readParcelable<Meta>(PromptsResponse::class.java.classLoader)
                return PromptsResponse(list, meta)
            }

            override fun newArray(size: Int): Array<PromptsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
