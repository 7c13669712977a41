/*
 * Holds one library's descriptive fields and lets Android pass it between components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must agree on field order: six strings,
 * then an int presence flag, then the drawable int only when that flag is 1. equals and hashCode
 * compare every field, so two instances holding the same values count as equal in sets and maps.
 */
package com.galrotro.android.about.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Title, description and url are non-null, and the other properties may be null. The parcel reader
 * mirrors this by applying !! to exactly those three reads.
 */
class Library(var title: String,
              var version: String?,
              var description: String,
              var footer: String?,
              var url: String,
              var license: String?,
              var drawableResource: Int?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Library) return false

    if (title != other.title) return false
    if (version != other.version) return false
    if (description != other.description) return false
    if (footer != other.footer) return false
    if (url != other.url) return false
    if (license != other.license) return false
    if (drawableResource != other.drawableResource) return false

    return true
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    // Null fields contribute 0, so a null version and a version whose hash is 0 hash the same but
    // still differ in equals.
    result = 31 * result + (version?.hashCode() ?: 0)
    result = 31 * result + description.hashCode()
    result = 31 * result + (footer?.hashCode() ?: 0)
    result = 31 * result + url.hashCode()
    result = 31 * result + (license?.hashCode() ?: 0)
    result = 31 * result + (drawableResource?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Library(title=$title, version=$version, description=$description, footer=$footer, url=$url, license=$license, drawableResource=$drawableResource)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(version)
    parcel.writeString(description)
    parcel.writeString(footer)
    parcel.writeString(url)
    parcel.writeString(license)
    // A presence flag precedes the optional drawable resource
    val drawableResource = drawableResource
    // Writes flag 1 and then the value, or flag 0 alone. createFromParcel reads one int and reads
    // a second only when the first is non-zero.
    if (drawableResource != null) {
      parcel.writeInt(1)
      parcel.writeInt(drawableResource)
    } else {
      parcel.writeInt(0)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Library> = object : Parcelable.Creator<Library> {
      override fun newArray(size: Int): Array<Library?> = arrayOfNulls(size)

      override fun createFromParcel(parcel: Parcel): Library {
        // Reads follow exactly the order of writeToParcel. A null at the title, description or url
        // slot throws a NullPointerException here.
        return with(parcel) {
          Library(
            title = readString()!!,
            version = readString(),
            description = readString()!!,
            footer = readString(),
            url = readString()!!,
            license = readString(),
            drawableResource = if (readInt() != 0) readInt() else null
          )
        }
      }
    }
  }
}
