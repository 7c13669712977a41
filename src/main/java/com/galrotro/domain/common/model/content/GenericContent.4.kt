package com.galrotro.domain.common.model.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

object GenericContent {

  /**
   * The subclass is picked from the JSON "data_type" field.
   */
  @JsonClassDiscriminator("data_type")
  @Serializable
  sealed class Item : Parcelable {

    interface ActionItem {
      val action: ItemAction.Action?
    }

    @Parcelize
    @Serializable
    data class ItemAction(
      val type: Type?,
      val rawValue: String?,
      val important: Boolean?,
      val label: String?,
      val value: Action?,
    ) : Item(), ActionItem, Parcelable {

      /**
       * This is read from value at construction, so a parcel round trip rebuilds it from value.
       */
      override val action: Action? = value

      @Serializable
      enum class Type

      /**
       * The subclass is picked from the JSON "type" field.
       */
      @JsonClassDiscriminator("type")
      @Serializable
      sealed class Action : Parcelable {

        @Serializable
        sealed class Meta : Parcelable {
          /**
           * In ActionMeta, a missing button_type decodes as null and a missing
           * use_authenticated_redirect decodes as false.
           */
          abstract val buttonType: ButtonType?
          abstract val color: String?
          abstract val url: String?

          @Parcelize
          @Serializable
          data class ActionMeta(
            @SerialName("button_type")
            override val buttonType: ButtonType? = null,
            override val color: String?,
            override val url: String?,
            @SerialName("use_authenticated_redirect")
            val useAuthenticatedRedirect: Boolean = false,
          ) : Meta(), Parcelable

          @Serializable
          enum class ButtonType {
            @SerialName("primary")
            PRIMARY,

            @SerialName("light")
            LIGHT,

            @SerialName("auxiliary")
            AUXILIARY,
          }
        }
      }
    }
  }
}
