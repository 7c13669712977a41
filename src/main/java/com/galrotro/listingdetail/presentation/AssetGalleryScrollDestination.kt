/*
 * Describes where an asset gallery should scroll to, as a sealed set of destinations that can be
 * both JSON-serialized through kotlinx.serialization and written to an Android Parcel. Each
 * subtype writes its own fields to the Parcel by hand, and its CREATOR reads them back in the same
 * order, so the write and the read must be changed together. None carries no data and stands for
 * having no scroll target.
 */
package com.galrotro.listingdetail.presentation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class AssetGalleryScrollDestination : Parcelable {

  @Serializable
  data object None : AssetGalleryScrollDestination() {
    @JvmField
    val CREATOR: Parcelable.Creator<None> = object : Parcelable.Creator<None> {
      override fun createFromParcel(parcel: Parcel): None {
        // Reads and discards the placeholder int written by writeToParcel so the parcel position
        // stays in step, then returns the singleton rather than a new instance.
        parcel.readInt()
        return None
      }

      override fun newArray(size: Int): Array<None?> {
        return arrayOfNulls(size)
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // The placeholder 1 is what createFromParcel consumes; its value is never checked on read.
      parcel.writeInt(1)
    }

    override fun describeContents(): Int {
      return 0
    }
  }

  /**
   * A specific image asset rendered inside a perk section, identified by the section ID
   * and the asset URL.
   */
  @Serializable
  data class PerkSectionAsset(
    val sectionId: String,
    val assetUrl: String,
  ) : AssetGalleryScrollDestination() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(sectionId)
      parcel.writeString(assetUrl)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<PerkSectionAsset> =
            object : Parcelable.Creator<PerkSectionAsset> {
        override fun createFromParcel(parcel: Parcel): PerkSectionAsset {
          // Reads sectionId and then assetUrl, matching the write order; a null string in the
          // parcel makes the !! throw.
          return PerkSectionAsset(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PerkSectionAsset?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * The header photo of a perk section, identified by the section ID.
   */
  @Serializable
  data class PerkSectionHeader(
    val sectionId: String,
  ) : AssetGalleryScrollDestination() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(sectionId)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<PerkSectionHeader> = object : Parcelable.Creator<PerkSectionHeader> {
        override fun createFromParcel(parcel: Parcel): PerkSectionHeader {
          return PerkSectionHeader(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PerkSectionHeader?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * The "From Your Seat" image, identified by URL + [YourSeatImageType].
   */
  @Serializable
  data class YourSeatImage(
    val imageUrl: String,
    @SerialName("imageType") val type: YourSeatImageType,
  ) : AssetGalleryScrollDestination() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(imageUrl)
      // Stores the enum by its name; createFromParcel resolves it with valueOf, which throws
      // IllegalArgumentException if no constant has that name.
      parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<YourSeatImage> =
            object : Parcelable.Creator<YourSeatImage> {
        override fun createFromParcel(parcel: Parcel): YourSeatImage {
          return YourSeatImage(
            parcel.readString()!!,
            YourSeatImageType.valueOf(parcel.readString()!!)
          )
        }

        override fun newArray(size: Int): Array<YourSeatImage?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
}
