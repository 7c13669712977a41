package com.galrotro.domain.common.model.widgets

import android.os.Parcelable
import com.galrotro.domain.common.model.rally.Venue
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Parcelize
@Serializable
data class WidgetsResponse(
	val widgets: List<Widget>,
) : Parcelable {

	@Parcelize
	@OptIn(ExperimentalSerializationApi::class)
	@Serializable
	@JsonClassDiscriminator("widget_type")
	sealed class Widget : Parcelable {
		abstract val id: String
		abstract val version: String
		abstract val configurationId: Int?
		abstract val configurationName: String?

		abstract fun validate(): Boolean

		/**
		 * Represents a collection of ActionButton tiles.
		 */
		@Parcelize
		@Serializable
		data class ActionButtons(
			override val id: String,
			override val version: String,
			@SerialName("configuration_id")
			override val configurationId: Int?,
			@SerialName("configuration_name")
			override val configurationName: String?,
			val items: List<ActionButton>,
		) : Widget() {

			/**
			 * An empty item list makes the widget invalid, so it has no tiles to show.
			 */
			override fun validate(): Boolean {
				return items != null && items.count() > 0
			}

			@Parcelize
			@Serializable
			data class ActionButton(
				val type: String,
				@SerialName("data_type")
				val dataType: String,
				val value: Data,
			) : Parcelable {

				@Parcelize
				@Serializable
				data class Data(
					val id: Int?,
					val title: String?,
					val subtitle: String?,
					val cta: String?,
					val deepLink: String?,
					val description: String?,
					@SerialName("ui_category")
					val uiCategory: UiCategory,
					val scrollable: Boolean,
					val icon: RallyIcon?,
					@SerialName("fab")
					val fabType: FabType?,
				) : Parcelable {

					@Parcelize
					@Serializable
					enum class UiCategory(
						val serializedName: String,
					) : Parcelable {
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
			 * Valid only when the title has a primary value and a location is present. The lyft
			 * field is optional and is not checked.
			 */
			override fun validate(): Boolean {
				return data != null && data.title != null && data.title.primary != null && data.location != null
			}

			@Parcelize
			@Serializable
			data class Data(
				val title: Title,
				val location: Venue,
				val lyft: Lyft?,
			) : Parcelable
		}
	}
}
