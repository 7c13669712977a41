/*
 * Holds the rows and perk sections an asset gallery shows, and passes them through a Parcel in a
 * hand-written format. writeToParcel writes each collection as an int count followed by its
 * elements. CREATOR.createFromParcel reads them back in the same order: seat rows, perk sections,
 * the perk-row map, then user-generated rows. equals and hashCode compare the contents of the
 * immutable collections, not their identity.
 */
package com.galrotro.listingdetail.presentation.props

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.listings.SeatFeature
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
class AssetGalleryItems(
    val yourSeatRows: ImmutableList<AssetGalleryRow>,
    val perkSections: ImmutableList<SeatFeature>,
    val perkSectionRows: ImmutableMap<String, ImmutableList<AssetGalleryRow>>,
    val ugcRows: ImmutableList<UgcAssetGalleryRow>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetGalleryItems> = object : Parcelable.Creator<AssetGalleryItems> {
            override fun createFromParcel(parcel: Parcel): AssetGalleryItems {
                return AssetGalleryItems(
                    yourSeatRows = List(parcel.readInt()) {
                        parcelableCreator<AssetGalleryRow>().createFromParcel(parcel)
                    }.toPersistentList(),
                    perkSections = List(parcel.readInt()) {
                        // readParcelable reads back the class name that writeParcelable wrote; if
                        // a null was written, the !! throws.
                        parcel.readParcelable<SeatFeature>(SeatFeature::class.java.classLoader)!!
                    }.toPersistentList(),
                    perkSectionRows = persistentMapOf<String, ImmutableList<AssetGalleryRow>>().putAll(
                        List(parcel.readInt()) {
                            parcel.readString()!! to List(parcel.readInt()) {
                                parcelableCreator<AssetGalleryRow>().createFromParcel(parcel)
                            }.toPersistentList()
                        }.toMap()
                    ),
                    ugcRows = List(parcel.readInt()) {
                        UgcAssetGalleryRow.CREATOR.createFromParcel(parcel)
                    }.toPersistentList()
                )
            }

            override fun newArray(size: Int): Array<AssetGalleryItems?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * This order of writes is the wire format, so changing it without changing createFromParcel to
     * match misaligns every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(yourSeatRows.size)
        yourSeatRows.forEach { row -> row.writeToParcel(parcel, flags) }
        parcel.writeInt(perkSections.size)
        perkSections.forEach { sections -> parcel.writeParcelable(sections, flags) }
        parcel.writeInt(perkSectionRows.size)
        // Each entry is written as key, row count, rows, so {"A": [r1, r2]} becomes "A", 2, r1,
        // r2.
        perkSectionRows.forEach { (k, v) ->
            parcel.writeString(k)
            parcel.writeInt(v.size)
            v.forEach { row -> row.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(ugcRows.size)
        ugcRows.forEach { row -> row.writeToParcel(parcel, flags) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetGalleryItems) return false

        if (yourSeatRows != other.yourSeatRows) return false
        if (perkSections != other.perkSections) return false
        if (perkSectionRows != other.perkSectionRows) return false
        if (ugcRows != other.ugcRows) return false

        return true
    }

    /**
     * Combines the same four fields that equals checks, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = yourSeatRows.hashCode()
        result = 31 * result + perkSections.hashCode()
        result = 31 * result + perkSectionRows.hashCode()
        result = 31 * result + ugcRows.hashCode()
        return result
    }

    override fun toString(): String {
        return "AssetGalleryItems(" +
            "yourSeatRows=$yourSeatRows, " +
            "perkSections=$perkSections, " +
            "perkSectionRows=$perkSectionRows, " +
            "ugcRows=$ugcRows" +
            ")"
    }
}
