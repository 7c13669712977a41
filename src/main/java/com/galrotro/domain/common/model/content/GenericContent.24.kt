package com.galrotro.domain.common.model.content

import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

object GenericContent {

  @Serializable
  @JsonClassDiscriminator("data_type")
  sealed class Item : Parcelable {

    /**
     * Lets callers read an item's action without checking which subclass they hold.
     */
    interface ActionItem {
      val action: Item.ItemAction.Action?
    }

    @Serializable
    @SerialName("image")
    @kotlinx.parcelize.Parcelize
    data class ItemImage(
      private val type: Type?,
      @SerialName("raw_value")
      private val rawValue: String?,
      private val important: Boolean?,
      val value: Image?
    ) : Item(), ActionItem {

      // The action of an image item is the one carried by its image.
      override val action: Item.ItemAction.Action?
        get() = value?.action

      /**
       * mask defaults to null, so a payload without a "mask" key decodes to an image with no mask.
       */
      @Serializable
      @kotlinx.parcelize.Parcelize
      data class Image(
        @SerialName("accessibility_text")
        val accessibilityText: String?,
        val url: String?,
        val action: Item.ItemAction.Action?,
        val mask: Mask? = null
      ) : Parcelable {

        /**
         * The wire values are the lowercase strings "circle" and "rounded_rectangle", not the
         * constant names.
         */
        @Serializable
        enum class Mask {
          @SerialName("circle")
          CIRCLE,

          @SerialName("rounded_rectangle")
          ROUNDED_RECTANGLE
        }
      }
    }

    @Serializable
    @SerialName("line_items")
    @kotlinx.parcelize.Parcelize
    data class ItemLineItems(
      private val type: GenericContent.Type?,
      @SerialName("raw_value")
      private val rawValue: String?,
      private val important: Boolean?,
      private val label: String?,
      private val value: List<LineItem>?
    ) : Item() {

      @Serializable
      @kotlinx.parcelize.Parcelize
      data class LineItem(
        private val type: Type?,
        @SerialName("raw_value")
        private val rawValue: String?,
        private val important: Boolean?,
        private val label: String?,
        private val value: String?
      ) : Parcelable
    }

  }
}
