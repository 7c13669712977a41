/*
 * Models the day-of-event widgets payload for kotlinx.serialization and Android parcels. A
 * WidgetsResponse carries a list of Widget subtypes, and decoding picks each subtype by matching
 * the JSON "widget_type" value against that subtype's SerialName. Nested GenericList items and row
 * secondary actions use their own "type" discriminator in the same way. After decoding, each
 * widget's validate() reports whether it carries enough content to show, which is separate from
 * whether decoding succeeded. Every class is also @Parcelize, so the decoded tree can be put in a
 * Bundle. The file-level OptIn is needed because JsonClassDiscriminator is an experimental
 * serialization API.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import com.galrotro.api.json.ColorInt
import com.galrotro.api.json.ColorIntSerializer
import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.rally.Venue
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Returns true when no element is null. Because it uses all, an empty list also returns true. That
 * is why ActionButtons and GenericList pair it with isNotEmpty(), while Generic and
 * GenericImageCard accept an empty list. Example: listOf(a, null) gives false and emptyList()
 * gives true.
 */
fun <T> List<T>.hasNoAccidentalNulls() = all { it != null }

/**
 * The eventId default lets a payload that has no eventId field still decode.
 * A missing meta decodes as null.
 */
@Parcelize
@Serializable
data class WidgetsResponse(
  val widgets: List<Widget>,
  val meta: Meta? = null,
  val eventId: String = ""
) : Parcelable {

  /**
   * status has no default, so a meta object without it fails to decode. cache is nullable but also
   * has no default, so under the default Json settings its key must still be present.
   */
  @Parcelize
  @Serializable
  data class Meta(
    val status: Int,
    val cache: Boolean?
  ) : Parcelable

  /**
   * Polymorphic widget; the concrete type is picked by the "widget_type" field, matched against
   * each subclass's SerialName. By default, a value that no subclass declares makes decoding fail.
   */
  @JsonClassDiscriminator("widget_type")
  @Serializable
  sealed class Widget : Parcelable {
    /**
     * Required in the JSON of every subtype except NotImplemented, which defaults it to
     * "not_implemented".
     */
    abstract val id: String
    /**
     * No subtype gives version a default, so a widget without it fails to decode.
     */
    abstract val version: String

    /**
     * Nullable but with no default; every subtype reads it from the "configuration_id" key.
     */
    abstract val configurationId: Int?

    abstract val configurationName: String?

    abstract fun validate(): Boolean

    /**
     * Declared abstract so every subtype must supply equals. Each subtype is a data class, and its
     * generated equals satisfies this from the constructor properties.
     */
    abstract override fun equals(other: Any?): Boolean

    /**
     * Must stay consistent with equals; the data-class version hashes the same constructor
     * properties that equals compares.
     */
    abstract override fun hashCode(): Int

    /**
     * Decoded when widget_type is "action_buttons"; items holds the buttons in the order the JSON
     * lists them.
     */
    @Parcelize
    @Serializable
    @SerialName("action_buttons")
    data class ActionButtons(
      override val id: String,
      override val version: String,
      @SerialName("configuration_id")
      override val configurationId: Int?,
      @SerialName("configuration_name")
      override val configurationName: String?,
      val items: List<ActionButton>
    ) : Widget() {
      /**
       * Needs at least one button and no null entries. An empty items list decodes without error,
       * but the widget still counts as invalid.
       */
      override fun validate(): Boolean {
        return items.isNotEmpty() && items.hasNoAccidentalNulls()
      }

      /**
       * type and dataType are kept as plain strings and are not checked here; value must be a
       * complete Data object.
       */
      @Serializable
      @Parcelize
      data class ActionButton(
        val type: String,
        @SerialName("data_type")
        val dataType: String,
        val value: Data,
      ) : Parcelable {
        /**
         * Every field except useAuthenticatedRedirect has no default and must be present; a
         * missing use_authenticated_redirect decodes as false. text_color and background_color
         * stay raw strings, whereas GenericList titles decode their colors through
         * ColorIntSerializer.
         */
        @Serializable
        @Parcelize
        data class Data(
          @SerialName("configuration_id")
          val configurationId: Int,
          @SerialName("configuration_name")
          val configurationName: String,
          val title: String,
          val url: String,
          @SerialName("text_color")
          val textColor: String,
          @SerialName("background_color")
          val backgroundColor: String,
          @SerialName("ui_category")
          val uiCategory: UiCategory,
          @SerialName("use_authenticated_redirect")
          val useAuthenticatedRedirect: Boolean = false,
        ) : Parcelable {
          /**
           * JSON decoding matches each constant's SerialName, and serializedName repeats the same
           * text for use at runtime, so renaming a value means changing both. Under the default
           * Json settings, a ui_category value not listed here makes decoding fail.
           */
          @Serializable
          @Parcelize
          @Suppress("EnumNaming")
          enum class UiCategory(val serializedName: String) : Parcelable {
            @SerialName("app")
            APP("app"),

            @SerialName("directions")
            DIRECTIONS("directions"),

            @SerialName("event")
            EVENT("event"),

            @SerialName("food")
            FOOD("food"),

            @SerialName("giveaway")
            GIVEAWAY("giveaway"),

            @SerialName("internal")
            INTERNAL("internal"),

            @SerialName("other")
            OTHER("other"),

            @SerialName("parking")
            PARKING("parking"),

            @SerialName("policy")
            POLICY("policy"),

            /**
             * The wire text uses hyphens while the constant uses underscores, so serializedName,
             * not name, gives the JSON value. For example, STM_RENEWAL.serializedName is
             * "stm-renewal".
             */
            @SerialName("stm-renewal")
            STM_RENEWAL("stm-renewal"),

            @SerialName("ticket")
            TICKET("ticket"),

            @SerialName("upsell-event")
            UPSELL_EVENT("upsell-event"),

            @SerialName("upsell-food")
            UPSELL_FOOD("upsell-food"),

            @SerialName("upsell-merch")
            UPSELL_MERCH("upsell-merch"),

            @SerialName("upsell-parking")
            UPSELL_PARKING("upsell-parking"),

            @SerialName("upsell-stm")
            UPSELL_STM("upsell-stm"),

            @SerialName("upsell-ticket")
            UPSELL_TICKET("upsell-ticket"),

            @SerialName("venue")
            VENUE("venue"),
          }
        }
      }
    }

    /**
     * "directions" is the widget_type value that selects this class when decoding, so changing
     * the SerialName stops existing payloads from matching it.
     */
    @Parcelize
    @Serializable
    @SerialName("directions")
    data class Directions(
      override val id: String,
      override val version: String,
      val data: Data,
      @SerialName("configuration_id")
      override val configurationId: Int?,
      @SerialName("configuration_name")
      override val configurationName: String?,
    ) : Widget() {

      /**
       * Requires data, a title with a primary line, and a location. lyft plays no part, so a
       * widget without Lyft details still counts as valid.
       */
      override fun validate(): Boolean {
        return data != null && data.title != null && data.title.primary != null && data.location != null
      }

      /**
       * lyft may be absent, so directions can be shown without it, while title and location are
       * required.
       */
      @Parcelize
      @Serializable
      data class Data(
        val title: Title,
        val location: Venue,
        val lyft: Lyft?,
      ) : Parcelable {

        /**
         * primary must be a non-null string; secondary may be null.
         */
        @Serializable
        @Parcelize
        data class Title(
          val primary: String,
          val secondary: String?,
        ) : Parcelable

        /**
         * Every field is nullable, so a lyft object may carry any subset of its details; client_id
         * is the only key renamed from its property.
         */
        @Parcelize
        @Serializable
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
           * Describes a place by name, coordinates and address, and any of these may be null.
           */
          @Parcelize
          @Serializable
          data class Location(
            val name: String?,
            val coordinates: LatLonLocation?,
            val address: Venue.Address?,
          ) : Parcelable
        }
      }
    }

    /**
     * Decoded when widget_type is "generic"; its items reuse the shared GenericContent item model
     * unchanged.
     */
    @SerialName("generic")
    @Serializable
    @Parcelize
    data class Generic(
      override val id: String,
      override val version: String,
      @SerialName("configuration_id") override val configurationId: Int?,
      @SerialName("configuration_name") override val configurationName: String?,
      val items: List<GenericContent.Item>,
    ) : Widget() {
      /**
       * Accepts any items list without null entries. Unlike ActionButtons and GenericList, an
       * empty list still counts as valid.
       */
      override fun validate(): Boolean {
        return when (items) {
          null -> false
          else -> items.hasNoAccidentalNulls()
        }
      }
    }

    /**
     * Chosen when "widget_type" is "generic_image_card"; this name must match the value the
     * server sends for this card.
     */
    @SerialName("generic_image_card")
    @Serializable
    @Parcelize
    data class GenericImageCard(
      override val id: String,
      override val version: String,
      val data: GenericImageCard.Data,
      @SerialName("configuration_id") override val configurationId: Int?,
      @SerialName("configuration_name") override val configurationName: String?,
    ) : Widget() {

      /**
       * These getters forward to data, so callers can read the background and buttons without
       * going through data.
       */
      val background get() = data.background
      val buttons get() = data.buttons

      /**
       * Requires a background and no null buttons. An empty buttons list passes, so a card with
       * only a background is valid.
       */
      override fun validate(): Boolean {
        return data != null &&
          data.background != null &&
          data.buttons.hasNoAccidentalNulls()
      }

      /**
       * background and buttons are required; header, description and logo may be null.
       */
      @Serializable
      @Parcelize
      data class Data(
        val background: Background,
        val header: String?,
        val description: String?,
        val logo: GenericContent.Item.ItemImage?,
        val buttons: List<GenericContent.Item.ItemAction>,
      ) : Parcelable {

        /**
         * Both color and image are required strings, so a background object missing either one
         * fails to decode.
         */
        @Serializable
        @Parcelize
        data class Background(
          val color: String,
          val image: String,
        ) : Parcelable
      }
    }

    /**
     * Decoded when widget_type is "generic_list"; pairs a banner with a tree of list and row
     * items.
     */
    @Serializable
    @SerialName("generic_list")
    @Parcelize
    data class GenericList(
      override val id: String,
      override val version: String,
      val banner: Banner,
      val items: List<Item>,
      @SerialName("configuration_id")
      override val configurationId: Int?,
      @SerialName("configuration_name")
      override val configurationName: String?,
    ) : Widget() {
      // Valid only with a primary and a secondary title and at least one item.
      override fun validate(): Boolean {
        // The title checks test how many entries each list has, not the text inside them, and
        // secondaryTitle?.isNotEmpty() == true turns null into false. Example: primaryTitle with
        // one entry and secondaryTitle null gives false, and secondaryTitle [] also gives false.
        // Both titles with one entry each, plus one item, gives true.
        return banner != null &&
          banner.value != null &&
          banner.value.primaryTitle.isNotEmpty() &&
          banner.value.secondaryTitle?.isNotEmpty() == true &&
          items.isNotEmpty() &&
          items.hasNoAccidentalNulls()
      }

      /**
       * The banner sits nested in JSON as an object whose value key holds the BannerData.
       * Banner is plain Parcelable, not a Widget, so the discriminator never selects it.
       */
      @Serializable
      @Parcelize
      data class Banner(val value: BannerData) : Parcelable {

        /**
         * primary_title is the only required key; image and secondary_title default to null when
         * absent.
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

          /**
           * url is an Image object from GenericContent, not a plain string.
           */
          @Parcelize
          @Serializable
          data class ImageData(
            val url: GenericContent.Item.ItemImage.Image,
          ) : Parcelable
        }
      }

      /**
       * Subtypes are picked by the JSON "type" field: "list" decodes to ListItem and "row"
       * to RowItem. ListItem holds further Items, so lists can nest to any depth. Items carry
       * their own "type" field, separate from the enclosing widget's "widget_type".
       */
      @Serializable
      @JsonClassDiscriminator(discriminator = "type")
      sealed class Item : Parcelable {
        /**
         * Holds child items, which may themselves be lists; nothing here requires the list to be
         * non-empty.
         */
        @Serializable
        @SerialName("list")
        @Parcelize
        data class ListItem(
          val items: List<Item>
        ) : Item()

        /**
         * A single row whose content sits under the JSON "value" key.
         */
        @Serializable
        @SerialName("row")
        @Parcelize
        data class RowItem(
          val value: RowItemData
        ) : Item() {
          /**
           * Every field has a default, so "value": {} decodes to a row with no action, image or
           * secondary action and an empty primary title.
           */
          @Serializable
          @Parcelize
          data class RowItemData(
            val action: GenericContent.Item.ItemAction.Action? = null,
            val image: GenericContent.Item.ItemImage.Image? = null,
            @SerialName("secondary_action")
            val secondaryAction: SecondaryAction? = null,
            @SerialName("primary_title")
            val primaryTitle: List<Title> = emptyList(),
            @SerialName("secondary_title")
            val secondaryTitle: List<Title>? = null
          ) : Parcelable {
            /**
             * Chosen by its own "type" key inside the secondary_action object. Only "track_button"
             * is declared, so any other value fails decoding under the default Json settings.
             */
            @Serializable
            @JsonClassDiscriminator("type")
            sealed class SecondaryAction : Parcelable {
              /**
               * Every secondary action exposes an optional Action; TrackAction reads it from the
               * JSON "value" key.
               */
              abstract val action: GenericContent.Item.ItemAction.Action?

              @SerialName("track_button")
              @Serializable
              @Parcelize
              data class TrackAction(
                @SerialName("value")
                override val action: GenericContent.Item.ItemAction.Action?,
              ) : SecondaryAction()
            }
          }
        }
      }

      /**
       * All four parts default to null, so a title object may carry any mix of color, text, money
       * and date. The date property here has the nested Title.Date type, not java.util.Date.
       */
      @Serializable
      @Parcelize
      data class Title(
        @Serializable(with = ColorIntSerializer::class) val color: ColorInt? = null,
        val text: String? = null,
        val money: Money? = null,
        val date: Date? = null,
      ) : Parcelable {

        @Parcelize
        @Serializable
        data class Money(
          @Contextual
          val value: BigDecimal,
          @SerialName("currency_code")
          val currencyCode: String
        ) : Parcelable

        /**
         * This nested class shadows java.util.Date inside Title, which is why value spells out the
         * full name. value is parsed as a UTC ISO-8601 timestamp, and format is kept as given.
         */
        @Serializable
        @Parcelize
        data class Date(
          @Serializable(with = UtcIso8601DateSerializer::class) val value: java.util.Date,
          val format: String,
        ) : Parcelable
      }
    }

    /**
     * Snapchat widget, decoded when "widget_type" is "snapchat".
     */
    @SerialName("snapchat")
    @Serializable
    @Parcelize
    data class Snapchat(
      override val id: String,
      override val version: String,
      val data: Data?,
      @SerialName("configuration_id")
      override val configurationId: Int?,
      @SerialName("configuration_name")
      override val configurationName: String?,
    ) : Widget() {

      // Valid only with a background and at least one button
      override fun validate(): Boolean {
        // Example: data null gives false through the safe call. With a background present, buttons
        // null or empty still gives false, because null == true and false == true are both false.
        return data?.background != null && data.buttons?.isNotEmpty() == true
      }

      /**
       * Background has no default and is non-null, so a missing background fails decoding,
       * while buttons and header may be null.
       */
      @Serializable
      @Parcelize
      data class Data(
        val background: Background,
        val buttons: List<Button>?,
        val header: String?,
      ) : Parcelable {

        /**
         * value may be null, so a button entry can decode without any text or sticker details.
         */
        @Serializable
        @Parcelize
        data class Button(
          val value: Value?,
        ) : Parcelable {

          @Serializable
          @Parcelize
          data class Value(
            val text: String?,
            val meta: Meta?
          ) : Parcelable {

            /**
             * The five position and size values are non-null Floats with no defaults, so each must
             * be present; the two URLs may be null.
             */
            @Serializable
            @Parcelize
            data class Meta(
              @SerialName("attachment_url")
              val attachmentUrl: String?,
              @SerialName("sticker_url")
              val stickerUrl: String?,
              @SerialName("pos_x")
              val posX: Float,
              @SerialName("pos_y")
              val posY: Float,
              @SerialName("width")
              val width: Float,
              @SerialName("height")
              val height: Float,
              @SerialName("rotation")
              val rotation: Float
            ) : Parcelable
          }
        }

        /**
         * Both fields are nullable, so an empty background object decodes and still satisfies the
         * background check in validate().
         */
        @Serializable
        @Parcelize
        data class Background(
          val color: String?,
          val image: String?,
        ) : Parcelable
      }
    }

    /**
     * Has no SerialName, so its discriminator value is the default serial name, which is the fully
     * qualified class name. It is the only subtype with a default id.
     */
    @Serializable
    @Parcelize
    data class NotImplemented(
      override val id: String = "not_implemented",
      override val version: String,
      @SerialName("configuration_id")
      override val configurationId: Int?,
      @SerialName("configuration_name")
      override val configurationName: String?,
    ) : Widget() {
      /**
       * Always reports invalid, whatever its fields hold.
       */
      override fun validate(): Boolean {
        return false
      }
    }

    /**
     * Only this subtype's data may be missing entirely; validate() then rejects it.
     */
    @Serializable
    @SerialName("spotify")
    @Parcelize
    data class Spotify(
      override val id: String,
      override val version: String,
      val data: Data?,
      @SerialName("configuration_id")
      override val configurationId: Int?,
      @SerialName("configuration_name")
      override val configurationName: String?,
    ) : Widget() {

      // Valid only when there is at least one track to show.
      override fun validate(): Boolean {
        // Example: data null or tracks null gives false, and tracks [] also gives false. One
        // track, even with every field null, gives true.
        return !(
          data?.tracks == null ||
            data.tracks.isEmpty()
          )
      }

      /**
       * tracks is nullable; validate() treats both null and empty as invalid.
       */
      @Serializable
      @Parcelize
      data class Data(
        @SerialName("tracks")
        val tracks: List<Track>?,
      ) : Parcelable {
        /**
         * Every field is nullable. performerId, id, artist and name have no SerialName, so the key
         * for performerId is camel case "performerId", unlike the snake_case URL keys.
         */
        @Parcelize
        @Serializable
        data class Track(
          val id: String?,
          val performerId: String?,
          val artist: String?,
          val name: String?,
          @SerialName("preview_url")
          val previewUrl: String?,
          @SerialName("spotify_url")
          val spotifyUrl: String?,
          @SerialName("album_art_url")
          val albumArtUrl: String?
        ) : Parcelable
      }
    }

    /**
     * "weather" is the discriminator value, so changing it stops existing weather payloads
     * from decoding as this class. Unlike Spotify, data is required here, so a null or missing
     * value fails decoding.
     */
    @Parcelize
    @Serializable
    @SerialName("weather")
    data class Weather(
      override val id: String,
      override val version: String,
      val data: Data,
      @SerialName("configuration_id")
      override val configurationId: Int?,
      @SerialName("configuration_name")
      override val configurationName: String?,
    ) : Widget() {

      /**
       * Checks only for data and its main block; the forecast, graph and other parts are not
       * consulted.
       */
      override fun validate(): Boolean {
        return data != null
          && data.main != null
      }

      /**
       * main is the only non-null field. The hourly forecast comes from the single-word key
       * "hourlyforecast", and the unit comes from "temp_unit".
       */
      @Parcelize
      @Serializable
      data class Data(
        @SerialName("hourlyforecast")
        val hourly: Hourly?,
        @SerialName("temp_unit")
        val tempUnit: TempUnit?,
        val attribution: Attribution?,
        val title: Title?,
        val graph: Graph?,
        val main: Main,
      ) : Parcelable {

        /**
         * Both fields may be null; the date is read from the datetime_local_postfix key.
         */
        @Parcelize
        @Serializable
        data class Title(
          val text: String?,
          // Parsed as a local date, not a full timestamp
          @SerialName("datetime_local_postfix")
          @Serializable(with = LocalDateSerializer::class)
          val datetimeLocalPostfix: Date?
        ) : Parcelable

        /**
         * Maps the JSON letters "F" and "C". Any other unit string fails decoding under the
         * default Json settings, while null is accepted through the nullable tempUnit.
         */
        @Serializable
        enum class TempUnit {
          @SerialName("F")
          FAHRENHEIT,
          @SerialName("C")
          CELSIUS
        }

        /**
         * Both the attribution link and its text may be null.
         */
        @Serializable
        @Parcelize
        data class Attribution(
          val url: String?,
          val text: String?,
        ) : Parcelable

        /**
         * Multiword keys arrive in snake_case, so each names its JSON key explicitly;
         * renaming a property leaves its key unchanged. The labels and point lists may each be
         * null independently of the other fields.
         */
        @Parcelize
        @Serializable
        data class Graph(
          @SerialName("min_y")
          val minY: Float,
          @SerialName("max_y")
          val maxY: Float,
          @SerialName("y_labels")
          val yLabels: List<Label>?,
          val colors: Colors,
          @SerialName("x_labels")
          val xLabels: List<Label>?,
          val data: List<GraphPoint>?,
        ) : Parcelable {

          /**
           * Holds only a fill color string, which may be null.
           */
          @Parcelize
          @Serializable
          data class Colors(
            val fill: String?,
          ) : Parcelable

          /**
           * Each point needs numeric x, y and error values; if any one is missing, decoding fails.
           */
          @Serializable
          @Parcelize
          data class GraphPoint(
            val x: Float,
            val y: Float,
            val error: Float
          ) : Parcelable

          /**
           * Pairs a required numeric value with label text that may be null.
           */
          @Serializable
          @Parcelize
          data class Label(
            val value: Float,
            val label: String?
          ) : Parcelable
        }

        /**
         * data is required and non-null, so an hourly object without it fails to decode.
         */
        @Parcelize
        @Serializable
        data class Hourly(val data: List<Item>) : Parcelable {

          /**
           * temp is the only required field. date is parsed as a local date, and icon must be a
           * known WeatherIcon when present.
           */
          @Parcelize
          @Serializable
          data class Item(
            @Serializable(with = LocalDateSerializer::class)
            val date: Date?,
            @SerialName("icon_text")
            val iconText: String?,
            val temp: Double,
            val icon: WeatherIcon?
          ) : Parcelable
        }

        /**
         * Both parts may be null, so an empty main object decodes and still passes
         * Weather.validate().
         */
        @Serializable
        @Parcelize
        data class Main(
          val primary: Primary?,
          val summary: String?
        ) : Parcelable {

          /**
           * Every field may be null; date uses the same local-date parsing as the hourly items.
           */
          @Serializable
          @Parcelize
          data class Primary(
            @Serializable(with = LocalDateSerializer::class)
            val date: Date?,
            @SerialName("icon_text")
            val iconText: String?,
            @SerialName("temp_primary")
            val tempPrimary: Double?,
            @SerialName("temp_secondary")
            val tempSecondary: Double?,
            val icon: WeatherIcon?,
          ) : Parcelable
        }

        /**
         * Each SerialName equals its constant's name, so renaming a constant without changing its
         * SerialName leaves the JSON values unchanged. Unknown icon strings fail decoding under
         * the default Json settings.
         */
        @Serializable
        enum class WeatherIcon {
          @SerialName("CLEAR_DAY")
          CLEAR_DAY,
          @SerialName("CLEAR_NIGHT")
          CLEAR_NIGHT,
          @SerialName("RAIN")
          RAIN,
          @SerialName("SNOW")
          SNOW,
          @SerialName("SLEET")
          SLEET,
          @SerialName("WIND")
          WIND,
          @SerialName("FOG")
          FOG,
          @SerialName("CLOUDY")
          CLOUDY,
          @SerialName("PARTLY_CLOUDY_DAY")
          PARTLY_CLOUDY_DAY,
          @SerialName("PARTLY_CLOUDY_NIGHT")
          PARTLY_CLOUDY_NIGHT,
          @SerialName("THUNDERSTORM")
          THUNDERSTORM
        }
      }
    }
  }
}
