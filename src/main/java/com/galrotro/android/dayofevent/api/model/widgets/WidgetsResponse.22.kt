package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@Parcelize
public class WidgetsResponse(
  val widgets: List<Widget>,
  val meta: Meta?,
  val eventId: String,
) : Parcelable {

  /**
   * The JSON field "widget_type" picks the subclass; a value with no matching SerialName fails
   * decoding under default Json settings.
   */
  @JsonClassDiscriminator("widget_type")
  @Serializable
  public sealed class Widget : Parcelable {

    /**
     * Decoded when "widget_type" is "snapchat".
     */
    @SerialName("snapchat")
    @Serializable
    @Parcelize
    public class Snapchat(
      val id: String,
      val version: String,
      val data: Data?,
      val configurationId: Int?,
      val configurationName: String?,
    ) : Widget() {

      /**
       * Background has no default and is non-null, so a missing background fails decoding.
       */
      @Serializable
      @Parcelize
      public class Data(
        private val background: Background,
        val buttons: List<Button>?,
        val header: String?,
      ) : Parcelable {

        @Serializable
        @Parcelize
        public data class Button(
          val value: Value?,
        ) : Parcelable

        @Serializable
        @Parcelize
        public data class Background(
          val color: String?,
          val image: String?,
        ) : Parcelable
      }
    }
  }
}
