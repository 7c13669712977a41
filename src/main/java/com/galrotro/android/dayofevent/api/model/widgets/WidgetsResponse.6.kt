package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.rally.Venue
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * eventId has no default, so JSON without it fails to decode; a missing meta becomes null.
 */
@Serializable
@Parcelize
data class WidgetsResponse(
  val widgets: List<Widget>,
  val meta: Meta? = null,
  val eventId: String,
) : Parcelable {
  @Serializable
  @Parcelize
  class Meta : Parcelable

  /**
   * Each object's "widget_type" field picks the subclass by SerialName; an unmatched value fails
   * decoding of the whole response.
   */
  @Serializable
  @JsonClassDiscriminator("widget_type")
  sealed class Widget : Parcelable {
    @SerialName("directions")
    @Serializable
    @Parcelize
    data class Directions(
      val id: String,
      val version: String,
      val data: Data,
      val configurationId: Int?,
      val configurationName: String?,
    ) : Widget() {
      @Serializable
      @Parcelize
      data class Data(
        val title: Title,
        val location: Venue,
        val lyft: Lyft?,
      ) : Parcelable {
        @Serializable
        @Parcelize
        class Title : Parcelable

        @Serializable
        @Parcelize
        data class Lyft(
          val token: String?,
          @SerialName("client_id")
          val clientId: String?,
          val header: String?,
          val description: String?,
          val location: Location?,
          val image: GenericContent.Item.ItemImage?,
          val coupon: String?,
        ) : Parcelable {
          /**
           * Each level defaults to null, so a missing address or city still decodes.
           */
          @Serializable
          @Parcelize
          data class Location(val address: Address? = null) : Parcelable {
            @Serializable
            @Parcelize
            data class Address(val city: City? = null) : Parcelable {
              @Serializable
              @Parcelize
              data class City(val name: String? = null) : Parcelable{}
            }
          }
        }
      }
    }
  }
}
