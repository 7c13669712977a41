package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Parcelize
@Serializable
class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    val stateValue: String,
) : Parcelable {

  @Serializable
  @JsonClassDiscriminator("widget_type")
  sealed class Widget : Parcelable {

    /**
     * Must equal the "widget_type" value the server sends for this widget.
     */
    @SerialName("generic_list")
    @Serializable
    @Parcelize
    data class GenericList(
        val id: String,
        val title: Title?,
        val subtitle: Title?,
        val items: List<Item>,
        val banner: Banner?,
        val actionUrl: String?,
    ) : Widget() {

      @Serializable
      @Parcelize
      data class Banner(
          val value: BannerData,
      ) : Parcelable {

        /**
         * primaryTitle has no default, so its key must be present in the JSON. image and
         * secondaryTitle may be absent and then decode to null.
         */
        @Parcelize
        @Serializable
        data class BannerData(
            val image: ImageData? = null,
            @SerialName("primary_title")
            val primaryTitle: List<Title>,
            @SerialName("secondary_title")
            val secondaryTitle: List<Title>? = null,
        ) : Parcelable {

          @Parcelize
          @Serializable
          data class ImageData(
              val url: GenericContent.Item.ItemImage.Image,
          ) : Parcelable
        }
      }
    }
  }
}
