/*
 * Carries the display data for an event ticket: layouts, layout styles, a full and a short title,
 * and a list of meta items. JSON decoding goes through kotlinx serialization, with layouts read by
 * EventTicketLayoutSerializer and two fields mapped to snake_case names by SerialName. For Android
 * Parcels the class writes and reads itself by hand. writeToParcel puts an int flag before each
 * field, 0 for null and 1 for present, then the value, and CREATOR reads them back in the same
 * fixed order.
 */
package com.galrotro.domain.common.model.tickets

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.rally.MetaItem
import com.galrotro.domain.common.model.rally.TitleMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventTicketDisplayInfo(
  @Serializable(with = EventTicketLayoutSerializer::class)
  override val layouts: EventTicketLayout? = null,
  @SerialName("layout_styles")
  override val layoutStyles: EventTicketLayoutStyles? = null,
  override val title: TitleMetadata? = null,
  @SerialName("short_title")
  override val shortTitle: TitleMetadata? = null,
  override val meta: List<MetaItem>? = emptyList(),
) : EventTicketDisplayInfoProvider, Parcelable {

  override fun describeContents() = 0

  /**
   * The parcel holds no field names, so the order here must match createFromParcel step for step;
   * adding or moving a field on one side only would misread every field after it.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (layouts == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      layouts.writeToParcel(dest, flags)
    }

    if (layoutStyles == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      layoutStyles.writeToParcel(dest, flags)
    }

    if (title == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      title.writeToParcel(dest, flags)
    }

    if (shortTitle == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      shortTitle.writeToParcel(dest, flags)
    }
    if (meta == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The size comes before the items so the reader knows how many to read; an empty list writes
      // 1 then 0 and comes back as an empty list, not null.
      dest.writeInt(meta.size)
      meta.forEach { it.writeToParcel(dest, flags) }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EventTicketDisplayInfo> =
      object : Parcelable.Creator<EventTicketDisplayInfo> {
        override fun createFromParcel(parcel: Parcel): EventTicketDisplayInfo {
          val layouts = if (parcel.readInt() == 0) {
            null
          } else {
            parcelableCreator<EventTicketLayout>().createFromParcel(parcel)
          }

          val layoutStyles = if (parcel.readInt() == 0) {
            null
          } else {
            EventTicketLayoutStyles.CREATOR.createFromParcel(parcel)
          }

          val title = if (parcel.readInt() == 0) {
            null
          } else {
            TitleMetadata.CREATOR.createFromParcel(parcel)
          }

          val shortTitle = if (parcel.readInt() == 0) {
            null
          } else {
            TitleMetadata.CREATOR.createFromParcel(parcel)
          }

          val meta = if (parcel.readInt() == 0) {
            null
          } else {
            val length = parcel.readInt()
            ArrayList<MetaItem>(length).apply {
              for (i in 0 until length) {
                add(parcelableCreator<MetaItem>().createFromParcel(parcel))
              }
            }
          }

          // Arguments are passed by position in constructor order.
          return EventTicketDisplayInfo(layouts, layoutStyles, title, shortTitle, meta)
        }

        override fun newArray(length: Int): Array<EventTicketDisplayInfo?> {
          return arrayOfNulls(length)
        }
      }
  }
}
