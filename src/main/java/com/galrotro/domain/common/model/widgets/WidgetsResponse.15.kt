package com.galrotro.domain.common.model.widgets

import android.os.Parcelable
import com.galrotro.domain.common.constraint.ColorHex
import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Parcelize
@Serializable
data class WidgetsResponse(
  private val widget: List<Widget>?,
) : Parcelable {
  /** Widgets are polymorphic based on the "widget_type" field. */
  @Parcelize
  @Serializable
  @JsonClassDiscriminator(discriminator = "widget_type")
  sealed class Widget : Parcelable {
    @Parcelize
    @Serializable
    data class GenericList(
      val id: String,
      val version: String,
      private val banner: Banner,
      val items: List<Item>,
      val configurationId: Int?,
      val configurationName: String?,
    ) : Widget() {
      /** Each item in a generic list is polymorphic based on type */
      @Parcelize
      @Serializable
      @JsonClassDiscriminator(discriminator = "type")
      sealed class Item : Parcelable {
        /**
         * The "type" value for this subtype is likewise its fully qualified class name.
         */
        @Parcelize
        @Serializable
        data class RowItem(val value: RowItemData) : Item() {
          @Parcelize
          @Serializable
          data class RowItemData(
            val action: GenericContent.Item.ItemAction.Action?,
            val image: GenericContent.Item.ItemImage.Image?,
            val secondaryAction: SecondaryAction?,
            val titles: List<Title>,
            val subtitles: List<Title>?,
          ) : Parcelable {
            /** Secondary actions are polymorphic based on the "type" field. */
            @Parcelize
            @Serializable
            @JsonClassDiscriminator(discriminator = "type")
            sealed class SecondaryAction : Parcelable {
              /**
               * Callers can read the action without knowing the subtype. Each subtype chooses
               * which JSON field supplies it.
               */
              abstract val action: GenericContent.Item.ItemAction.Action?

              /** The action is carried in the "value" field. */
              @Parcelize
              @Serializable
              @SerialName("track_button")
              data class TrackAction(
                @SerialName("value") override val action: GenericContent.Item.ItemAction.Action?,
              ) : SecondaryAction()
            }
          }
        }
      }

      /**
       * Every field defaults to null, so any of them may be absent from the JSON.
       */
      @Parcelize
      @Serializable
      data class Title(
        val color: ColorHex? = null,
        val text: String? = null,
        val money: Money? = null,
        val date: Date? = null,
      ) : Parcelable
    }
  }
}
