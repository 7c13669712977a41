package com.galrotro.domain.common.model.widgets

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
public data class WidgetsResponse(
  public val widgets: List<Widget>,
  public val meta: Meta?,
  public val eventId: String,
  @SerialName(value = "webview_shared")
  public val webviewShared: WebviewShared?,
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // The count comes first so the reader knows how many parcelables follow. For example, two
    // widgets and no meta give 2, both widgets, 0, then eventId.
    dest.writeInt(widgets.size)
    widgets.forEach { dest.writeParcelable(it, flags) }
    // A leading int marks whether the nullable value follows.
    if (meta == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      meta.writeToParcel(dest, flags)
    }
    dest.writeString(eventId)
    if (webviewShared == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      webviewShared.writeToParcel(dest, flags)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<WidgetsResponse> = object : Parcelable.Creator<WidgetsResponse> {
      public override fun newArray(size: Int): Array<WidgetsResponse?> = arrayOfNulls(size)

      @Suppress(names = ["UNCHECKED_CAST"])
      public override fun createFromParcel(parcel: Parcel): WidgetsResponse {
        val widgetsCount = parcel.readInt()
        val widgets = ArrayList<Widget?>(widgetsCount)
        repeat(widgetsCount) {
          // readParcelable reads the class name written by writeParcelable, so each element comes
          // back as its own Widget subclass; the class loader is needed to find that class.
          widgets.add(parcel.readParcelable<Widget>(WidgetsResponse::class.java.classLoader))
        }

        // Kotlin evaluates named arguments in the order written, so these reads must stay in the
        // write order: meta flag and body, eventId, then webviewShared flag and body.
        return WidgetsResponse(
            widgets = widgets as List<Widget>,
            meta = if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel),
            eventId = parcel.readString()!!,
            webviewShared = if (parcel.readInt() != 0) WebviewShared.CREATOR.createFromParcel(parcel) else null,
        )
      }
    }
  }

  @Serializable
  @JsonClassDiscriminator(discriminator = "widget_type")
  public sealed class Widget : Parcelable {
    public override fun describeContents(): Int = 0

    @Serializable
    @SerialName(value = "snapchat")
    public data class Snapchat(
      public val id: String,
      public val version: String,
      public val data: Data,
      @SerialName(value = "configuration_id")
      public val configurationId: Int?,
      @SerialName(value = "configuration_name")
      public val configurationName: String?,
    ) : Widget() {
      public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(version)
        data.writeToParcel(dest, flags)
        // A leading int marks whether the nullable value follows.
        if (configurationId == null) {
          dest.writeInt(0)
        } else {
          dest.writeInt(1)
          dest.writeInt(configurationId)
        }
        // writeString accepts null, so configurationName needs no flag.
        dest.writeString(configurationName)
      }

      @Serializable
      public data class Data(
        public val background: Background,
        public val buttons: List<Button>,
        public val header: String,
      ) : Parcelable {
        public override fun describeContents(): Int = 0

        public override fun writeToParcel(dest: Parcel, flags: Int) {
          background.writeToParcel(dest, flags)
          // Buttons have no null flag, so only the count comes before them.
          dest.writeInt(buttons.size)
          buttons.forEach { it.writeToParcel(dest, flags) }
          dest.writeString(header)
        }

        public companion object {
          @JvmField
          public val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
            public override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)

            public override fun createFromParcel(parcel: Parcel): Data {
              val background = Background.CREATOR.createFromParcel(parcel)
              val buttonsCount = parcel.readInt()
              val buttons = ArrayList<Button>(buttonsCount)
              repeat(buttonsCount) {
                buttons.add(Button.CREATOR.createFromParcel(parcel))
              }

              return Data(
                  background = background,
                  buttons = buttons,
                  header = parcel.readString()!!,
              )
            }
          }
        }
      }

      public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Snapchat> = object : Parcelable.Creator<Snapchat> {
          public override fun newArray(size: Int): Array<Snapchat?> = arrayOfNulls(size)

          // These reads must match writeToParcel field for field, or every later value is read
          // from the wrong offset.
          public override fun createFromParcel(parcel: Parcel): Snapchat = Snapchat(
            id = parcel.readString()!!,
            version = parcel.readString()!!,
            data = Data.CREATOR.createFromParcel(parcel),
            configurationId = if (parcel.readInt() == 0) null else parcel.readInt(),
            configurationName = parcel.readString(),
          )
        }
      }
    }
  }
}
