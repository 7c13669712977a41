package com.galrotro.domain.common.model.tickets

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class EventTicketsResponse(
  private val meta: Meta,
) : Parcelable,
  EventTicketContent {

  @SuppressLint("ParcelCreator")
  @Serializable
  data class Meta(
    val status: Int,
    val cache: Boolean,
    @SerialName("refresh_count") val refreshCount: Long? = null,
    @SerialName("refresh_delay") val refreshDelay: Long? = null,
    @SerialName("event_info") val eventInfo: EventInfo? = null,
  ) : Parcelable {

    @SuppressLint("ParcelCreator")
    @Serializable
    data class EventInfo(
      @SerialName("domain_id") val domainId: String? = null,
      @SerialName("domain_slug") val domainSlug: String? = null,
    ) : Parcelable {

      class Creator : Parcelable.Creator<EventInfo> {
        /**
         * The two strings are read in the order writeToParcel writes them, and a null written by
         * writeString reads back as null.
         */
        override fun createFromParcel(parcel: Parcel) = EventInfo(
          parcel.readString(),
          parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<EventInfo?>(size)
      }

      override fun describeContents(): Int = 0

      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(domainId)
        dest.writeString(domainSlug)
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventInfo> = Creator()
      }
    }

    class Creator : Parcelable.Creator<Meta> {
      /**
       * Reads must follow writeToParcel field for field: status, the cache int, then flag-prefixed
       * refreshCount, refreshDelay and eventInfo. A change to either side must be mirrored on the
       * other.
       */
      override fun createFromParcel(parcel: Parcel) = Meta(
        status = parcel.readInt(),
        cache = parcel.readInt() != 0,
        refreshCount = if (parcel.readInt() == 0) null else parcel.readLong(),
        refreshDelay = if (parcel.readInt() == 0) null else parcel.readLong(),
        eventInfo = if (parcel.readInt() != 0) {
          EventInfo.CREATOR.createFromParcel(parcel)
        } else {
          null
        },
      )

      override fun newArray(size: Int) = arrayOfNulls<Meta?>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(status)
      // The Boolean travels as an int, and the reader treats any nonzero value as true.
      dest.writeInt(if (cache) 1 else 0)
      // Nullable values are preceded by a presence flag (0 = null, 1 = present)
      if (refreshCount == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeLong(refreshCount)
      }
      if (refreshDelay == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeLong(refreshDelay)
      }
      if (eventInfo == null) {
        dest.writeInt(0)
        // eventInfo is the last field, so returning after its absent flag skips nothing. A field
        // added after it would be lost on this path.
        return
      }
      dest.writeInt(1)
      // EventInfo is written inline rather than through writeParcelable, so no class name precedes
      // it and the reader calls EventInfo.CREATOR directly.
      eventInfo.writeToParcel(dest, flags)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Meta> = Creator()
    }
  }

  class Creator : Parcelable.Creator<EventTicketsResponse> {
    override fun createFromParcel(parcel: Parcel) = EventTicketsResponse(
      Meta.CREATOR.createFromParcel(parcel),
    )

    override fun newArray(size: Int) = arrayOfNulls<EventTicketsResponse?>(size)
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // This parcel holds only Meta's fields, with no header of its own.
    meta.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EventTicketsResponse> = Creator()
  }

  @SuppressLint("ParcelCreator")
  @Serializable
  class TicketViewAcknowledgements(
    private val bannerTitle: String? = null,
    private val bannerBody: String? = null,
    private val modalTitle: String? = null,
    private val modalBody: String? = null,
    private val _scopes: List<Scope>? = null,
  ) : Parcelable {
    @SuppressLint("ParcelCreator")
    @Serializable
    data class Scope(
      val heading: String? = null,
      val description: String? = null,
      val icon: String? = null,
      val privacyLink: String? = null,
    ) : Parcelable {

      class Creator : Parcelable.Creator<Scope> {
        override fun createFromParcel(parcel: Parcel) = Scope(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<Scope?>(size)
      }

      override fun describeContents(): Int = 0

      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(heading)
        dest.writeString(description)
        dest.writeString(icon)
        dest.writeString(privacyLink)
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Scope> = Creator()
      }
    }

    class Creator : Parcelable.Creator<TicketViewAcknowledgements> {
      override fun createFromParcel(parcel: Parcel) = TicketViewAcknowledgements(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
          null
        } else {
          // Element count followed by each parcelled scope
          val size = parcel.readInt()
          ArrayList<Scope>(size).apply {
            repeat(size) { add(Scope.CREATOR.createFromParcel(parcel)) }
          }
        },
      )

      override fun newArray(size: Int) = arrayOfNulls<TicketViewAcknowledgements>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(bannerTitle)
      dest.writeString(bannerBody)
      dest.writeString(modalTitle)
      dest.writeString(modalBody)
      val scopes = _scopes
      if (scopes == null) {
        dest.writeInt(0)
      } else {
        // An empty list writes 1 then a count of 0, so it stays distinct from a null list after a
        // round trip.
        dest.writeInt(1)
        dest.writeInt(scopes.size)
        scopes.forEach { it.writeToParcel(dest, flags) }
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<TicketViewAcknowledgements> = Creator()
    }
  }
}
