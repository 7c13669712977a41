/*
 * Response model that the serializer fills from JSON and that Android can pass through a Parcel,
 * holding nullable meta, header, event and ticket groups. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them: meta as a parcelable, then a 0/1 presence flag
 * before header, event and the list. Any change to one side must be mirrored on the other, or
 * every later field is read from the wrong position.
 */
package com.galrotro.domain.common.model.transfers

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.response.meta.Meta
import com.galrotro.domain.common.model.tickets.TicketGroup
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransfersEventResponse(
  val meta: Meta?,
  val header: Header?,
  val event: Event?,
  @SerialName("ticket_groups")
  val ticketGroups: List<TicketGroup>?
) : Parcelable {
  /**
   * The list built from readParcelable has nullable elements, and the unchecked cast treats them
   * as TicketGroup.
   */
  @Suppress("UNCHECKED_CAST")
  constructor(parcel: Parcel) : this(
    parcel.readParcelable(TransfersEventResponse::class.java.classLoader),
    parcel.readInt().let { if (it == 0) null else Header.CREATOR.createFromParcel(parcel) },
    parcel.readInt().let { if (it == 0) null else parcelableCreator<Event>().createFromParcel(parcel) },
    parcel.readInt().let { hasList ->
      if (hasList == 0) {
        null
      } else {
        // The size is read only after a presence flag of 1. For example, flag 1 and size 2 are
        // followed by two parcelables.
        val size = parcel.readInt()
        List(size) { _ ->
          parcel.readParcelable<TicketGroup>(TransfersEventResponse::class.java.classLoader)
        } as List<TicketGroup>
      }
    }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(meta, flags)
    // Header and event are written inline without class information, so the constructor rebuilds
    // them through their creators directly rather than with readParcelable.
    if (header != null) {
      parcel.writeInt(1)
      header.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }

    if (event != null) {
      parcel.writeInt(1)
      event.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }

    if (ticketGroups != null) {
      parcel.writeInt(1)
      parcel.writeInt(ticketGroups.size)
      for (item in ticketGroups) {
        parcel.writeParcelable(item, flags)
      }
    } else {
      parcel.writeInt(0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  @Serializable
  data class Header(
    val primary: String?,
    val secondary: String?
  ) : Parcelable {
    /**
     * Reads primary, then secondary, matching the write order below.
     */
    constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(primary)
      parcel.writeString(secondary)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Header> {
        override fun createFromParcel(parcel: Parcel): Header {
          return Header(parcel)
        }

        override fun newArray(size: Int): Array<Header?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * Android looks up this static CREATOR field by name to rebuild instances.
   */
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<TransfersEventResponse> {
      override fun createFromParcel(parcel: Parcel): TransfersEventResponse {
        return TransfersEventResponse(parcel)
      }

      override fun newArray(size: Int): Array<TransfersEventResponse?> {
        return arrayOfNulls(size)
      }
    }
  }
}
