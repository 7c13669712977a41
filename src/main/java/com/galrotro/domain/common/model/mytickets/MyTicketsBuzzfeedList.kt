/*
 * Holds a list of content items plus optional display info, read by kotlinx.serialization (display
 * info comes from the display_info key) and passed between Android components as a Parcelable.
 * Reading must follow the writing order: item count, each item, then a 0/1 presence flag and the
 * display info fields.
 */
package com.galrotro.domain.common.model.mytickets

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class MyTicketsBuzzfeedList(
  public val content: List<MyTicketsBuzzfeedContent>,
  @SerialName("display_info")
  public val displayInfo: DisplayInfo?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int): Unit {
    dest.writeInt(content.size)
    content.forEach { dest.writeParcelable(it, flags) }
    // The flag tells the reader whether display info fields follow.
    if (displayInfo == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      displayInfo.writeToParcel(dest, flags)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<MyTicketsBuzzfeedList> = Creator()
  }

  public class Creator : Parcelable.Creator<MyTicketsBuzzfeedList> {
    public override fun newArray(size: Int): Array<MyTicketsBuzzfeedList?> = arrayOfNulls(size)

    public override fun createFromParcel(parcel: Parcel): MyTicketsBuzzfeedList {
      @Suppress("UNCHECKED_CAST")
      val _content = List(parcel.readInt()) {
        parcel.readParcelable<MyTicketsBuzzfeedContent>(MyTicketsBuzzfeedList::class.java.classLoader)
      } as List<MyTicketsBuzzfeedContent>
      // Any nonzero flag means a DisplayInfo follows and is read from the same parcel.
      val _displayInfo = if (parcel.readInt() == 0) null else DisplayInfo.CREATOR.createFromParcel(parcel)
      return MyTicketsBuzzfeedList(_content, _displayInfo)
    }
  }

  @Serializable
  public data class DisplayInfo(
    public val header: String? = null
  ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit {
      // A null header round-trips as null.
      dest.writeString(header)
    }

    public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<DisplayInfo> = Creator()
    }

    public class Creator : Parcelable.Creator<DisplayInfo> {
      public override fun newArray(size: Int): Array<DisplayInfo?> = arrayOfNulls(size)

      public override fun createFromParcel(parcel: Parcel): DisplayInfo {
        val _header = parcel.readString()
        return DisplayInfo(_header)
      }
    }
  }
}
