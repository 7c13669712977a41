/*
 * Models a group of event tickets that is read from JSON with kotlinx.serialization and passed
 * between Android components through a hand-written Parcelable implementation. JSON keys use
 * snake_case, and the event ID, quantity and patron ID are read through StringAsNumberSerializer
 * into Strings. Derived accessors supply defaults: the display mode falls back to placeholder, and
 * the marketplace helpers choose between a listing's data and the group's own marketplaces.
 * writeToParcel and CREATOR.createFromParcel must use the same field order, with each nullable
 * non-String field preceded by an int presence flag (0 absent, 1 present) and each list preceded
 * by its size.
 */
package com.galrotro.domain.common.model.tickets

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except id has a default, so a JSON object that lacks a key still deserializes: the
 * nullable fields become null and tickets and ticketMeta become empty lists.
 */
@Serializable
data class EventTicketGroup(
    @SerialName("id") val id: String,
    @SerialName("event_id")
    @Serializable(with = StringAsNumberSerializer::class)
    val eventId: String? = null,
    @Serializable(with = StringAsNumberSerializer::class)
    val quantity: String? = null,

    val actions: List<EventTicketAction>? = null,
    @SerialName("additional_notes") val additionalNotes: List<GenericContent.Item>? = null,

    @SerialName("display_mode") private val _displayMode: DisplayMode? = null,
    val tickets: List<EventTicket> = emptyList(),
    @SerialName("ticket_meta") val ticketMeta: List<TicketMeta> = emptyList(),
    @SerialName("pass_type") private val _passType: PassType? = null,
    val banner: EventTicket.Banner? = null,
    val banners: List<GroupedTicketLevelBanner>? = null,
    val pdf: Pdf? = null,
    @SerialName("user_marketplaces") val marketplaces: List<Marketplace>? = null,
    val notes: String? = null,

    @SerialName("direct_connect_sdk_payload") val directConnectSdkPayload: String? = null,
    @SerialName("direct_connect_patron_id")
    @Serializable(with = StringAsNumberSerializer::class) val directConnectPatronId: String? = null,
    val transferability: Transferability? = null,
) : Parcelable {

    /**
     * The display mode shown by all Tickets in that group. Generally what form of ticket should be displayed. Possible
     * values are barcode_square, screenshot, etc. Falls back to placeholder when absent.
     */
    val displayMode: DisplayMode
        get() = _displayMode ?: DisplayMode.PLACEHOLDER

    /**
     * Read-only view of the private backing field; unlike displayMode there is no fallback, so an
     * absent pass_type stays null.
     */
    val passType: PassType?
        get() = _passType

    /**
     * Marketplace info for the group. Prefers the current user's marketplaces from the listing when available.
     */
    fun getMarketplaces(data: EventTicketListings.Listing?) = data?.currentUserMarketplaces ?: marketplaces

    /**
     * Returns null when marketplaces is null, otherwise the IDs of the matching marketplaces in
     * list order, which may be an empty list.
     */
    private inline fun filterAndMapToIds(predicate: (Marketplace) -> Boolean) =
        marketplaces?.filter(predicate)?.map(Marketplace::id)

    /**
     * With a listing, the when yields null and the trailing elvis returns the listing's first
     * userMarketPlaceIds entry as a one-element list, or null if that list is null or empty.
     * Without a listing, REQUIRED_FIRST marketplaces win, then any not marked NONE, then GALROTRO.
     * For example, A with REQUIRED_FIRST and B with another non-NONE mode gives [A]; if neither is
     * REQUIRED_FIRST it gives [A, B]; if both are NONE it gives [GALROTRO].
     */
    fun getPreferredMarketplaceIds(data: EventTicketListings.Listing?): List<MarketplaceId>? = when {
        // Yields null on purpose so that the result for a listing comes only from the elvis after
        // the when, never from the group's own marketplaces.
        data != null -> null
        // With no marketplaces at all, GALROTRO is the default.
        marketplaces == null -> listOf(MarketplaceId.GALROTRO)

        else -> filterAndMapToIds { it.displayMode == MarketplaceDisplayMode.REQUIRED_FIRST }?.ifEmpty { null }
            ?: filterAndMapToIds { it.displayMode != MarketplaceDisplayMode.NONE }?.ifEmpty { null }
            ?: listOf(MarketplaceId.GALROTRO)
    } ?: data?.userMarketPlaceIds?.firstOrNull()?.let(::listOf)

    /**
     * Convenience method to determine a "parent" ID for persistence, doing best effort to find a single ID to reference
     */
    fun parentIdOrFallback(eventId: String?): Long =
        this.eventId?.toLongOrNull() ?: eventId?.toLongOrNull() ?: -1

    @Serializable
    enum class DisplayMode(val serializedName: String) {
        @SerialName("barcode_square")
        BARCODE_SQUARE("barcode_square"),

        @SerialName("barcode_rectangle")
        BARCODE_RECTANGLE("barcode_rectangle"),

        @SerialName("enhanced")
        ENHANCED("enhanced"),

        @SerialName("extended")
        EXTENDED("extended"),

        @SerialName("pdf")
        PDF("pdf"),

        @SerialName("placeholder")
        PLACEHOLDER("placeholder"),

        @SerialName("screenshot")
        SCREENSHOT("screenshot"),

        @SerialName("passes")
        PASSES("passes"),

        @SerialName("direct_connect")
        DIRECT_CONNECT("direct_connect"),

        @SerialName("open")
        OPEN("open"),
    }

    /**
     * As with DisplayMode, the parcel code writes and reads these constants by name rather than by
     * serializedName.
     */
    @Serializable
    enum class PassType(val serializedName: String) {
        @SerialName("default")
        DEFAULT("default"),

        @SerialName("parking")
        PARKING("parking"),

        @SerialName("club")
        CLUB("club"),
    }

    /**
     * shouldUseBackgroundColorForTicket defaults to false when the key is absent, while the other
     * fields default to null; null is still possible if the JSON holds an explicit null.
     */
    @Serializable
    data class GroupedTicketLevelBanner(
        val text: String? = null,
        @SerialName("background_color") val backgroundColor: String? = null,
        @SerialName("apply_background_color_to_ticket") val shouldUseBackgroundColorForTicket: Boolean? = false,
        @SerialName("count") val count: Int? = null,
        val seats: String? = null,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Strings are written directly because Parcel.writeString accepts null. The nullable
         * Boolean and Int are each written as a presence flag, followed by the value only when
         * present. The order must match createFromParcel below.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.text)
            dest.writeString(this.backgroundColor)
            if (this.shouldUseBackgroundColorForTicket == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this.shouldUseBackgroundColorForTicket.let { if (it) 1 else 0 })
            }
            if (this.count == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this.count)
            }
            dest.writeString(this.seats)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GroupedTicketLevelBanner> {
                // Named arguments are evaluated in the order written, so each flag readInt runs
                // before its value readInt. The value is read only when the flag is non-zero,
                // which keeps the parcel position aligned with the writer.
                override fun createFromParcel(parcel: Parcel) = GroupedTicketLevelBanner(
                    text = parcel.readString(),
                    backgroundColor = parcel.readString(),
                    shouldUseBackgroundColorForTicket = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    count = if (parcel.readInt() == 0) null else parcel.readInt(),
                    seats = parcel.readString(),
                )

                override fun newArray(size: Int) = arrayOfNulls<GroupedTicketLevelBanner?>(size)
            }
        }
    }

    /**
     * The single nullable url needs no presence flag because writeString and readString carry null
     * themselves.
     */
    @Serializable
    data class Pdf(
        val url: String? = null,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.url)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Pdf> {
                override fun createFromParcel(parcel: Parcel) =
                    Pdf(
                        url = parcel.readString(),
                    )

                override fun newArray(size: Int) = arrayOfNulls<Pdf?>(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The layout is id, eventId and quantity as Strings, then each remaining field in declaration
     * order. Any field added here must be read at the same position in CREATOR, or every later
     * field is read from the wrong offset.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.eventId)
        dest.writeString(this.quantity)
        if (this.actions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Each action is written inline through its own writeToParcel, with no class name
            // recorded, so the reader must call EventTicketAction.CREATOR directly.
            dest.writeInt(this.actions.size)
            this.actions.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (this.additionalNotes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.additionalNotes.size)
            this.additionalNotes.forEach {
                // writeParcelable records each item's class name, so the reader restores items
                // with readParcelable and a class loader. The cast throws ClassCastException for
                // any item that does not implement Parcelable.
                dest.writeParcelable(it as Parcelable, flags)
            }
        }
        if (this._displayMode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The constant name is stored rather than the ordinal, and the reader looks it up with
            // DisplayMode.valueOf.
            dest.writeString(this._displayMode.name)
        }
        // tickets and ticketMeta are non-null, so they get only a size prefix and no presence
        // flag. An empty list is written as size 0.
        dest.writeInt(this.tickets.size)
        this.tickets.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(this.ticketMeta.size)
        this.ticketMeta.forEach {
            it.writeToParcel(dest, flags)
        }
        if (this._passType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this._passType.name)
        }
        if (this.banner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.banner.writeToParcel(dest, flags)
        }
        if (this.banners == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.banners.size)
            this.banners.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (this.pdf == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.pdf.writeToParcel(dest, flags)
        }
        if (this.marketplaces == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.marketplaces.size)
            this.marketplaces.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // The three trailing Strings need no flags. transferability is the last field in the
        // layout.
        dest.writeString(this.notes)
        dest.writeString(this.directConnectSdkPayload)
        dest.writeString(this.directConnectPatronId)
        if (this.transferability == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.transferability.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventTicketGroup> {
            // id is read with !!, so a parcel whose first String is null throws here. The
            // arguments run in the same order as writeToParcel, and each list is rebuilt by
            // mapping over 0 until its size.
            override fun createFromParcel(parcel: Parcel) = EventTicketGroup(
                id = parcel.readString()!!,
                eventId = parcel.readString(),
                quantity = parcel.readString(),
                actions = if (parcel.readInt() == 0) {
                    null
                } else {
                    (0 until parcel.readInt()).map {
                        EventTicketAction.CREATOR.createFromParcel(parcel)
                    }
                },
                additionalNotes = if (parcel.readInt() == 0) {
                    null
                } else {
                    (0 until parcel.readInt()).map {
                        // The class loader of EventTicketGroup is passed so that the recorded item
                        // class can be resolved when the parcel is read.
                        parcel.readParcelable<Parcelable>(EventTicketGroup::class.java.classLoader) as GenericContent.Item
                    }
                },
                _displayMode = if (parcel.readInt() == 0) null else DisplayMode.valueOf(parcel.readString()!!),
                tickets = (0 until parcel.readInt()).map {
                    // parcelize's parcelableCreator finds EventTicket's CREATOR, matching the
                    // inline writeToParcel used on the write side.
                    parcelableCreator<EventTicket>().createFromParcel(parcel)
                },
                ticketMeta = (0 until parcel.readInt()).map {
                    TicketMeta.CREATOR.createFromParcel(parcel)
                },
                _passType = if (parcel.readInt() == 0) null else PassType.valueOf(parcel.readString()!!),
                banner = if (parcel.readInt() == 0) null else parcelableCreator<EventTicket.Banner>().createFromParcel(parcel),
                banners = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {
                    // The flag is read first and the size only when the flag is non-zero,
                    // mirroring the writer's flag-then-size layout.
                    GroupedTicketLevelBanner.CREATOR.createFromParcel(parcel)
                },
                pdf = if (parcel.readInt() == 0) null else Pdf.CREATOR.createFromParcel(parcel),
                marketplaces = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {
                    // Uses the same flag-then-size pattern as banners, with each Marketplace read
                    // inline through its CREATOR.
                    parcelableCreator<Marketplace>().createFromParcel(parcel)
                },
                notes = parcel.readString(),
                directConnectSdkPayload = parcel.readString(),
                directConnectPatronId = parcel.readString(),
                transferability = if (parcel.readInt() == 0)
                    null
                else
                    Transferability.CREATOR.createFromParcel(parcel),
            )

            // Returns an array of the requested size filled with nulls, as the Parcelable.Creator
            // contract requires.
            override fun newArray(size: Int) = arrayOfNulls<EventTicketGroup?>(size)
        }
    }
}
