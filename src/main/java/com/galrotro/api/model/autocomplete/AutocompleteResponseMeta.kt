/*
 * Carries the experiment list attached to autocomplete responses, so kotlinx.serialization can
 * decode it and Android components can pass it as a Parcelable. writeToParcel writes the list size
 * and then each experiment. CREATOR reads the size and then that many experiments back in the same
 * order, so the two sides must change together.
 */
package com.galrotro.api.model.autocomplete

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.meta.MetaExperiment
import kotlinx.serialization.Serializable

@Serializable
public data class AutocompleteResponseMeta(
    var experiments: List<MetaExperiment> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(experiments.size)
        for (experiment in experiments) {
            dest.writeParcelable(experiment, flags)
        }
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<AutocompleteResponseMeta> = object : Parcelable.Creator<AutocompleteResponseMeta> {
            override fun createFromParcel(parcel: Parcel): AutocompleteResponseMeta {
                val size = parcel.readInt()
                val list = ArrayList<MetaExperiment>(size)
                var index = 0
                // Reads exactly the count written first; a count of 0 skips the loop and yields an
                // empty list.
                while (index != size) {
                    list.add(parcel.readParcelable<MetaExperiment>(AutocompleteResponseMeta::class.java.classLoader) as MetaExperiment)
                    index++
                }
                return AutocompleteResponseMeta(
                    experiments = list
                )
            }

            override fun newArray(size: Int): Array<AutocompleteResponseMeta?> = arrayOfNulls(size)
        }
    }
}
