/*
 * Models an incoming ticket transfer entry in the my-tickets feed, decoded from JSON tagged
 * "transfer" with kotlinx.serialization and passed between Android components as a Parcelable.
 * Each class writes its fields in writeToParcel and reads them back in its CREATOR in exactly the
 * same order. Nullable objects are preceded by a 0/1 presence int, and lists by that flag and then
 * a size. The top-level item hands off to Data, which hands off to DisplayInfo, Event and Action.
 * Adding, removing or reordering a field on only one of the two sides shifts every later read.
 */
package com.galrotro.domain.common.model.mytickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.rally.MetaItem
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.TitleMetadata
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "transfer")
data class MyTicketsBuzzfeedContentTransferIncoming(
  override val id: String,
  override val meta: MetaDefault?,
  var data: Data,
  @Transient var paymentDrawable: Int? = null,
  @Transient var paymentInfo: String? = null,
  @SerialName("style_type") override val rawStyleType: String? = null,
) : MyTicketsBuzzfeedContent(), Parcelable {
  /**
   * localMetadata is declared in the body rather than the constructor, so it is left out of
   * data-class equals, hashCode and copy. It is also never parceled, so an item rebuilt by
   * createFromParcel always has it null.
   */
  override var localMetadata: LocalMetadata? = null

  /**
   * Returning 0 declares that the parcel holds no special objects such as file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Write order is id, meta flag and meta, Data, paymentDrawable flag and value, paymentInfo,
   * rawStyleType. For example, with meta null and paymentDrawable 5 the stream is id, 0, Data
   * fields, 1, 5, paymentInfo, rawStyleType.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    if (meta == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      meta.writeToParcel(parcel, flags)
    }
    data.writeToParcel(parcel, flags)
    if (paymentDrawable == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The !! is needed because paymentDrawable is a mutable var, so the null check above cannot
      // smart-cast it.
      parcel.writeInt(paymentDrawable!!)
    }
    parcel.writeString(paymentInfo)
    parcel.writeString(rawStyleType)
  }

  companion object CREATOR : Parcelable.Creator<MyTicketsBuzzfeedContentTransferIncoming> {
    override fun createFromParcel(parcel: Parcel): MyTicketsBuzzfeedContentTransferIncoming {
      // Arguments are read positionally in the order writeToParcel wrote them. id is non-null, so
      // the !! only throws if the stream does not match that layout.
      return MyTicketsBuzzfeedContentTransferIncoming(parcel.readString()!!,
        if (parcel.readInt() == 0) {
          null
        } else {
          // parcelableCreator looks up MetaDefault's CREATOR through kotlinx.parcelize, because
          // this class does not name it directly.
          parcelableCreator<MetaDefault>().createFromParcel(parcel)
        },
        Data.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
          null
        } else {
          parcel.readInt()
        },
        parcel.readString(),
        parcel.readString())
    }

    override fun newArray(size: Int): Array<MyTicketsBuzzfeedContentTransferIncoming?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * events is the only list with a default value, so under default Json settings it alone may be
   * missing from the payload. The other nullable fields must be present, although their value can
   * be null.
   */
  @Serializable
  data class Data(
    @SerialName("display_info") val displayInfo: DisplayInfo,
    val event: Event,
    val events: List<Event>? = null,

    @SerialName("transfer_id")
    @Serializable(StringAsNumberSerializer::class)
    val transferId: String,

    val actions: List<Action>?,
    @SerialName("ticket_group_id") val ticketGroupId: String?,
    val acknowledgements: List<Acknowledgement>?,
    val type: String?,
    val sender: String?,
    val signature: String,
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Each list is written as flag, size, then elements, so an empty list (1, 0) stays distinct
     * from null (0). For example, two events produce 1, 2, event, event.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      displayInfo.writeToParcel(parcel, flags)
      event.writeToParcel(parcel, flags)
      if (events == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(events.size)
        events.forEach {
          it.writeToParcel(parcel, flags)
        }
      }
      // Plain strings need no presence flag because writeString and readString round-trip null
      // themselves.
      parcel.writeString(transferId)
      if (actions == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(actions.size)
        actions.forEach {
          it.writeToParcel(parcel, flags)
        }
      }
      parcel.writeString(ticketGroupId)
      if (acknowledgements == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(acknowledgements.size)
        acknowledgements.forEach {
          // Acknowledgements go through writeParcelable, which also writes the class name. The
          // reader must therefore use readParcelable rather than a creator call, unlike events and
          // actions.
          parcel.writeParcelable(it, flags)
        }
      }
      parcel.writeString(type)
      parcel.writeString(sender)
      parcel.writeString(signature)
    }

    companion object CREATOR : Parcelable.Creator<Data> {
      /**
       * Inside Data, DisplayInfo resolves to Data.DisplayInfo, not to the Event.DisplayInfo
       * declared further down.
       */
      override fun createFromParcel(parcel: Parcel): Data {
        return Data(
          DisplayInfo.createFromParcel(parcel),
          Event.createFromParcel(parcel),
          if (parcel.readInt() == 0) {
            null
          } else {
            val size = parcel.readInt()
            ArrayList<Event>(size).apply {
              for (i in 0 until size) {
                add(Event.createFromParcel(parcel))
              }
            }
          },
          parcel.readString()!!,
          if (parcel.readInt() == 0) {
            null
          } else {
            val size = parcel.readInt()
            ArrayList<Action>(size).apply {
              for (i in 0 until size) {
                add(Action.createFromParcel(parcel))
              }
            }
          },
          parcel.readString(),
          if (parcel.readInt() == 0) {
            null
          } else {
            val size = parcel.readInt()
            ArrayList<Acknowledgement>(size).apply {
              for (i in 0 until size) {
                // Uses Data's class loader to resolve the class name written by writeParcelable.
                // The !! throws if an entry comes back null.
                add(parcel.readParcelable<Acknowledgement>(Data::class.java.classLoader)!!)
              }
            }
          },
          parcel.readString(),
          parcel.readString(),
          parcel.readString()!!,
        )
      }

      override fun newArray(size: Int): Array<Data?> {
        return arrayOfNulls(size)
      }
    }

    /**
     * Header details for the transfer as a whole: an optional title and images, plus two free-text
     * strings.
     */
    @Serializable
    data class DisplayInfo(
      val title: TitleMetadata?,
      val images: Images?,
      @SerialName("main_event_primary_performer") val mainEventPrimaryPerformer: String? = null,
      @SerialName("main_event_venue") val mainEventVenue: String? = null,
    ) : Parcelable {
      override fun describeContents(): Int {
        return 0
      }

      /**
       * Layout is title flag and title, images flag and images, performer, venue.
       */
      override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (title == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          title.writeToParcel(parcel, flags)
        }
        if (images == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          images.writeToParcel(parcel, flags)
        }
        parcel.writeString(mainEventPrimaryPerformer)
        parcel.writeString(mainEventVenue)
      }

      companion object CREATOR : Parcelable.Creator<DisplayInfo> {
        override fun createFromParcel(parcel: Parcel): DisplayInfo {
          return DisplayInfo(
            if (parcel.readInt() == 0) {
              null
            } else {
              TitleMetadata.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
              null
            } else {
              Images.createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readString())
        }

        override fun newArray(size: Int): Array<DisplayInfo?> {
          return arrayOfNulls(size)
        }
      }

      /**
       * Both image fields are nullable strings written directly, so this class has no presence
       * flags.
       */
      @Serializable
      data class Images(
        @SerialName("sender_image") val senderImage: String?,
        @SerialName("event_image") val eventImage: String?,
      ) : Parcelable {
        override fun describeContents(): Int {
          return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
          parcel.writeString(senderImage)
          parcel.writeString(eventImage)
        }

        companion object CREATOR : Parcelable.Creator<Images> {
          override fun createFromParcel(parcel: Parcel): Images {
            return Images(parcel.readString(), parcel.readString())
          }

          override fun newArray(size: Int): Array<Images?> {
            return arrayOfNulls(size)
          }
        }
      }
    }

    /**
     * type is optional. When the JSON value is not listed in Type, decoding fails under default
     * Json settings.
     */
    @Serializable
    data class Action(
      val type: Type?,
      val text: String?,
      val meta: Meta?,
    ) : Parcelable {
      override fun describeContents(): Int {
        return 0
      }

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          // The enum constant name is what goes into the parcel, not its @SerialName. The JSON
          // value "verify_email" is therefore parceled as "VERIFY_EMAIL" and read back with
          // valueOf.
          parcel.writeString(type.name)
        }
        parcel.writeString(text)
        if (meta == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          meta.writeToParcel(parcel, flags)
        }
      }

      @Serializable
      enum class Type {
        @SerialName("accept")
        ACCEPT,

        @SerialName("decline")
        DECLINE,

        @SerialName("verify_email")
        VERIFY_EMAIL,

        @SerialName("verify_phone")
        VERIFY_PHONE,
      }

      companion object CREATOR : Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel): Action {
          return Action(if (parcel.readInt() == 0) {
            null
          } else {
            // valueOf throws IllegalArgumentException if the string does not match a Type
            // constant.
            Type.valueOf(parcel.readString()!!)
          },
            parcel.readString(),
            if (parcel.readInt() == 0) {
              null
            } else {
              Meta.createFromParcel(parcel)
            })
        }

        override fun newArray(size: Int): Array<Action?> {
          return arrayOfNulls(size)
        }
      }

      /**
       * Carries only an optional url for the action.
       */
      @Serializable
      data class Meta(
        val url: String?,
      ) : Parcelable {
        override fun describeContents(): Int {
          return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
          parcel.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<Meta> {
          override fun createFromParcel(parcel: Parcel): Meta {
            return Meta(parcel.readString())
          }

          override fun newArray(size: Int): Array<Meta?> {
            return arrayOfNulls(size)
          }
        }
      }
    }

    /**
     * Event shares its name pattern with Data but has its own nested DisplayInfo. eventId is
     * nullable and goes through StringAsNumberSerializer for JSON, while in the parcel it is a
     * plain string.
     */
    @Serializable
    data class Event(

      @SerialName("event_id")
      @Serializable(StringAsNumberSerializer::class)
      val eventId: String?,

      @SerialName("display_info") val displayInfo: DisplayInfo?,
      val schedule: Schedule?,
    ) : Parcelable {
      override fun describeContents(): Int {
        return 0
      }

      /**
       * Layout is eventId string, displayInfo flag and body, schedule flag and body.
       */
      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventId)
        if (displayInfo == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          displayInfo.writeToParcel(parcel, flags)
        }
        if (schedule == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          schedule.writeToParcel(parcel, flags)
        }
      }

      @Serializable
      data class DisplayInfo(
        val title: TitleMetadata?,
        @SerialName("short_title") val shortTitle: TitleMetadata?,
        @SerialName("ticket_meta") val ticketMeta: List<MetaItem>?,
      ) : Parcelable {
        override fun describeContents(): Int {
          return 0
        }

        /**
         * ticketMeta uses the same flag, size, elements layout as Data's lists. For example, null
         * is written as 0 and three items as 1, 3 followed by the items.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
          if (title == null) {
            parcel.writeInt(0)
          } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
          }
          if (shortTitle == null) {
            parcel.writeInt(0)
          } else {
            parcel.writeInt(1)
            shortTitle.writeToParcel(parcel, flags)
          }
          if (ticketMeta == null) {
            parcel.writeInt(0)
          } else {
            parcel.writeInt(1)
            parcel.writeInt(ticketMeta.size)
            ticketMeta.forEach {
              it.writeToParcel(parcel, flags)
            }
          }
        }

        companion object CREATOR : Parcelable.Creator<DisplayInfo> {
          override fun createFromParcel(parcel: Parcel): DisplayInfo {
            return DisplayInfo(
              if (parcel.readInt() == 0) {
                null
              } else {
                TitleMetadata.CREATOR.createFromParcel(parcel)
              },
              if (parcel.readInt() == 0) {
                null
              } else {
                TitleMetadata.CREATOR.createFromParcel(parcel)
              },
              if (parcel.readInt() == 0) {
                null
              } else {
                // 0..<size is the same half-open range as 0 until size, so exactly size items are
                // read.
                val size = parcel.readInt()
                ArrayList<MetaItem>(size).apply {
                  for (i in 0..<size) {
                    // MetaItem's creator is obtained through kotlinx.parcelize, matching its
                    // writeToParcel call on the write side.
                    this.add(parcelableCreator<MetaItem>().createFromParcel(parcel))
                  }
                }
              },
            )
          }

          override fun newArray(size: Int): Array<DisplayInfo?> {
            return arrayOfNulls(size)
          }
        }
      }

      companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
          return Event(
            parcel.readString(),
            if (parcel.readInt() == 0) {
              null
            } else {
              // Inside Event, this DisplayInfo resolves to Event.DisplayInfo, whose layout differs
              // from Data.DisplayInfo.
              DisplayInfo.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
              null
            } else {
              Schedule.CREATOR.createFromParcel(parcel)
            },
          )
        }

        override fun newArray(size: Int): Array<Event?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
}
