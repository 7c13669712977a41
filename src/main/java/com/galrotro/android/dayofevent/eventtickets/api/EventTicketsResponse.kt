/*
 * Holds an event's ticket data as parsed by Gson and passed between Android components as a
 * Parcelable. Gson maps each JSON key onto a constructor property through @SerializedName.
 * Optional values sit in private underscore-prefixed fields and are read through getters that fall
 * back to an empty string or an empty list. Nested types cover per-event actions, the
 * contact-support tree beneath them, CyneTor orders with their progress states, and transfer
 * initiation data. Each nested type is also @Parcelize, so the whole tree can travel in a Bundle.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.notifications.api.EventTicketNotificationResponse
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.order.OrderStatus
import com.galrotro.domain.common.model.party.Party
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.domain.common.model.rally.Venue
import com.galrotro.domain.common.model.tickets.EventTicketContent
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfo
import com.galrotro.domain.common.model.tickets.EventTicketGroups
import com.galrotro.domain.common.model.tickets.EventTicketListings
import com.galrotro.domain.common.model.tickets.EventTicketsOutgoingTransfers
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.domain.common.model.venue.commerce.CyneTorConfig
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Satisfies EventTicketContent by overriding displayInfo, schedule and venue as constructor
 * properties, and eventId as a getter over _eventId.
 */
@Parcelize
data class EventTicketsResponse(
	@SerializedName("id")
	private val _id: String? = null,

	@SerializedName("event_id")
	private val _eventId: String? = null,

	val meta: Meta? = null,

	@SerializedName("actions")
	private val _actions: List<Action>? = null,

	@SerializedName("display_info")
	override val displayInfo: EventTicketDisplayInfo? = null,

	override val schedule: Schedule,

	@SerializedName("ticket_groups")
	val ticketGroups: EventTicketGroups? = null,
	@SerializedName("passes")
	val passes: EventTicketGroups? = null,

	@SerializedName("order_statuses")
	private val _orderStatuses: List<OrderStatus>? = null,

	@SerializedName("outgoing_transfers")
	val outgoingTransfers: EventTicketsOutgoingTransfers? = null,

	val listings: EventTicketListings? = null,

	override val venue: Venue? = null,

	@SerializedName("notifications")
	val notifications: List<EventTicketNotificationResponse>,

	@SerializedName("transfer_initiation_transfers")
	val transferInitiationTransfers: TransferInitiationTransfers? = null,

	@SerializedName("cynetor_orders")
	val cyneTorOrders: List<CyneTorOrder>? = null,

	/**
	 * ISO 8601 formatted UTC date time.
	 */
	@JsonAdapter(UtcIso8601DateTypeAdapter::class)
	@SerializedName("sync_timestamp")
	val _syncTimestamp: Date? = null,

	@SerializedName("domain_slug")
	val domainSlug: String? = null,

	val parties: List<Party>? = null,
	@SerializedName("can_create_party")
	val canCreateParty: Boolean = false,
) : Parcelable, EventTicketContent {
	/**
	 * Returns an empty string when event_id is absent, so this getter never returns null; the
	 * other wrapped fields are handled the same way.
	 */
	override val eventId: String
		get() = this._eventId ?: ""

	val id: String
		get() = _id ?: ""

	/**
	 * Returns an empty list when the actions key is absent, so callers can iterate without null
	 * checks.
	 */
	val actions: List<Action>
		get() = _actions ?: emptyList()

	val orderStatuses: List<OrderStatus>
		get() = _orderStatuses ?: emptyList()

	/**
	 * Response-level metadata; refreshCount and refreshDelay stay null when the JSON leaves them
	 * out.
	 */
	@Parcelize
	data class Meta(
		val status: Int,
		val cache: Boolean,
		@SerializedName("refresh_count")
		val refreshCount: Long? = null,
		@SerializedName("refresh_delay")
		val refreshDelay: Long? = null,
	):Parcelable

	/**
	 * A single action entry. Gson yields null for an enum string it cannot match, so type is null
	 * for any value not listed in Type.
	 */
	@Parcelize
	data class Action(
		@SerializedName("type")
		val type: Type? = null,

		@SerializedName("text")
		private val _text: String? = null,

		val meta: Meta? = null,
	) : Parcelable {
		val text: String
			get() = _text ?: ""

		/**
		 * The JSON names differ from the constant names for google_pay, cynetor and return.
		 * Renaming a constant is therefore harmless, but editing an annotation changes which JSON
		 * string is accepted.
		 */
		enum class Type {
			@SerializedName("calendar")
			CALENDAR,

			@SerializedName("directions")
			DIRECTIONS,

			@SerializedName("support")
			SUPPORT,

			@SerializedName("view_pdf")
			VIEW_PDF,

			@SerializedName("google_pay")
			GOOGLE_PAY_PASSES,

			@SerializedName("cynetor")
			VENUE_NEXT,

			@SerializedName("enable_notifications")
			ENABLE_NOTIFICATIONS,

			@SerializedName("return")
			RETURN_TICKETS,
		}

		/**
		 * Action payload. Each field is optional and is read only by the code that handles that
		 * action's type.
		 */
		@Parcelize
		data class Meta(
			val location: Venue? = null,
			@SerializedName("message")
			val message: String? = null,
			@SerializedName("data")
			val data: List<ContactSupportTopic>? = null,
			val url: String? = null,
			@SerializedName("multi_enabled")
			val multiplePassAdding: Boolean = false,

			@SerializedName("cynetor_config")
			val cyneTorConfig: CyneTorConfig? = null,

			@SerializedName("use_authenticated_redirect")
			val _useAuthenticatedRedirect: Boolean?,
		) : Parcelable {
			/**
			 * Treats a missing use_authenticated_redirect as false.
			 */
			val useAuthenticatedRedirect: Boolean
				get() = _useAuthenticatedRedirect ?: false

			/**
			 * Inside this class, the names Action, Meta and Type resolve to the innermost
			 * enclosing declaration. Here Action means ContactSupportTopic.Action, not
			 * EventTicketsResponse.Action, so a move between levels changes which class is meant.
			 */
			@Parcelize
			data class ContactSupportTopic(
				val title: TitleMetadata? = null,
				@SerializedName("actions")
				val _actions: List<Action>? = null,
			) : Parcelable {

				val actions: List<Action>
					get() = _actions ?: emptyList()

				/**
				 * Unlike the outer Action, type, text and meta have no defaults; type is still
				 * nullable, so an unmatched JSON value becomes null.
				 */
				@Parcelize
				data class Action(
					val type: Type?,
					val text: String,
					val meta: Meta,
				) : Parcelable {
					enum class Type {
						@SerializedName("webview")
						WEBVIEW,

						@SerializedName("category")
						CONTACT_CATEGORY,
					}

					@Parcelize
					data class Meta(
						@SerializedName("actions")
						val _actions: List<Action>? = null,
						val url: String? = null,
					) : Parcelable {
						val actions: List<Action>
							get() = _actions ?: emptyList()

						/**
						 * Third nesting level; its type picks a channel of call, email or chat,
						 * and its Meta carries that channel's contact details.
						 */
						@Parcelize
						data class Action(
							val type: Type? = null,
							val text: String? = null,
							val meta: Meta? = null,
						) : Parcelable {
							enum class Type {
								@SerializedName("call")
								CALL,

								@SerializedName("email")
								EMAIL,

								@SerializedName("chat")
								CHAT,
							}

							// Every field is optional; chat_tags maps onto zendeskChatTags as an
							// ArrayList, which @Parcelize writes as a list.
							@Parcelize
							data class Meta(
								@SerializedName("email")
								val email: String? = null,

								@SerializedName("email_subject")
								val emailSubject: String? = null,

								@SerializedName("email_body")
								val emailBody: String? = null,

								@SerializedName("phone_number")
								val phoneNumber: String? = null,

								// Zendesk annotation notes
								@SerializedName("zendesk_notes")
								val zendeskNotes: String? = null,

								@SerializedName("chat_tags")
								val zendeskChatTags: ArrayList<String>? = null,
							) : Parcelable
						}
					}
				}
			}
		}
	}

	/**
	 * Groups CyneTor orders under one header; data stays null when the key is absent.
	 */
	@Parcelize
	data class CyneTorOrder(
		val id: String? = null,
		val header: String? = null,
		val data: List<Order>? = null,
	) : Parcelable {
		@Parcelize
		data class Order(
			val id: String? = null,
			@SerializedName("order_number")
			val orderNumber: String? = null,
			@SerializedName("product_type")
			val productType: ProductType? = null,
			val heading: String? = null,
			val description: String? = null,
			@SerializedName("status_text")
			val statusText: String? = null,
			@SerializedName("status_color")
			val statusColor: String? = null,
			@SerializedName("status_icon_url")
			val statusIconUrl: String? = null,
			val progress: Progress? = null,
			val actions: List<Action>? = null,
			@SerializedName("created_at")
			val createdAt: Date? = null,
			@SerializedName("updated_at")
			val updatedAt: Date? = null,
		) : Parcelable {
			/**
			 * Matching is case-sensitive against capitalized strings, so "Food" maps to FOOD but
			 * "food" yields null.
			 */
			enum class ProductType {
				@SerializedName("Food")
				FOOD,

				@SerializedName("Merchandise")
				MERCHANDISE,

				@SerializedName("Experience")
				EXPERIENCE,
			}

			/**
			 * Colors are kept as the raw strings received, and currentState is a plain Int
			 * separate from the states list.
			 */
			@Parcelize
			data class Progress(
				val states: List<State>? = null,
				@SerializedName("current_state")
				val currentState: Int? = null,
				val color: String? = null,
				@SerializedName("text_color")
				val textColor: String? = null,
				@SerializedName("inactive_color")
				val inactiveColor: String? = null,
			) : Parcelable {
				/**
				 * Several JSON names differ from the constants: "Cancelled" gives CANCEL, "Refund"
				 * gives REFUNDED, and "Delivery" and "Pickup" give the two COMPLETE_ variants. An
				 * unknown name becomes a null element in states.
				 */
				enum class State {
					@SerializedName("Error")
					ERROR,

					@SerializedName("Cancelled")
					CANCEL,

					@SerializedName("Refund")
					REFUNDED,

					@SerializedName("Confirmed")
					CONFIRMED,

					@SerializedName("Preparing")
					PREPARING,

					@SerializedName("Complete")
					COMPLETE,

					@SerializedName("Delivery")
					COMPLETE_DELIVERY,

					@SerializedName("Pickup")
					COMPLETE_PICKUP,
				}
			}
		}
	}

	/**
	 * Unlike the other nested types, both fields are declared non-null with no defaults.
	 */
	@Parcelize
	data class TransferInitiationTransfers(
		val event: Event,
		@SerializedName("ticket_groups")
		val ticketGroups: List<TicketGroup>,
	) : Parcelable
}
