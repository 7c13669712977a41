/*
 * Holds a performer entry decoded from JSON by kotlinx.serialization and lets it travel between
 * Android components as a Parcelable. writeToParcel flattens the fields into a Parcel, and
 * Creator.createFromParcel rebuilds them, so both must handle the same values in the same order.
 * Each nullable nested value is preceded by an int flag.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.Taxonomy
import com.galrotro.domain.common.model.performer.PerformerColors
import com.galrotro.domain.common.model.performer.PerformerOfficialLogo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkPerformer(@SerialName("name") val name: String,

                    @SerialName("id") val id: Long,

                    @SerialName("image") val image: String,

                    @SerialName("official_logo") val officialLogo: PerformerOfficialLogo? = PerformerOfficialLogo(),

                    @SerialName("taxonomies") val taxonomies : List<Taxonomy>? = ArrayList(),

                    @SerialName("colors") var colors : PerformerColors? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name, id and image, then each nullable field as 0 for null, or 1 followed by its
     * contents.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeLong(id)
        dest.writeString(image)
        if (officialLogo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            officialLogo.writeToParcel(dest,flags)
        }
        if (taxonomies == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes before the items so the reader knows how many to read; two
            // taxonomies give 1, 2, then two entries.
            dest.writeInt(taxonomies.size)
            taxonomies.forEach { it.writeToParcel(dest, flags) }
        }
        if (colors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            colors?.writeToParcel(dest,flags)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkPerformer> = Creator()
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; any mismatch shifts every later
     * read.
     */
    class Creator : Parcelable.Creator<BulkPerformer> {
        override fun newArray(size: Int): Array<BulkPerformer?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): BulkPerformer {

            val name = parcel.readString()
            val id = parcel.readLong()
            val image = parcel.readString()

            val officialLogoNull = parcel.readInt()
            val officialLogo = if (officialLogoNull == 0) {
                null
            } else {
                PerformerOfficialLogo.CREATOR.createFromParcel(parcel)
            }

            var taxonomies: MutableList<Taxonomy>?
            if (parcel.readInt() == 0) {
                taxonomies = null
            } else {
                val taxonomiesSize = parcel.readInt()
                taxonomies = ArrayList(taxonomiesSize)
                repeat(taxonomiesSize) { taxonomies.add(Taxonomy.CREATOR.createFromParcel(parcel)) }
            }

            val colorsNull = parcel.readInt()
            val colors = if (colorsNull == 0) {
                null
            } else {
                PerformerColors.CREATOR.createFromParcel(parcel)
            }

            // The !! calls throw if name or image was read back as null.
            return BulkPerformer(name!!, id, image!!, officialLogo, taxonomies, colors)
        }
    }
}
