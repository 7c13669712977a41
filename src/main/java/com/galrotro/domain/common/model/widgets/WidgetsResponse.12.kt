package com.galrotro.domain.common.model.widgets

import android.os.Parcelable
import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Parcelize
@Serializable
public data class WidgetsResponse(
  val widgets: List<Widget>,
  val meta: Meta?,
  val title: String?,
  val webviewShared: WebviewShared?,
) : Parcelable {
  @Serializable
  @JsonClassDiscriminator("widget_type")
  public sealed class Widget : Parcelable {

    @Parcelize
    @Serializable
    public data class GenericList(
      val id: String,
      val title: String,
      val banner: Banner,
      val items: List<Item>,
      val count: Int?,
      val template: String?,
    ) : Widget() {
      /**
       * Banner content arrives nested under a "value" key.
       */
      @Parcelize
      @Serializable
      public data class Banner(
        @SerialName("value")
        val value: BannerData,
      ) : Parcelable {
        /**
         * Image and secondary title default to null, so they may be absent from the JSON; a
         * missing primary title fails decoding.
         */
        @Parcelize
        @Serializable
        public data class BannerData(
          val image: ImageData? = null,
          @SerialName("primary_title")
          val primaryTitle: List<Title>,
          @SerialName("secondary_title")
          val secondaryTitle: List<Title>? = null,
        ) : Parcelable {
          @Parcelize
          @Serializable
          public data class ImageData(
            val url: GenericContent.Item.ItemImage.Image,
          ) : Parcelable
        }
      }
    }
  }
}
