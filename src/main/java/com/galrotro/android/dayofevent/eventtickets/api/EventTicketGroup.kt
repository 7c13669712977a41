/*
 * Holds one group of event tickets as parsed from JSON, with SerializedName mapping the snake_case
 * keys onto the Kotlin properties, and as a Parcelable so it can be passed between Android
 * components. Display mode and pass type are stored as nullable private fields and exposed through
 * getters that substitute a default. Nested types model the optional banner, PDF link and
 * per-group actions.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.domain.common.model.venue.commerce.CyneTorConfig
import kotlinx.parcelize.Parcelize

@Parcelize
public data class EventTicketGroup constructor(

    val id: String,

    @SerializedName("event_id")
    val eventId: String? = null,

    val quantity: String? = null,

    val actions: List<Action>? = null,

    @SerializedName("additional_notes")
    val additionalNotes: List<GenericContent.Item>? = null,

    @SerializedName("display_mode")
    private val _displayMode: DisplayMode? = null,

    val tickets: List<EventTicket> = emptyList(),

    @SerializedName("ticket_meta")
    val ticketMeta: List<TicketMeta> = emptyList(),

    @SerializedName("pass_type")
    private val _passType: PassType? = null,

    val banner: Banner? = null,
    val pdf: Pdf? = null,

    @SerializedName("user_marketplaces")
    val marketplaces: List<Marketplace>? = null,

    @SerializedName("grouping_key")
    val groupingKey: String? = null,

    @SerializedName("cynetor_config")
    val cyneTorConfig: CyneTorConfig? = null,
) : Parcelable {

    /**
     * Falls back to PLACEHOLDER when display_mode is absent or null, so callers always get a
     * constant; a group sent without display_mode is treated as PLACEHOLDER.
     */
    val displayMode: DisplayMode
        get() = _displayMode ?: DisplayMode.PLACEHOLDER

    /**
     * Same fallback as displayMode: a missing or null pass_type yields DEFAULT.
     */
    val passType: PassType
        get() = _passType ?: PassType.DEFAULT

    @Parcelize
    public data class Pdf(
        val url: String? = null
    ) : Parcelable

    @Parcelize
    public data class Banner(
        val text: String? = null,
        @SerializedName("background_color")
        val backgroundColor: String? = null,
        @SerializedName("apply_background_color_to_ticket")
        val shouldUseBackgroundColorForTicket: Boolean? = false,
    ) : Parcelable

    @Parcelize
    public data class Action(
        @SerializedName("type") val type: Type?,
        val text: String? = null,
    ) : Parcelable {
        public enum class Type {
            @SerializedName("send")
            SEND,

            @SerializedName("sell")
            SELL,
        }
    }

    /**
     * Each constant repeats its wire string in serializedName, matching its annotation, so the
     * JSON value is available at runtime; a new constant needs both kept equal.
     */
    public enum class DisplayMode(val serializedName: String) {
        @SerializedName("barcode_square")
        BARCODE_SQUARE("barcode_square"),

        @SerializedName("barcode_rectangle")
        BARCODE_RECTANGLE("barcode_rectangle"),

        @SerializedName("pdf")
        PDF("pdf"),

        @SerializedName("placeholder")
        PLACEHOLDER("placeholder"),

        @SerializedName("screenshot")
        SCREENSHOT("screenshot"),

        @SerializedName("passes")
        PASSES("passes"),
    }

    public enum class PassType {
        @SerializedName("default")
        DEFAULT,

        @SerializedName("parking")
        PARKING,

        @SerializedName("club")
        CLUB,

        @SerializedName("cynetor")
        CYNETOR,
    }
}
