/*
 * Decodes a widgets response from JSON with kotlinx.serialization and writes the same objects to
 * Android Parcels. Each Widget subclass is picked by its "widget_type" value, and callers can run
 * validate() to check that a widget has the content it needs. Most classes write their parcel
 * layout by hand, and each CREATOR reads fields back in exactly the write order, with a 0/1 int
 * before a nullable value and a size before a list; @Parcelize classes get generated code instead.
 * Nested values are mostly written inline and read with a known creator, while whole widgets and
 * list items go through writeParcelable, so the reader can recover the concrete class from the
 * stored class name. renderableWidgets drops webview widgets unless shared webview markup came
 * with the response.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package com.galrotro.domain.common.model.widgets

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.galrotro.domain.common.NullOnFailureSerializer
import com.galrotro.domain.common.constraint.ColorHex
import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.rally.Venue
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Contextual
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Returns true if no element of this list is null, for example because an unknown value
 * was parsed to null.
 */
public fun <T : Any> List<T?>.hasNoAccidentalNulls() = all { it != null }

@Serializable
public data class WidgetsResponse(
    @SerialName(value = "widgets")
    public val widgets: List<Widget>,

    @SerialName(value = "meta")
    public val meta: Meta? = null,

    public val eventId: String = "",

    @SerialName("webview_shared")
    @Serializable(with = WebviewShared.NullOnFailure::class)
    public val webviewShared: WebviewShared? = null
) : Parcelable {

    // Webview widgets can only be rendered when shared webview data is present.
    val renderableWidgets: List<Widget>
        get() = if (webviewShared != null) {
            widgets
        } else {
            // Example: widgets [Generic, Webview, Spotify] with webviewShared null gives [Generic,
            // Spotify]. Only the subclass is checked here; neither validate() nor the webview
            // protocol version is consulted.
            widgets.filter { widget -> widget !is Widget.Webview }
        }

    override fun describeContents(): Int = 0

    /**
     * Layout: widget count, each widget through writeParcelable, a meta flag and meta, eventId,
     * then a webviewShared flag and its four strings. writeParcelable stores each widget's class
     * name before its fields, which lets the reader pick the right subclass. CREATOR reads in
     * exactly this order, so a new field has to go in at the same position on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(widgets.size)
        widgets.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(if (meta == null) 0 else 1)
        // Meta is written inline by its Parcelize-generated code, which matches
        // parcelableCreator<Meta>() in the reader.
        meta?.writeToParcel(dest, flags)
        dest.writeString(eventId)
        dest.writeInt(if (webviewShared == null) 0 else 1)
        webviewShared?.writeToParcel(dest, flags)
    }

    public companion object CREATOR : Parcelable.Creator<WidgetsResponse> {
        override fun createFromParcel(parcel: Parcel): WidgetsResponse {
            // Example: two widgets, no meta and shared webview data read as count 2, two widgets,
            // flag 0, the eventId string, flag 1 and four strings.
            val count = parcel.readInt()
            val widgets = ArrayList<Widget?>(count)
            for (i in 0 until count) {
                // readParcelable resolves the stored class name with the class loader of
                // WidgetsResponse. It returns a nullable value, which is why the list is built as
                // Widget?.
                widgets.add(parcel.readParcelable(WidgetsResponse::class.java.classLoader))
            }
            val meta = if (parcel.readInt() == 0) null else parcelableCreator<Meta>().createFromParcel(parcel)
            // eventId is always written as a non-null string, so requireNotNull below throws
            // IllegalArgumentException only when the bytes do not follow this layout.
            val eventId = parcel.readString()
            // The four WebviewShared strings are read inline; its CREATOR is the companion object
            // itself.
            val webviewShared = if (parcel.readInt() != 0) WebviewShared.CREATOR.createFromParcel(parcel) else null
            // The list of Widget? is cast to List<Widget> without checking its entries.
            @Suppress("UNCHECKED_CAST")
            return WidgetsResponse(widgets as List<Widget>, meta, requireNotNull(eventId), webviewShared)
        }

        override fun newArray(size: Int): Array<WidgetsResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Parcelize generates the parcel code. cache is nullable but has no default, so with default
     * Json settings the "cache" key must still be present, even if as null.
     */
    @Parcelize
    @Serializable
    data class Meta(
        val status: Int,
        val cache: Boolean?
    ) : Parcelable

    /**
     * Markup shared by every webview widget: a skeleton page with placeholders that document()
     * fills in. All four fields are required non-null strings, both in JSON and in the parcel.
     */
    @Serializable
    public data class WebviewShared(
        @SerialName(value = "skeleton_html")
        val skeletonHtml: String,

        @SerialName(value = "styles_html")
        val stylesHtml: String,

        @SerialName(value = "script_html")
        val scriptHtml: String,

        val version: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Four strings in declaration order. createFromParcel reads them back by position and
         * throws IllegalArgumentException on a null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(skeletonHtml)
            dest.writeString(stylesHtml)
            dest.writeString(scriptHtml)
            dest.writeString(version)
        }

        /**
         * Each replace swaps every occurrence of one placeholder, in the order styles, content,
         * script. The steps run one after another, so placeholder text inside an inserted value is
         * also replaced by a later step; for example, styles containing {content_html} end up
         * holding the content. Example: skeleton
         * "<head>{styles_html}</head><body>{content_html}{script_html}</body>" with content
         * "<p>Hi</p>" gives the styles in head, then the paragraph and the scripts in body.
         */
        public fun document(contentHtml: String): String =
            skeletonHtml
                .replace(WebviewShared.PLACEHOLDER_STYLES, stylesHtml)
                .replace(WebviewShared.PLACEHOLDER_CONTENT, contentHtml)
                .replace(WebviewShared.PLACEHOLDER_SCRIPT, scriptHtml)

        /**
         * The companion is named CREATOR, so the static field that the Parcelable machinery reads
         * is the companion itself. It also holds the placeholder tokens.
         */
        public companion object CREATOR : Parcelable.Creator<WebviewShared> {
            override fun createFromParcel(parcel: Parcel): WebviewShared {
                return WebviewShared(
                    requireNotNull(parcel.readString()),
                    requireNotNull(parcel.readString()),
                    requireNotNull(parcel.readString()),
                    requireNotNull(parcel.readString())
                )
            }

            override fun newArray(size: Int): Array<WebviewShared?> {
                return arrayOfNulls(size)
            }

            // These tokens must appear in skeletonHtml exactly as written. If a token is missing
            // from the skeleton, that part is left out of the finished document.
            public const val PLACEHOLDER_STYLES: String = "{styles_html}"
            public const val PLACEHOLDER_CONTENT: String = "{content_html}"
            public const val PLACEHOLDER_SCRIPT: String = "{script_html}"
        }

        /**
         * Serializer set on WidgetsResponse.webviewShared. It wraps the generated WebviewShared
         * serializer in NullOnFailureSerializer.
         */
        public object NullOnFailure : NullOnFailureSerializer<WebviewShared>(WebviewShared.serializer())
    }

    /**
     * The "widget_type" JSON value chooses the subclass, e.g. "action_buttons" maps to
     * ActionButtons. A new widget type needs its own subclass here.
     */
    @Keep
    @Serializable
    @JsonClassDiscriminator(discriminator = "widget_type")
    public sealed class Widget : Parcelable {

        public abstract val id: String

        public abstract val version: String

        /**
         * Nullable in every subclass. Each hand-written widget layout stores it as a 0/1 flag,
         * with the int following only when the flag is 1.
         */
        public abstract val configurationId: Int?

        public abstract val configurationName: String?

        /**
         * Checks that fields declared non-null were not left null
         * when the object was deserialized.
         */
        public abstract fun validate(): Boolean

        /**
         * Declared abstract, so every subclass has to supply equality. The data classes below do
         * this through their generated equals and hashCode over the constructor properties.
         */
        abstract override fun equals(other: Any?): Boolean

        abstract override fun hashCode(): Int

        /**
         * Represents a collection of ActionButton tiles.
         */
        @Serializable
        @SerialName(value = "action_buttons")
        public data class ActionButtons(
            override val id: String,

            override val version: String,

            @SerialName("configuration_id")
            override val configurationId: Int?,

            @SerialName("configuration_name")
            override val configurationName: String?,

            val items: List<ActionButton>
        ) : Widget() {

            /**
             * Example: an empty items list fails the isNotEmpty check. hasNoAccidentalNulls on its
             * own would return true for an empty list, because all() over nothing is true.
             */
            override fun validate(): Boolean {
                return items.isNotEmpty() && items.hasNoAccidentalNulls()
            }

            override fun describeContents(): Int = 0

            /**
             * Layout: id, version, configurationId flag and value, configurationName, the item
             * count, then each item inline. createFromParcel reads these in the same order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(version)
                dest.writeInt(if (configurationId == null) 0 else 1)
                // The int follows only when the flag is 1, so the reader makes a second readInt
                // only in that case.
                if (configurationId != null) dest.writeInt(configurationId)
                dest.writeString(configurationName)
                dest.writeInt(items.size)
                // Items are written without a class name, so the reader rebuilds them directly
                // with the ActionButton creator.
                items.forEach { it.writeToParcel(dest, flags) }
            }

            public companion object CREATOR : Parcelable.Creator<ActionButtons> {
                /**
                 * Named arguments are evaluated in the order they are written at the call site, so
                 * this argument list must stay in parcel order. Reordering it would read every
                 * later field from the wrong position.
                 */
                override fun createFromParcel(parcel: Parcel): ActionButtons {
                    return ActionButtons(
                        id = requireNotNull(parcel.readString()),
                        version = requireNotNull(parcel.readString()),
                        configurationId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        configurationName = parcel.readString(),
                        items =
                            List(parcel.readInt()) {
                                // parcelableCreator gives the Parcelize-generated creator, which
                                // matches the inline writeToParcel of each item. List(n) calls it
                                // n times, in index order.
                                parcelableCreator<ActionButton>().createFromParcel(
                                    parcel
                                )
                            },
                    )
                }

                override fun newArray(size: Int): Array<ActionButtons?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * One tile. type and dataType are plain strings here, and value holds the tile's
             * content. Parcelize generates its parcel code, which ActionButtons calls inline.
             */
            @Parcelize
            @Serializable
            data class ActionButton(
                val type: String,
                @SerialName("data_type")
                val dataType: String,
                val value: Data,
            ) : Parcelable {

                /**
                 * If "use_authenticated_redirect" is missing from the JSON, it decodes as false.
                 * Icon and fab type are read through their own serializers. With default Json
                 * settings, the nullable fields without defaults (configurationId,
                 * configurationName, icon, fabType) must still appear, even if as null.
                 */
                @Parcelize
                @Serializable
                data class Data(
                    /** The ID of the configuration. */
                    @SerialName("configuration_id")
                    val configurationId: Int?,
                    /** The configuration name. */
                    @SerialName("configuration_name")
                    val configurationName: String?,
                    /** The title of the action button. */
                    val title: String,
                    val url: String,
                    /** The color of the button label. */
                    @SerialName("text_color")
                    val textColor: String,
                    /** The color of the button background. */
                    @SerialName("background_color")
                    val backgroundColor: String,
                    @SerialName("ui_category")
                    val uiCategory: UiCategory,
                    @SerialName("use_authenticated_redirect")
                    val useAuthenticatedRedirect: Boolean = false,
                    @Serializable(with = RallyIconSerializer::class)
                    val icon: RallyIcon?,
                    @SerialName("fab_type")
                    @Serializable(with = FabTypeSerializer::class)
                    val fabType: FabType?
                ) : Parcelable {

                    @Serializable
                    enum class UiCategory(
                        val serializedName: String,
                    ) {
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

                        /**
                         * Hyphenated JSON names map to underscored constants; for example,
                         * "upsell-event" becomes UPSELL_EVENT.
                         */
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
         * Widget for widget_type "directions": a title, a Venue location and an optional Lyft
         * block.
         */
        @Serializable
        @SerialName("directions")
        data class Directions(
            override val id: String,
            override val version: String,
            val data: Data,
            @SerialName("configuration_id")
            override val configurationId: Int?,
            @SerialName("configuration_name")
            override val configurationName: String?
        ) : Widget() {

            /**
             * Every check here is on a non-null-typed property, which follows the contract on
             * Widget.validate. The secondary title and lyft are optional and are not checked.
             */
            override fun validate(): Boolean {
                return data != null && data.title != null && data.title.primary != null && data.location != null
            }

            /**
             * Layout: id, version, data inline with no flag because it is non-null, the
             * configurationId flag and value, then configurationName.
             */
            @Suppress("KotlinConstantConditions")
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(version)
                data.writeToParcel(dest, flags)
                if (configurationId == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(configurationId)
                }
                dest.writeString(configurationName)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Directions> = object : Parcelable.Creator<Directions> {
                    // Positional arguments are evaluated left to right, in write order.
                    // readString()!! throws NullPointerException if a null string sits where id or
                    // version is expected.
                    override fun createFromParcel(parcel: Parcel): Directions {
                        return Directions(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            Data.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Directions?> = arrayOfNulls(size)
                }
            }

            /**
             * Hand-written parcel layout: the title inline, the location through Venue's own
             * parcel code, then a flag and lyft.
             */
            @Serializable
            data class Data(
                val title: Title,
                val location: Venue,
                val lyft: Lyft?
            ) : Parcelable {

                @Suppress("KotlinConstantConditions")
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    title.writeToParcel(dest, flags)
                    // Nothing here marks where the Venue bytes end, so Venue's writeToParcel and
                    // Venue.CREATOR must agree exactly on their layout.
                    location.writeToParcel(dest, flags)
                    // lyft comes last, behind a 0/1 flag. Its bytes come from Parcelize and are
                    // read with parcelableCreator<Lyft>().
                    if (lyft == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        lyft.writeToParcel(dest, flags)
                    }
                }

                override fun describeContents(): Int = 0

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                        override fun createFromParcel(parcel: Parcel): Data {
                            return Data(
                                Title.CREATOR.createFromParcel(parcel),
                                Venue.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt() == 0) null else parcelableCreator<Lyft>().createFromParcel(parcel)
                            )
                        }

                        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
                    }
                }

                /**
                 * primary is required in both JSON and parcel. secondary may be null; writeString
                 * and readString carry a null through without a flag.
                 */
                @Serializable
                data class Title(
                    val primary: String,
                    val secondary: String?
                ) : Parcelable {
                    override fun describeContents(): Int = 0
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeString(primary)
                        dest.writeString(secondary)
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Title> = object : Parcelable.Creator<Title> {
                            override fun createFromParcel(parcel: Parcel): Title {
                                return Title(parcel.readString()!!, parcel.readString())
                            }

                            override fun newArray(size: Int): Array<Title?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }
                }

                /**
                 * Every field is nullable, but none has a default, so with default Json settings
                 * each key must still appear. Parcelize generates the parcel code.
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
                    val coupon: String?
                ) : Parcelable {

                    @Parcelize
                    @Serializable
                    data class Location(
                        val name: String?,
                        val coordinates: LatLonLocation?,
                        val address: Venue.Address?
                    ) : Parcelable
                }
            }
        }

        /**
         * Widget for widget_type "generic": a list of GenericContent items.
         */
        @Serializable
        @SerialName("generic")
        data class Generic(
            override val id: String,
            override val version: String,
            @SerialName("configuration_id")
            override val configurationId: Int?,
            @SerialName("configuration_name")
            override val configurationName: String?,
            val items: List<GenericContent.Item>,
        ) : Widget() {
            /**
             * items is non-null by type, so the result comes down to hasNoAccidentalNulls. An
             * empty list passes.
             */
            override fun validate() = items?.hasNoAccidentalNulls() == true

            /**
             * Reads id, version, the configurationId flag and value, configurationName, the item
             * count and the items, matching writeToParcel below.
             */
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Generic> = object : Parcelable.Creator<Generic> {
                    override fun createFromParcel(parcel: Parcel): Generic {
                        val id = parcel.readString()!!
                        val version = parcel.readString()!!
                        val configurationId: Int? = if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt()
                        }
                        val configurationName = parcel.readString()
                        val sizeItems = parcel.readInt()
                        val items = ArrayList<GenericContent.Item>(sizeItems).apply {
                            repeat(sizeItems) {
                                // Each item was written with writeParcelable, so its class name
                                // comes first and is resolved through Generic's class loader. A
                                // null result throws at !!.
                                add(parcel.readParcelable(Generic::class.java.classLoader)!!)
                            }
                        }
                        return Generic(
                            id = id,
                            version = version,
                            configurationId = configurationId,
                            configurationName = configurationName,
                            items = items,
                        )
                    }

                    override fun newArray(size: Int): Array<Generic?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Items go through writeParcelable, unlike ActionButtons, so each item carries its
             * class name and the reader can find its concrete class.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(version)
                if (configurationId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(configurationId)
                }
                parcel.writeString(configurationName)
                parcel.writeInt(items.size)
                items.forEach { parcel.writeParcelable(it, flags) }
            }
        }

        /**
         * Widget for widget_type "generic_image_card": a background, an optional header,
         * description and logo, and buttons. Parcel reading is done in the Parcel constructor,
         * which CREATOR calls.
         */
        @Serializable
        @SerialName("generic_image_card")
        data class GenericImageCard(
            override val id: String,
            override val version: String,
            val data: Data,
            @SerialName("configuration_id") override val configurationId: Int?,
            @SerialName("configuration_name") override val configurationName: String?,
        ) : Widget(), Parcelable {
            /**
             * Reads id, version, data inline, the configurationId flag and value, and
             * configurationName, in the order writeToParcel writes them.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                Data.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
            )

            /**
             * background is non-null by type, so the real check is that no button decoded to null.
             * An empty buttons list passes.
             */
            override fun validate() = data?.background != null && data.buttons.hasNoAccidentalNulls()

            /**
             * alignment defaults to BOTTOM_LEFT when its key is missing from the JSON. header,
             * description and logo are nullable but have no defaults.
             */
            @Serializable
            data class Data(
                val alignment: Alignment = Alignment.BOTTOM_LEFT,
                val background: Background,
                val header: String?,
                val description: String?,
                val logo: GenericContent.Item.ItemImage?,
                val buttons: List<GenericContent.Item.ItemAction>,
            ) : Parcelable {
                // Field order: alignment name, background inline, header, description, logo flag
                // and logo, button count and buttons. writeToParcel uses the same order.
                constructor(parcel: Parcel) : this(
                    Alignment.valueOf(parcel.readString() ?: ""),
                    Background.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelableCreator<GenericContent.Item.ItemImage>().createFromParcel(parcel),
                    mutableListOf<GenericContent.Item.ItemAction>().apply {
                        // Size-prefixed list of inline-written actions
                        repeat(parcel.readInt()) {
                            add(GenericContent.Item.ItemAction.CREATOR.createFromParcel(parcel))
                        }
                    }
                )

                override fun describeContents(): Int = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // Stored as the Kotlin constant name (for example "BOTTOM_CENTER") rather than
                    // the JSON name "bottom_center", because the reader rebuilds it with valueOf.
                    dest.writeString(alignment.name)
                    background.writeToParcel(dest, flags)
                    dest.writeString(header)
                    dest.writeString(description)
                    val logo = this.logo
                    if (logo == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        // The logo is written with its own writeToParcel and read with
                        // parcelableCreator<ItemImage>(), so both sides must use the same inline
                        // layout.
                        logo.writeToParcel(dest, flags)
                    }
                    // The size prefix sets how many actions the constructor reads back. Buttons
                    // are written without class names, so the reader calls ItemAction.CREATOR
                    // directly, once per count.
                    dest.writeInt(buttons.size)
                    for (button in buttons) {
                        button.writeToParcel(dest, flags)
                    }
                }

                // JSON names are snake case: "bottom_left" maps to BOTTOM_LEFT and "bottom_center"
                // to BOTTOM_CENTER.
                @Serializable
                enum class Alignment {
                    @SerialName("bottom_left")
                    BOTTOM_LEFT,

                    @SerialName("bottom_center")
                    BOTTOM_CENTER,
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                        override fun createFromParcel(parcel: Parcel) = Data(parcel)

                        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
                    }
                }

                // alignment defaults to START when it is missing from the JSON. color and image
                // are required strings.
                @Serializable
                data class Background(
                    val alignment: Alignment = Alignment.START,
                    val color: String,
                    val image: String,
                ) : Parcelable {
                    /**
                     * JSON "left", "center" and "right" map to START, CENTER and END. Parcels
                     * carry the constant names instead, for example "END".
                     */
                    @Serializable
                    enum class Alignment {
                        @SerialName("left")
                        START,

                        @SerialName("center")
                        CENTER,

                        @SerialName("right")
                        END
                    }

                    override fun describeContents() = 0

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(alignment.name)
                        parcel.writeString(color)
                        parcel.writeString(image)
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Background> =
                            object : Parcelable.Creator<Background> {
                                    // Reads the alignment name, color and image in write order.
                                    // Each readString()!! throws if a null was stored.
                                    override fun createFromParcel(
                                        parcel: Parcel,
                                    ) = Background(
                                        alignment = Alignment.valueOf(
                                            parcel.readString()!!,
                                        ),
                                        color = parcel.readString()!!,
                                        image = parcel.readString()!!
                                    )

                                    override fun newArray(size: Int) = arrayOfNulls<Background?>(size)
                                }
                    }
                }
            }

            /**
             * Layout: id, version, data inline with no flag, the configurationId flag and value,
             * then configurationName.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(version)
                data.writeToParcel(dest, flags)
                val configurationId = this.configurationId
                if (configurationId == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(configurationId)
                }
                dest.writeString(configurationName)
            }

            override fun describeContents(): Int = 0

            /**
             * CREATOR hands the parcel to the Parcel constructor, where the reading logic lives.
             */
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<GenericImageCard> = object : Parcelable.Creator<GenericImageCard> {
                    override fun createFromParcel(parcel: Parcel) = GenericImageCard(parcel)

                    override fun newArray(size: Int): Array<GenericImageCard?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Widget for widget_type "generic_list": a banner plus polymorphic items, each a row or a
         * nested list.
         */
        @Serializable
        @SerialName("generic_list")
        public data class GenericList(
            override val id: String,
            override val version: String,
            val banner: Banner,
            val items: List<Item>,
            @SerialName(value = "configuration_id")
            override val configurationId: Int?,
            @SerialName(value = "configuration_name")
            override val configurationName: String?,
        ) : Widget() {

            // An entry that failed to decode would be null here, which makes the list invalid.
            override fun validate(): Boolean = items.hasNoAccidentalNulls()

            override fun describeContents() = 0

            /**
             * Order here is id, version, banner, items, configurationId, configurationName. It
             * must stay aligned with the Creator below.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(version)
                // The banner is written inline with no class name or presence marker.
                banner.writeToParcel(dest, flags)

                // Items go through writeParcelable, so each one carries its class name; the reader
                // relies on this to rebuild a RowItem or a ListItem.
                dest.writeInt(items.size)
                items.forEach {
                    dest.writeParcelable(it, flags)
                }

                if (configurationId == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(configurationId)
                }

                dest.writeString(configurationName)
            }

            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<GenericList> = Creator()
            }

            /**
             * Mirrors writeToParcel. requireNotNull throws IllegalArgumentException if id or
             * version was stored as null.
             */
            public class Creator : Parcelable.Creator<GenericList> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): GenericList {
                    val genericListId = requireNotNull(parcel.readString())
                    val genericListVersion = requireNotNull(parcel.readString())

                    // The banner was written inline by its generated Parcelize code, so the
                    // matching generated creator reads it without a class name.
                    val genericListBanner = parcelableCreator<Banner>().createFromParcel(parcel)
                    val itemsCount = parcel.readInt()

                    // The capacity passed to buildList only sizes the buffer. repeat adds one item
                    // per count, each possibly null, and the cast then treats the list as
                    // List<Item> without a check.
                    val genericListItems = buildList<Item?>(itemsCount) {
                        repeat(itemsCount) {
                            add(parcel.readParcelable<Item>(GenericList::class.java.classLoader))
                        }
                    } as List<Item>

                    // A leading 0/1 flag tells whether the nullable value follows.
                    val genericListConfigurationId = if (parcel.readInt() == 0) null else parcel.readInt()
                    val genericListConfigurationName = parcel.readString()

                    return GenericList(
                        id = genericListId,
                        version = genericListVersion,
                        banner = genericListBanner,
                        items = genericListItems,
                        configurationId = genericListConfigurationId,
                        configurationName = genericListConfigurationName,
                    )
                }

                override fun newArray(size: Int): Array<GenericList?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * JSON wraps the banner in a "value" object, for example {"value": {"primary_title":
             * [...]}}.
             */
            @Parcelize
            @Serializable
            public data class Banner(
                @SerialName("value")
                val value: BannerData,
            ) : Parcelable {
                /**
                 * primary_title is required. image and secondary_title default to null when they
                 * are missing.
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

            /**
             * Each item in a generic list is polymorphic based on type. Items are picked by their
             * own "type" field, so a row reads {"type": "row", "value": {...}}.
             */
            @Parcelize
            @Serializable
            @JsonClassDiscriminator(discriminator = "type")
            sealed class Item : Parcelable {

                @Parcelize
                @Serializable
                @SerialName("row")
                data class RowItem(
                    val value: RowItemData,
                ) : Item(), Parcelable {

                    /**
                     * Final type for what row item looks like
                     * @param action action of the item (optional)
                     * @param primaryTitle titles of the item
                     * @param secondaryTitle secondary titles of the item (optional)
                     * @param image image of the item (optional)
                     * @param secondaryAction secondary action of the item (may be null)
                     */
                    @Parcelize
                    @Serializable
                    data class RowItemData(
                        val action: GenericContent.Item.ItemAction.Action? = null,
                        val image: GenericContent.Item.ItemImage.Image? = null,
                        @SerialName("secondary_action")
                        val secondaryAction: SecondaryAction?,
                        @SerialName("primary_title")
                        val primaryTitle: List<Title>,
                        @SerialName("secondary_title")
                        val secondaryTitle: List<Title>? = null,
                    ) : Parcelable {
                        /** Secondary actions are polymorphic based on the "type" field. */
                        @Parcelize
                        @Serializable
                        @JsonClassDiscriminator(discriminator = "type")
                        sealed class SecondaryAction : Parcelable {
                            /**
                             * Declared on the sealed base, so code holding any SecondaryAction can
                             * read the action without casting.
                             */
                            abstract val action: GenericContent.Item.ItemAction.Action?

                            /** The action is carried in the "value" field. */
                            @Parcelize
                            @Serializable
                            @SerialName("track_button")
                            data class TrackAction(
                                @SerialName("value") override val action: GenericContent.Item.ItemAction.Action?,
                            ) : SecondaryAction()
                        }
                    }
                }

                /**
                 * Selected by "type": "list". It holds further Items, so lists can nest; for
                 * example, a list can contain a row and another list.
                 */
                @Parcelize
                @Serializable
                @SerialName("list")
                data class ListItem(
                    val items: List<Item>,
                ) : Item(), Parcelable
            }

            /**
             * All four parts default to null, so {} decodes to a Title with nothing set. Parcel
             * layout: color flag and color, text, money flag and money, then date flag and date.
             */
            @Serializable
            public data class Title(
                @SerialName(value = "color")
                val color: ColorHex? = null,
                val text: String? = null,
                val money: Money? = null,
                val date: Date? = null,
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // Each nullable value is preceded by a 0/1 presence flag.
                    val color = this.color
                    if (color == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        // ColorHex is written by its own writeToParcel and read back with
                        // parcelableCreator<ColorHex>(), so the two must agree.
                        color.writeToParcel(dest, flags)
                    }
                    dest.writeString(text)
                    val money = this.money
                    if (money == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        money.writeToParcel(dest, flags)
                    }
                    val date = this.date
                    if (date == null) {
                        dest.writeInt(0)
                        // date is the last field, so once its 0 flag is written nothing is left to
                        // write.
                        return
                    }
                    dest.writeInt(1)
                    date.writeToParcel(dest, flags)
                }

                /**
                 * Parcelize generates the parcel code for value and currencyCode. The JSON key for
                 * the currency is "currency_code".
                 */
                @Serializable
                @Parcelize
                data class Money(
                    // BigDecimal has no built-in serializer; it comes from the serializers module
                    @Contextual
                    val value: BigDecimal,
                    @SerialName("currency_code")
                    val currencyCode: String,
                ) : Parcelable

                /**
                 * Inside Title the name Date means this class, which is why value spells out
                 * java.util.Date. JSON reads value through LocalDateSerializer; the parcel stores
                 * it with writeSerializable.
                 */
                @Serializable
                public data class Date(
                    @Serializable(with = LocalDateSerializer::class)
                    val value: java.util.Date,
                    val format: String,
                ) : Parcelable {
                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        // writeSerializable stores the java.util.Date through Java serialization.
                        // The Creator reads it with readSerializable and casts it back to
                        // java.util.Date.
                        dest.writeSerializable(value)
                        dest.writeString(format)
                    }

                    public companion object {
                        @JvmField
                        public val CREATOR: Parcelable.Creator<Date> = Creator()
                    }

                    public class Creator : Parcelable.Creator<Date> {
                        override fun createFromParcel(parcel: Parcel): Date {
                            return Date(parcel.readSerializable() as java.util.Date, parcel.readString()!!)
                        }

                        override fun newArray(size: Int): Array<Date?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                public companion object {
                    @JvmField
                    public val CREATOR: Parcelable.Creator<Title> = Creator()
                }

                public class Creator : Parcelable.Creator<Title> {
                    /**
                     * Named arguments run in the order written, so color, text, money and date are
                     * read in write order. Each nullable part first reads its 0/1 flag.
                     */
                    override fun createFromParcel(parcel: Parcel): Title {
                        return Title(
                            color = if (parcel.readInt() == 0) null else parcelableCreator<ColorHex>().createFromParcel(parcel),
                            text = parcel.readString(),
                            money = if (parcel.readInt() == 0) null else parcelableCreator<Money>().createFromParcel(parcel),
                            date = if (parcel.readInt() == 0) null else Date.CREATOR.createFromParcel(parcel),
                        )
                    }

                    override fun newArray(size: Int): Array<Title?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        @Parcelize
        @Serializable
        data class NotImplemented(
            override val id: String = "not_implemented",
            override val version: String,
            @SerialName("configuration_id")
            override val configurationId: Int?,
            @SerialName("configuration_name")
            override val configurationName: String?,
        ) : Widget() {
            override fun validate(): Boolean = false
        }

        /**
         * Widget for widget_type "snapchat": a background, buttons and a header, with a
         * hand-written parcel layout.
         */
        @Serializable
        @SerialName(value = "snapchat")
        public data class Snapchat(
            override val id: String,
            override val version: String,
            public val data: Data,
            @SerialName(value = "configuration_id")
            override val configurationId: Int?,
            @SerialName(value = "configuration_name")
            override val configurationName: String?,
        ) : Widget() {
            // Valid only when a background is set and there is at least one button
            override fun validate(): Boolean {
                return data.background != null && data.buttons.isNotEmpty()
            }

            public override fun describeContents(): Int = 0

            /**
             * Layout: id, version, data inline, the configurationId flag and value, then
             * configurationName. The CREATOR below reads in this order.
             */
            public override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(version)
                data.writeToParcel(dest, flags)
                // A leading int marks whether the nullable value follows.
                if (configurationId == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(configurationId)
                }
                dest.writeString(configurationName)
            }

            /**
             * background, buttons and header are all required in the JSON. Parcel layout:
             * background, button count, the buttons, then header.
             */
            @Serializable
            public data class Data(
                public val background: Background,
                public val buttons: List<Button>,
                public val header: String,
            ) : Parcelable {
                public override fun describeContents(): Int = 0

                public override fun writeToParcel(dest: Parcel, flags: Int) {
                    background.writeToParcel(dest, flags)
                    // Buttons have no null flag, so only the count comes before them. An empty
                    // list writes only 0.
                    dest.writeInt(buttons.size)
                    buttons.forEach { it.writeToParcel(dest, flags) }
                    dest.writeString(header)
                }

                public companion object {
                    @JvmField
                    public val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                        public override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)

                        public override fun createFromParcel(parcel: Parcel): Data {
                            // Reads the background, then exactly buttonsCount buttons, and only
                            // then the header, in write order. The header comes after the list, so
                            // a wrong count would shift where it is read from.
                            val background = Background.CREATOR.createFromParcel(parcel)
                            val buttonsCount = parcel.readInt()
                            val buttons = ArrayList<Button>(buttonsCount)
                            repeat(buttonsCount) {
                                buttons.add(Button.CREATOR.createFromParcel(parcel))
                            }

                            return Data(
                                background = background,
                                buttons = buttons,
                                header = parcel.readString()!!,
                            )
                        }
                    }
                }

                /**
                 * Both strings may be null. writeString and readString carry a null across, so no
                 * flags are needed.
                 */
                @Serializable
                public data class Background(public val color: String?, public val image: String?) : Parcelable {
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeString(color)
                        dest.writeString(image)
                    }
                    override fun describeContents(): Int = 0
                    public companion object {
                        @JvmField
                        public val CREATOR: Parcelable.Creator<Background> = object : Parcelable.Creator<Background> {
                            override fun createFromParcel(source: Parcel): Background {
                                val color = source.readString()
                                val image = source.readString()
                                return Background(color, image)
                            }
                            override fun newArray(size: Int): Array<Background?> = arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * JSON shape is {"value": {"text": ..., "meta": {...}}}. The parcel holds only
                 * Value's fields and nothing of Button's own.
                 */
                @Serializable
                public data class Button(public val value: Value) : Parcelable {
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        value.writeToParcel(dest, flags)
                    }
                    override fun describeContents(): Int = 0
                    public companion object {
                        @JvmField
                        public val CREATOR: Parcelable.Creator<Button> = object : Parcelable.Creator<Button> {
                            override fun createFromParcel(source: Parcel): Button {
                                val value = Value.CREATOR.createFromParcel(source)
                                return Button(value)
                            }
                            override fun newArray(size: Int): Array<Button?> = arrayOfNulls(size)
                        }
                    }

                    /**
                     * The companion object named CREATOR serves as the static creator field. It
                     * reads text, then meta.
                     */
                    @Serializable
                    data class Value(
                        val text: String,
                        val meta: Meta,
                    ) : Parcelable {
                        override fun describeContents() = 0
                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.writeString(text)
                            meta.writeToParcel(parcel, flags)
                        }

                        companion object CREATOR : Parcelable.Creator<Value> {
                            override fun createFromParcel(parcel: Parcel) =
                                Value(
                                    text = parcel.readString()!!,
                                    meta = Meta.CREATOR.createFromParcel(parcel),
                                )

                            override fun newArray(size: Int): Array<Value?> = arrayOfNulls(size)
                        }

                        /**
                         * posX, posY, width, height and rotation are required floats; the two URLs
                         * may be null. Parcel order is declaration order: two strings, then five
                         * floats.
                         */
                        @Serializable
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
                            val rotation: Float,
                        ) : Parcelable {
                            override fun describeContents() = 0
                            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                                writeString(attachmentUrl)
                                writeString(stickerUrl)
                                writeFloat(posX)
                                writeFloat(posY)
                                writeFloat(width)
                                writeFloat(height)
                                writeFloat(rotation)
                            }

                            companion object CREATOR : Parcelable.Creator<Meta> {
                                override fun createFromParcel(parcel: Parcel) =
                                    Meta(
                                        attachmentUrl = parcel.readString(),
                                        stickerUrl = parcel.readString(),
                                        posX = parcel.readFloat(),
                                        posY = parcel.readFloat(),
                                        width = parcel.readFloat(),
                                        height = parcel.readFloat(),
                                        rotation = parcel.readFloat(),
                                    )

                                override fun newArray(size: Int): Array<Meta?> = arrayOfNulls(size)
                            }
                        }
                    }
                }
            }

            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<Snapchat> = object : Parcelable.Creator<Snapchat> {
                    public override fun newArray(size: Int): Array<Snapchat?> = arrayOfNulls(size)

                    // These reads must match writeToParcel field for field, or every later value is read
                    // from the wrong offset. A flag int comes before the configuration id, so null
                    // gives [0] and 5 gives [1, 5].
                    public override fun createFromParcel(parcel: Parcel): Snapchat = Snapchat(
                        id = parcel.readString()!!,
                        version = parcel.readString()!!,
                        data = Data.CREATOR.createFromParcel(parcel),
                        configurationId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        configurationName = parcel.readString(),
                    )
                }
            }
        }

        /**
         * Widget for widget_type "spotify": optional data holding an optional track list.
         */
        @Serializable
        @SerialName("spotify")
        data class Spotify(
            override val id: String,
            override val version: String,
            val data: Data?,
            @SerialName("configuration_id")
            override val configurationId: Int?,
            @SerialName("configuration_name")
            override val configurationName: String?,
        ) : Widget() {

            // Only valid when there are tracks to show.
            override fun validate(): Boolean = !data?.tracks.isNullOrEmpty()

            override fun describeContents(): Int = 0

            // Same layout CREATOR reads: id, version, data flag and data, configurationId flag
            // and value, configurationName.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(version)
                if (data == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    data.writeToParcel(dest, flags)
                }
                if (configurationId == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(configurationId)
                }
                dest.writeString(configurationName)
            }

            /**
             * Example for Spotify.validate: if data or tracks is null, the chain gives null, which
             * isNullOrEmpty treats as empty, so validation fails. One track makes it pass.
             */
            @Serializable
            data class Data(
                val tracks: List<Track>?,
            ) : Parcelable {

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                        override fun createFromParcel(parcel: Parcel): Data {
                            // A leading int flags whether the track list is present.
                            val tracks = if (parcel.readInt() == 0) {
                                null
                            } else {
                                // size is the count written after the flag, and exactly that many
                                // Track records follow.
                                val size = parcel.readInt()
                                val list = ArrayList<Track>(size)
                                repeat(size) {
                                    list.add(Track.CREATOR.createFromParcel(parcel))
                                }
                                list
                            }
                            return Data(tracks)
                        }

                        override fun newArray(size: Int): Array<Data?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * All seven fields are nullable strings, written and read in declaration order
                 * with no flags, because writeString carries null. performerId keeps its camelCase
                 * JSON key.
                 */
                @Serializable
                data class Track(
                    val id: String?,
                    @SerialName("performerId")
                    val performerId: String?,
                    val artist: String?,
                    val name: String?,
                    @SerialName("preview_url")
                    val previewUrl: String?,
                    @SerialName("spotify_url")
                    val spotifyUrl: String?,
                    @SerialName("album_art_url")
                    val albumArtUrl: String?,
                ) : Parcelable {

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Track> =
                            object : Parcelable.Creator<Track> {
                                override fun createFromParcel(parcel: Parcel): Track {
                                    return Track(
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                    )
                                }

                                override fun newArray(size: Int): Array<Track?> {
                                    return arrayOfNulls(size)
                                }
                            }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        with(dest) {
                            writeString(id)
                            writeString(performerId)
                            writeString(artist)
                            writeString(name)
                            writeString(previewUrl)
                            writeString(spotifyUrl)
                            writeString(albumArtUrl)
                        }
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Layout: 0 for a null list, or 1, the size and each track inline. An empty list
                 * writes 1 then 0 and reads back as an empty list, not as null.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    val tracks = tracks
                    if (tracks == null) {
                        dest.writeInt(0)
                        return
                    }
                    dest.writeInt(1)
                    dest.writeInt(tracks.size)
                    for (track in tracks) {
                        track.writeToParcel(dest, flags)
                    }
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Spotify> =
                    object : Parcelable.Creator<Spotify> {
                        // The second flag check tests != 0 instead of == 0 but reads the same
                        // layout: the flag, then the id only when the flag is set.
                        override fun createFromParcel(parcel: Parcel): Spotify {
                            return Spotify(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt() != 0) parcel.readInt() else null,
                                parcel.readString(),
                            )
                        }

                        override fun newArray(size: Int): Array<Spotify?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        /**
         * Widget for widget_type "weather". Parcelize generates its parcel methods, while Data
         * keeps its own hand-written layout and Creator.
         */
        @Keep
        @Parcelize
        @Serializable
        @SerialName("weather")
        data class Weather(
            override val id: String,
            override val version: String,
            val data: Data,
            @SerialName("configuration_id") override val configurationId: Int?,
            @SerialName("configuration_name") override val configurationName: String?,
        ) : Widget(), Parcelable {

            /**
             * These checks guard non-null-typed properties, as the contract on Widget.validate
             * describes. Nothing inside main is checked.
             */
            override fun validate(): Boolean {
                return data != null && data.main != null
            }

            /**
             * Main is the only non-null block, so a null main fails decoding of the whole
             * response. The other blocks may be null.
             */
            @Keep
            @Serializable
            data class Data(
                val hourly: Hourly?,
                @SerialName("temp_unit") val tempUnit: TempUnit?,
                val attribution: Attribution?,
                val title: Title?,
                val graph: Graph?,
                val main: Main,
            ) : Parcelable {

                /**
                 * JSON values are "fahrenheit" and "celsius". The parcel stores the constant name
                 * behind a flag.
                 */
                @Keep
                @Serializable
                enum class TempUnit {
                    @SerialName("fahrenheit")
                    FAHRENHEIT,

                    @SerialName("celsius")
                    CELSIUS,
                }

                /**
                 * datetime_local_postfix goes through LocalDateSerializer into a java.util.Date.
                 * Both fields are nullable but have no defaults.
                 */
                @Keep
                @Parcelize
                @Serializable
                data class Title(val text: String?, @Serializable(with = LocalDateSerializer::class) @SerialName("datetime_local_postfix") val datetimeLocalPostfix: Date?) : Parcelable

                /**
                 * Kebab-case JSON names map to constants; for example, "partly-cloudy-night"
                 * becomes PARTLY_CLOUDY_NIGHT. With default Json settings, an icon string not
                 * listed here throws during decoding.
                 */
                @Keep
                @Serializable
                enum class WeatherIcon {
                    @SerialName("clear-day")
                    CLEAR_DAY,

                    @SerialName("clear-night")
                    CLEAR_NIGHT,

                    @SerialName("rain")
                    RAIN,

                    @SerialName("snow")
                    SNOW,

                    @SerialName("sleet")
                    SLEET,

                    @SerialName("wind")
                    WIND,

                    @SerialName("fog")
                    FOG,

                    @SerialName("cloudy")
                    CLOUDY,

                    @SerialName("partly-cloudy-day")
                    PARTLY_CLOUDY_DAY,

                    @SerialName("partly-cloudy-night")
                    PARTLY_CLOUDY_NIGHT,

                    @SerialName("thunderstorm")
                    THUNDERSTORM,
                }

                /**
                 * data is required. Each item holds an optional date, icon text and icon, plus a
                 * required temp.
                 */
                @Serializable
                @Parcelize
                data class Hourly(val data: List<Item>) : Parcelable {
                    @Serializable
                    @Parcelize
                    data class Item(
                        @Serializable(with = LocalDateSerializer::class)
                        val date: Date?,
                        @SerialName("icon_text")
                        val iconText: String?,
                        val temp: Double,
                        val icon: WeatherIcon?,
                    ) : Parcelable
                }

                /**
                 * text and links are required, and each Link needs all four of from, to, type and
                 * href.
                 */
                @Keep
                @Parcelize
                @Serializable
                data class Attribution(val text: String, val links: List<Link>) : Parcelable {

                    @Keep
                    @Parcelize
                    @Serializable
                    data class Link(val from: Int, val to: Int, val type: String, val href: String) : Parcelable
                }

                /**
                 * min_y, max_y and colors are required, while the label and point lists may be
                 * null. Parcel code is hand-written, and Creator mirrors writeToParcel.
                 */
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
                     * A single nullable string, so its parcel form is one writeString with no
                     * flag.
                     */
                    @Serializable
                    data class Colors(
                        val fill: String?,
                    ) : Parcelable {
                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.writeString(fill)
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        class Creator : Parcelable.Creator<Colors> {
                            override fun createFromParcel(parcel: Parcel): Colors {
                                return Colors(parcel.readString())
                            }

                            override fun newArray(size: Int): Array<Colors?> {
                                return arrayOfNulls(size)
                            }
                        }

                        companion object {
                            @JvmField
                            val CREATOR: Parcelable.Creator<Colors> = Creator()
                        }
                    }

                    @Parcelize
                    @Serializable
                    data class GraphPoint(
                        val x: Float,
                        val y: Float,
                        val error: Float,
                    ) : Parcelable

                    @Parcelize
                    @Serializable
                    data class Label(
                        val value: Float,
                        val label: String?,
                    ) : Parcelable

                    // Each list is written as a presence flag, then its size, then its elements.
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeFloat(minY)
                        parcel.writeFloat(maxY)
                        if (yLabels == null) {
                            parcel.writeInt(0)
                        } else {
                            parcel.writeInt(1)
                            parcel.writeInt(yLabels.size)
                            yLabels.forEach { it.writeToParcel(parcel, flags) }
                        }
                        colors.writeToParcel(parcel, flags)
                        if (xLabels == null) {
                            parcel.writeInt(0)
                        } else {
                            parcel.writeInt(1)
                            parcel.writeInt(xLabels.size)
                            xLabels.forEach { it.writeToParcel(parcel, flags) }
                        }
                        // data is the last field, so after its 0 flag nothing follows and the
                        // method returns.
                        if (data == null) {
                            parcel.writeInt(0)
                            return
                        }
                        parcel.writeInt(1)
                        parcel.writeInt(data.size)
                        data.forEach { it.writeToParcel(parcel, flags) }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    class Creator : Parcelable.Creator<Graph> {
                        /**
                         * Positional arguments are evaluated left to right: minY, maxY, the
                         * yLabels flag and list, colors, the xLabels flag and list, then the data
                         * flag and list. Example: null yLabels and xLabels with two points gives
                         * minY, maxY, 0, fill, 0, 1, 2, point, point.
                         */
                        override fun createFromParcel(parcel: Parcel): Graph {
                            return Graph(
                                parcel.readFloat(),
                                parcel.readFloat(),
                                if (parcel.readInt() == 0) null
                                else List(parcel.readInt()) { parcelableCreator<Label>().createFromParcel(parcel) },
                                Colors.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt() == 0) null
                                else List(parcel.readInt()) { parcelableCreator<Label>().createFromParcel(parcel) },
                                if (parcel.readInt() == 0) null
                                else List(parcel.readInt()) { parcelableCreator<GraphPoint>().createFromParcel(parcel) }
                            )
                        }

                        override fun newArray(size: Int): Array<Graph?> {
                            return arrayOfNulls(size)
                        }
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Graph> = Creator()
                    }
                }

                /**
                 * primary and summary are both nullable, so a main with both set to null still
                 * decodes.
                 */
                @Parcelize
                @Serializable
                data class Main(
                    val primary: Primary?,
                    val summary: String?
                ) : Parcelable {

                    @Parcelize
                    @Serializable
                    data class Primary(
                        @Serializable(with = LocalDateSerializer::class)
                        val date: Date?,
                        @SerialName("icon_text")
                        val iconText: String?,
                        @SerialName("temp_primary")
                        val tempPrimary: Double?,
                        @SerialName("temp_secondary")
                        val tempSecondary: Double?,
                        val icon: WeatherIcon?
                    ) : Parcelable
                }

                /**
                 * Layout: hourly, tempUnit, attribution, title and graph, each behind a 0/1 flag,
                 * then main with no flag. Example: if only main is set, the parcel holds 0, 0, 0,
                 * 0, 0 followed by main.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(if (hourly == null) 0 else 1)
                    hourly?.writeToParcel(parcel, flags)
                    if (tempUnit == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        // Stores the constant name, for example "CELSIUS", which the Creator reads
                        // back with TempUnit.valueOf.
                        parcel.writeString(tempUnit.name)
                    }
                    parcel.writeInt(if (attribution == null) 0 else 1)
                    attribution?.writeToParcel(parcel, flags)
                    parcel.writeInt(if (title == null) 0 else 1)
                    title?.writeToParcel(parcel, flags)
                    parcel.writeInt(if (graph == null) 0 else 1)
                    graph?.writeToParcel(parcel, flags)
                    // main is non-null and always last, so it needs no flag.
                    main.writeToParcel(parcel, flags)
                }

                override fun describeContents(): Int {
                    return 0
                }

                class Creator : Parcelable.Creator<Data> {
                    /**
                     * Reads in write order. Parcelize classes are read with parcelableCreator,
                     * while Graph uses its own CREATOR.
                     */
                    override fun createFromParcel(parcel: Parcel): Data {
                        return Data(
                            if (parcel.readInt() == 0) null else parcelableCreator<Hourly>().createFromParcel(parcel),
                            if (parcel.readInt() == 0) null else TempUnit.valueOf(parcel.readString()!!),
                            if (parcel.readInt() == 0) null else parcelableCreator<Attribution>().createFromParcel(parcel),
                            if (parcel.readInt() == 0) null else parcelableCreator<Title>().createFromParcel(parcel),
                            if (parcel.readInt() == 0) null else Graph.CREATOR.createFromParcel(parcel),
                            parcelableCreator<Main>().createFromParcel(parcel),
                        )
                    }

                    override fun newArray(size: Int): Array<Data?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Data> = Creator()
                }
            }
        }

        /**
         * Widget for widget_type "webview": HTML content meant to go into
         * WebviewShared.document(). data is decoded through Data.NullOnFailure and defaults to
         * null when its key is missing.
         */
        @Serializable
        @SerialName("webview")
        data class Webview(
            override val id: String,
            override val version: String,
            @Serializable(with = Data.NullOnFailure::class)
            val data: Data? = null,
            @SerialName("configuration_id")
            override val configurationId: Int?,
            @SerialName("configuration_name")
            override val configurationName: String?,
        ) : Widget(), Parcelable {

            companion object {
                @JvmField
                @Suppress("UNCHECKED_CAST")
                val CREATOR: Parcelable.Creator<Webview> = Creator()

                /**
                 * Compared with data.protocolVersion in isProtocolVersionSupported. Example:
                 * protocolVersion 2 gives false, and so does a null data.
                 */
                const val SUPPORTED_PROTOCOL_VERSION = 1
            }

            override fun describeContents(): Int = 0

            // Only the first protocol version is supported
            val isProtocolVersionSupported: Boolean get() = data != null && data.protocolVersion == SUPPORTED_PROTOCOL_VERSION

            /**
             * Fails when data is null or contentHtml is empty or only whitespace, such as "  ".
             * The protocol version is not checked here.
             */
            override fun validate(): Boolean = !data?.contentHtml.isNullOrBlank()

            /**
             * Layout: id, version, the data flag and data, the configurationId flag and value,
             * then configurationName. Creator reads in the same order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(version)
                if (data == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    data.writeToParcel(dest, flags)
                }
                if (configurationId == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    dest.writeInt(configurationId)
                }
                dest.writeString(configurationName)
            }

            /**
             * contentHtml and protocolVersion are both required. Parcel layout is the HTML string,
             * then the int.
             */
            @Serializable
            data class Data(
                @SerialName("content_html")
                val contentHtml: String,
                @SerialName("protocol_version")
                val protocolVersion: Int,
            ) : Parcelable {
                companion object {
                    @JvmField
                    @Suppress("UNCHECKED_CAST")
                    val CREATOR: Parcelable.Creator<Data> = Creator()
                }

                override fun describeContents(): Int = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(contentHtml)
                    dest.writeInt(protocolVersion)
                }

                /**
                 * Wraps Data's generated serializer; this is the serializer set on Webview.data.
                 */
                internal object NullOnFailure : NullOnFailureSerializer<Data>(serializer())

                class Creator : Parcelable.Creator<Data> {
                    override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)

                    override fun createFromParcel(parcel: Parcel): Data {
                        return Data(
                            parcel.readString()!!,
                            parcel.readInt()
                        )
                    }
                }
            }

            class Creator : Parcelable.Creator<Webview> {
                override fun newArray(size: Int): Array<Webview?> = arrayOfNulls(size)

                /**
                 * Positional arguments follow the write order. The data flag decides whether
                 * Data.CREATOR reads a string and an int.
                 */
                override fun createFromParcel(parcel: Parcel): Webview {
                    return Webview(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()
                    )
                }
            }
        }
    }
}
