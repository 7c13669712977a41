/*
 * Defines the content item model that arrives as polymorphic JSON and is handed between Android
 * components as Parcelable objects. Decoding walks discriminator keys: "data_type" picks the Item
 * subclass, while a separate "type" key picks the Action, TrackingItem, CarouselItem or
 * SecondaryAction subclass. The same objects are flattened into a Parcel either by
 * Parcelize-generated code or by hand-written writeToParcel and Creator pairs, and each pair must
 * read fields in exactly the order, and with the same presence flags, that it wrote. Nested values
 * such as Action, Meta, ItemImage, RowData and CurrencyValue are written inside their parent's
 * parcel, so a change to one layout changes every parent that embeds it.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package com.galrotro.domain.common.model.content

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.constraint.ColorHex
import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import com.galrotro.domain.common.model.core.CurrencyValue
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.domain.common.model.venue.commerce.CyneTorConfig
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
 * A root content type container.
 *
 * Groups the content item types. Polymorphic JSON picks the subclass from the "data_type" field,
 * so a payload with "data_type": "row" decodes to ItemRow, and renaming a SerialName stops those
 * payloads from decoding. Both sealed levels use the same discriminator. RowData's primary_title
 * is non-null with no default, so a row without it fails to decode instead of giving an empty
 * list.
 */
object GenericContent {

    /**
     * Each constant's SerialName is its JSON value, such as "row_compact" for ROW_COMPACT, while
     * the hand-written parcel code stores the Kotlin constant name and reads it back with valueOf.
     * The two mappings are independent: renaming a constant leaves JSON unchanged but changes
     * which name valueOf accepts.
     */
    @Serializable
    enum class Type {
        @SerialName(value = "label_value")
        LABEL_VALUE,

        @SerialName(value = "label_value_multiline")
        LABEL_VALUE_MULTILINE,

        @SerialName(value = "label")
        LABEL,

        @SerialName(value = "headline")
        HEADLINE,

        @SerialName(value = "paragraph")
        PARAGRAPH,

        @SerialName(value = "line_items")
        LINE_ITEMS,

        @SerialName(value = "button")
        BUTTON,

        @SerialName(value = "location")
        LOCATION,

        @SerialName(value = "keyline")
        KEYLINE,

        @SerialName(value = "image")
        IMAGE,

        @SerialName(value = "carousel")
        CAROUSEL,

        @SerialName(value = "bulleted_item")
        BULLETED_ITEM,

        @SerialName(value = "list")
        LIST,

        @SerialName(value = "row_compact")
        ROW_COMPACT,

        @SerialName(value = "row")
        ROW,
    }

    /**
     * This is the individual content "item" that provides the core information
     * and features for use in the final content rendering process.
     *
     * Subclasses are chosen from the "data_type" JSON field, so ItemAction is picked by the value
     * "action". It cannot be "type", because ItemAction already has a property named type, and
     * kotlinx.serialization rejects a property that clashes with the discriminator key.
     */
    @Serializable
    @JsonClassDiscriminator("data_type")
    sealed class Item : Parcelable {
        /**
         * Every subclass overrides these three. ItemAction gives all three a null default and
         * ItemCarousel gives one to important; the other subclasses declare no defaults for them.
         */
        abstract val type: Type?
        abstract val rawValue: String?
        abstract val important: Boolean?

        abstract override fun equals(other: Any?): Boolean

        /**
         * Declaring equals and hashCode abstract forces each subclass to provide them; the data
         * classes here meet this with their generated versions, which compare only
         * primary-constructor properties.
         */
        abstract override fun hashCode(): Int

        /**
         * An item that carries an action. Lets callers read an item's action without checking
         * which subclass they hold.
         */
        interface ActionItem {
            /**
             * ItemAction returns the value it stored at construction, while ItemImage computes it
             * from its image on every access, so it is null whenever that image is null.
             */
            val action: ItemAction.Action?
        }

        /**
         * Represents an item with an associated Action
         */
        @Serializable
        @SerialName("action")
        data class ItemAction(
            /**
             * Information on the type of action
             */
            override val type: Type? = null,
            /**
             * Text content of this item
             */
            @SerialName("raw_value") override val rawValue: String? = null,
            /**
             * Specifies if action is important.
             */
            override val important: Boolean? = null,
            /**
             * Label for item
             */
            val label: String? = null,
            /**
             * Behavior of this item
             */
            val value: Action? = null
        ) : Item(), ActionItem {
            /**
             * Set from value when the object is built; it is outside the primary constructor, so
             * data-class equals and hashCode ignore it, and a parcel round trip rebuilds it from
             * value, including in copies made with copy().
             */
            override val action: Action? = value

            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<ItemAction> = Creator()
            }

            public class Creator : Parcelable.Creator<ItemAction> {
                /**
                 * The important flag is checked with != 0, so a stream of 1 then 0 rebuilds false,
                 * 1 then 1 rebuilds true, and a lone 0 rebuilds null; the inner readInt runs only
                 * when the flag is nonzero. The action property is not read, because the
                 * constructor sets it from value.
                 */
                public override fun createFromParcel(parcel: Parcel): ItemAction {
                    // Reads the fields in the order written by writeToParcel
                    return ItemAction(
                        if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        parcel.readString(),
                        parcel.readParcelable<Action>(ItemAction::class.java.classLoader),
                    )
                }

                public override fun newArray(size: Int): Array<ItemAction?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Zero declares that the parcel holds no file descriptors.
             */
            public override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes type, rawValue, important, label and value in that order, which
             * createFromParcel reads back unchanged. With type LABEL, important null and label
             * "Seat", the stream starts 1, "LABEL", rawValue, 0, "Seat", then the Action. The
             * action property is never written.
             */
            public override fun writeToParcel(dest: Parcel, flags: Int) {
                type.let {
                    if (it == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeString(it.name)
                    }
                }
                dest.writeString(rawValue)
                important.let {
                    if (it == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(if (it) 1 else 0)
                    }
                }
                dest.writeString(label)
                // writeParcelable records the Action's class name before its fields, so the reader
                // can rebuild the exact subclass; a null value is written as a null marker and
                // comes back as null.
                dest.writeParcelable(value, flags)
            }

            /**
             * Specifies the action to perform on selection of an [ActionItem].
             *
             * Action subtypes use their own "type" discriminator key, separate from the item's
             * "data_type": "route" gives Route and "share" gives Share.
             */
            @Serializable
            @JsonClassDiscriminator("type")
            sealed class Action : Parcelable {
                /**
                 * Each subtype overrides meta with a narrower Meta subtype, which fixes the shape
                 * JSON decoding expects for that action's meta object and which creator the parcel
                 * code uses.
                 */
                abstract val text: String?

                abstract val meta: Meta?

                @Serializable
                @SerialName("copy")
                @Parcelize
                data class Copy(
                    override val text: String?,
                    override val meta: Meta.CopyMeta?,
                ) : Action()

                /**
                 * Has no SerialName, so kotlinx.serialization uses its fully qualified class name
                 * as its "type" value. Its meta is declared as the sealed base Meta, so decoding
                 * it has to choose a Meta subtype polymorphically.
                 */
                @Serializable
                @Parcelize
                data class EnableNotifications(
                    override val text: String?,
                    override val meta: Meta?,
                ) : Action()

                /**
                 * Faq and Link write their meta inline after a presence flag instead of with
                 * writeParcelable, so no class name is stored and the reader always builds an
                 * ActionMeta through its Parcelize-generated creator.
                 */
                @Serializable
                @SerialName("faq")
                data class Faq(
                    override val text: String?,
                    override val meta: Meta.ActionMeta?,
                ) : Action(), Parcelable {
                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Faq> = object : Parcelable.Creator<Faq> {
                            // Reads text, then the presence int: 0 gives a null meta, and any
                            // other value is followed by an ActionMeta's fields read straight from
                            // the stream.
                            override fun createFromParcel(parcel: Parcel): Faq =
                                Faq(
                                    text = parcel.readString(),
                                    meta = if (parcel.readInt() == 0) null else parcelableCreator<Meta.ActionMeta>().createFromParcel(parcel),
                                )

                            override fun newArray(size: Int): Array<Faq?> = arrayOfNulls(size)
                        }
                    }

                    override fun writeToParcel(
                        parcel: Parcel,
                        flags: Int,
                    ) {
                        parcel.writeString(text)
                        // Returning right after the 0 flag keeps a null meta to a single int,
                        // which is all the reader consumes in that case.
                        if (meta == null) {
                            parcel.writeInt(0)
                            return
                        }
                        parcel.writeInt(1)
                        // meta is a val, so the null check above lets it be used here without a
                        // null assertion.
                        meta.writeToParcel(parcel, flags)
                    }

                    override fun describeContents(): Int = 0
                }

                /**
                 * Uses the same parcel layout as Faq: text, a presence int, then the ActionMeta
                 * fields inline.
                 */
                @Serializable
                @SerialName("link")
                data class Link(
                    override val text: String?,
                    override val meta: Meta.ActionMeta?,
                ) : Action(), Parcelable {
                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Link> = object : Parcelable.Creator<Link> {
                            // Must stay in step with writeToParcel below: a 0 flag means no meta
                            // fields follow.
                            override fun createFromParcel(parcel: Parcel): Link =
                                Link(
                                    text = parcel.readString(),
                                    meta = if (parcel.readInt() == 0) null else parcelableCreator<Meta.ActionMeta>().createFromParcel(parcel),
                                )

                            override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
                        }
                    }

                    override fun writeToParcel(
                        parcel: Parcel,
                        flags: Int,
                    ) {
                        parcel.writeString(text)
                        if (meta == null) {
                            parcel.writeInt(0)
                            return
                        }
                        parcel.writeInt(1)
                        meta.writeToParcel(parcel, flags)
                    }

                    override fun describeContents(): Int = 0
                }

                /**
                 * Parcelize generates the parcel code from the two constructor properties. The
                 * SerialName annotations repeat the property names, so the JSON keys stay "text"
                 * and "meta".
                 */
                @Serializable
                @SerialName(value = "route")
                @Parcelize
                data class Route(
                    @SerialName(value = "text")
                    override val text: String?,
                    @SerialName(value = "meta")
                    override val meta: Meta.RouteMeta?,
                ) : Action(), Parcelable

                /**
                 * ShareMeta declares text and message as non-null without defaults, so a share
                 * action whose meta lacks either key fails to decode.
                 */
                @Serializable
                @Parcelize
                @SerialName(value = "share")
                data class Share(
                    @SerialName(value = "text")
                    override val text: String?,
                    @SerialName(value = "meta")
                    override val meta: Meta.ShareMeta?,
                ) : Action(), Parcelable

                /**
                 * Action carrying tracking metadata
                 */
                @Parcelize
                @Serializable
                @SerialName("track")
                data class Track(
                    override val text: String?,
                    override val meta: Meta.TrackingMeta?
                ) : Action(), Parcelable

                /**
                 * Action carrying webview metadata
                 */
                @Parcelize
                @Serializable
                @SerialName("webview")
                data class WebView(
                    override val text: String?,
                    override val meta: Meta.WebviewMeta
                ) : Action(), Parcelable

                /**
                 * Action that opens the venue commerce flow described by its meta's config.
                 */
                @Parcelize
                @Serializable
                @SerialName("cynetor")
                data class CyneTor(
                    override val text: String?,
                    override val meta: Meta.CyneTorMeta?
                ) : Action(), Parcelable

                /**
                 * Holds the button fields shared by every action meta. Meta has no
                 * JsonClassDiscriminator and its subclasses have no SerialName, so where it is
                 * decoded as the base type, as in EnableNotifications, the subtype is matched by
                 * fully qualified class name; the other actions name a concrete meta type and
                 * decode it directly.
                 */
                @Serializable
                sealed class Meta : Parcelable {
                    /**
                     * Each subclass gives buttonType a null default, while color and url are
                     * nullable but have no default.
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

                    /**
                     * JSON uses the lowercase SerialName such as "primary", while the hand-written
                     * parcel code stores the constant name such as PRIMARY.
                     */
                    @Serializable
                    enum class ButtonType {
                        @SerialName("primary")
                        PRIMARY,

                        @SerialName("light")
                        LIGHT,

                        @SerialName("auxiliary")
                        AUXILIARY,
                    }

                    /**
                     * Uses hand-written parcel code: a button type flag and name, then color, url
                     * and value as plain strings, any of which may be null.
                     */
                    @Serializable
                    data class CopyMeta(
                        @SerialName("button_type")
                        override val buttonType: ButtonType? = null,
                        override val color: String?,
                        override val url: String?,
                        val value: String?
                    ) : Meta(), Parcelable {

                        override fun writeToParcel(dest: Parcel, flags: Int) {
                            // A leading 0/1 flag marks whether the button type is present.
                            if (buttonType == null) {
                                dest.writeInt(0)
                            } else {
                                dest.writeInt(1)
                                dest.writeString(buttonType.name)
                            }
                            // No flags are needed for the three strings because writeString
                            // records null itself and readString returns it.
                            dest.writeString(color)
                            dest.writeString(url)
                            dest.writeString(value)
                        }

                        override fun describeContents(): Int = 0

                        class Creator : Parcelable.Creator<CopyMeta> {

                            override fun newArray(size: Int): Array<CopyMeta?> {
                                return arrayOfNulls(size)
                            }

                            /**
                             * The !! on the name runs only after a 1 flag, when writeToParcel
                             * always wrote a non-null name. A CopyMeta with buttonType LIGHT and
                             * all strings null round-trips as 1, "LIGHT", null, null, null.
                             */
                            override fun createFromParcel(parcel: Parcel): CopyMeta {
                                return CopyMeta(
                                    buttonType = if (parcel.readInt() == 0) null else ButtonType.valueOf(parcel.readString()!!),
                                    color = parcel.readString(),
                                    url = parcel.readString(),
                                    value = parcel.readString()
                                )
                            }

                        }

                        /**
                         * The single Creator instance serves every read of a CopyMeta.
                         */
                        companion object {
                            @JvmField
                            val CREATOR: Parcelable.Creator<CopyMeta> = Creator()
                        }
                    }

                    @Parcelize
                    @Serializable
                    data class RouteMeta(
                        @SerialName("button_type")
                        override val buttonType: ButtonType? = null,
                        override val color: String?,
                        override val url: String?,
                        val path: String?,
                    ) : Meta(), Parcelable

                    /**
                     * text and message are non-null, so the writer always emits strings for them
                     * and the reader's !! holds; buttonType, color and url may round-trip as null.
                     */
                    @Serializable
                    data class ShareMeta(
                        @SerialName("button_type")
                        override val buttonType: ButtonType? = null,
                        override val color: String?,
                        override val url: String?,
                        val text: String,
                        val message: String,
                    ) : Meta(), Parcelable {

                        override fun describeContents(): Int {
                            return 0
                        }

                        override fun writeToParcel(dest: Parcel, flags: Int) {
                            // The local copy lets .name be called below without a null assertion.
                            val buttonType = this.buttonType
                            if (buttonType == null) {
                                dest.writeInt(0)
                            } else {
                                dest.writeInt(1)
                                dest.writeString(buttonType.name)
                            }
                            dest.writeString(color)
                            dest.writeString(url)
                            dest.writeString(text)
                            dest.writeString(message)
                        }

                        class Creator : Parcelable.Creator<ShareMeta> {
                            /**
                             * Reads the button type flag and name, then color, url, text and
                             * message, matching the order writeToParcel used.
                             */
                            override fun createFromParcel(parcel: Parcel): ShareMeta {
                                return ShareMeta(
                                    if (parcel.readInt() == 0) null else ButtonType.valueOf(parcel.readString()!!),
                                    parcel.readString(),
                                    parcel.readString(),
                                    parcel.readString()!!,
                                    parcel.readString()!!,
                                )
                            }

                            override fun newArray(size: Int): Array<ShareMeta?> {
                                return arrayOfNulls(size)
                            }
                        }

                        companion object {
                            @JvmField
                            val CREATOR: Parcelable.Creator<ShareMeta> = Creator()
                        }
                    }

                    /**
                     * tracking_item is decoded through TrackingItem's own "type" key, and
                     * buttonType keeps the shared null default.
                     */
                    @Parcelize
                    @Serializable
                    data class TrackingMeta(
                        @SerialName("button_type")
                        override val buttonType: ButtonType? = null,
                        override val color: String?,
                        override val url: String?,
                        @SerialName("tracking_item")
                        val item: TrackingItem?
                    ) : Meta(), Parcelable

                    /**
                     * A JSON object with "type": "event", an id and a name decodes to
                     * EventTrackingItem; both fields are required and non-null.
                     */
                    @Serializable
                    @JsonClassDiscriminator("type")
                    sealed class TrackingItem : Parcelable {

                        @Serializable
                        @SerialName("event")
                        data class EventTrackingItem(val id: Long, val name: String) : TrackingItem() {

                            override fun describeContents(): Int = 0

                            /**
                             * Writes id as a long and name as a string; the CREATOR below reads
                             * them in the same order, and its !! on name relies on name never
                             * being written as null.
                             */
                            override fun writeToParcel(dest: Parcel, flags: Int) {
                                dest.writeLong(id)
                                dest.writeString(name)
                            }

                            companion object {
                                @JvmField val CREATOR: Parcelable.Creator<EventTrackingItem>
                                  = object : Parcelable.Creator<EventTrackingItem> {
                                    override fun createFromParcel(parcel: Parcel): EventTrackingItem = EventTrackingItem(
                                        id = parcel.readLong(),
                                        name = parcel.readString()!!
                                    )

                                    override fun newArray(size: Int): Array<EventTrackingItem?> = arrayOfNulls(size)
                                }
                            }
                        }
                    }

                    /**
                     * Both raw fields are private constructor properties, so callers read them
                     * through get_useAuthenticatedRedirect and get_target or through the
                     * defaulting properties below. Data-class equals, copy and JSON still use the
                     * raw nullable values.
                     */
                    @Serializable
                    public data class WebviewMeta(
                        @SerialName("button_type") override val buttonType: ButtonType? = null,
                        override val color: String?,
                        override val url: String?,
                        @SerialName("use_authenticated_redirect")
                        private val _useAuthenticatedRedirect: Boolean?,
                        @SerialName("target") private val _target: String?,
                    ) : Meta(), Parcelable {
                        public override fun describeContents(): Int {
                            return 0
                        }

                        /**
                         * Layout is a button type flag and name, color, url, a flag for the
                         * Boolean followed by its 0 or 1, then target. A true redirect with no
                         * button type and a null target writes 0, color, url, 1, 1, null.
                         */
                        public override fun writeToParcel(dest: Parcel, flags: Int) {
                            buttonType.let {
                                if (it == null) {
                                    dest.writeInt(0)
                                } else {
                                    dest.writeInt(1)
                                    dest.writeString(it.name)
                                }
                            }
                            dest.writeString(color)
                            dest.writeString(url)
                            _useAuthenticatedRedirect.let {
                                if (it == null) {
                                    dest.writeInt(0)
                                } else {
                                    dest.writeInt(1)
                                    dest.writeInt(if (it) 1 else 0)
                                }
                            }
                            dest.writeString(_target)
                        }

                        /**
                         * Return the raw values, which are null when the payload gave null.
                         */
                        public fun get_useAuthenticatedRedirect(): Boolean? {
                            return _useAuthenticatedRedirect
                        }

                        public fun get_target(): String? {
                            return _target
                        }

                        /**
                         * Treats a missing flag as false, so null and false look the same through
                         * this property; it is computed, so it is neither parceled nor compared in
                         * equals.
                         */
                        public val useAuthenticatedRedirect: Boolean
                            get() = _useAuthenticatedRedirect ?: false

                        /**
                         * Gives the target, or an empty string when it is null.
                         */
                        public val targetForAnalytics: String
                            get() = _target ?: ""

                        public companion object {
                            @JvmField
                            public val CREATOR: Parcelable.Creator<WebviewMeta> = Creator()
                        }

                        public class Creator : Parcelable.Creator<WebviewMeta> {
                            /**
                             * A flag of 1 followed by 0 rebuilds false, while a lone 0 rebuilds
                             * null, so get_useAuthenticatedRedirect returns the same value it had
                             * before writing.
                             */
                            public override fun createFromParcel(parcel: Parcel): WebviewMeta {
                                // Reads the fields in the order written by writeToParcel
                                return WebviewMeta(
                                    if (parcel.readInt() == 0) null else ButtonType.valueOf(parcel.readString()!!),
                                    parcel.readString(),
                                    parcel.readString(),
                                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                                    parcel.readString(),
                                )
                            }

                            public override fun newArray(size: Int): Array<WebviewMeta?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }

                    /**
                     * Carries the venue commerce config that a CyneTor action opens.
                     */
                    @Parcelize
                    @Serializable
                    data class CyneTorMeta(
                        @SerialName("button_type")
                        override val buttonType: ButtonType? = null,
                        override val color: String?,
                        override val url: String?,
                        @SerialName("cynetor_config")
                        val cyneTorConfig: CyneTorConfig?,
                    ) : Meta(), Parcelable
                }
            }
        }

        /**
         * Represents a generic item. Repeats the discriminator so nested subtypes are also picked
         * by "data_type"; a value of "string" decodes as ItemString.
         */
        @Serializable
        @JsonClassDiscriminator("data_type")
        sealed class ItemGeneric : Item() {

            /**
             * Represents a Carousel
             */
            @Serializable
            @SerialName("carousel")
            data class ItemCarousel(
                override val type: Type?,
                @SerialName("raw_value")
                override val rawValue: String?,
                override val important: Boolean? = null,
                val value: List<CarouselItem>,
            ) : ItemGeneric(), Parcelable {

                /**
                 * Picks the subtype from the carousel entry's own "type" key, so "featured_card"
                 * gives FeaturedCard. Unknown has no SerialName, so its "type" value is the
                 * object's fully qualified name.
                 */
                @Serializable
                @JsonClassDiscriminator("type")
                sealed class CarouselItem : Parcelable {

                    /**
                     * items defaults to an empty list, so a card without an "items" key decodes
                     * with none; every other field is nullable but has no default.
                     */
                    @Serializable
                    @SerialName("featured_card")
                    data class FeaturedCard(
                        @SerialName("action") val action: ItemAction.Action?,
                        @SerialName("banner") val banner: ItemImage?,
                        @SerialName("price_background_color") val priceBackgroundColor: String?,
                        @SerialName("price_description") val priceDescription: String?,
                        @SerialName("price_label") val priceLabel: String?,
                        @SerialName("price_label_color") val priceLabelColor: String?,
                        @SerialName("primary_title") val primaryTitle: String?,
                        @SerialName("promotional_title") val promotionalTitle: String?,
                        @SerialName("promotional_title_color") val promotionalTitleColor: String?,
                        @SerialName("secondary_title") val secondaryTitle: String?,
                        @SerialName("items") val items: List<Item> = emptyList()
                    ) : CarouselItem() {
                        override fun describeContents(): Int = 0

                        /**
                         * Layout is action via writeParcelable, a banner flag and its fields,
                         * eight strings in declaration order, then the items count and each item
                         * via writeParcelable. The Creator reads in exactly this order.
                         */
                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.writeParcelable(action, flags)
                            // Presence flag, then the banner's own fields
                            if (banner == null) {
                                parcel.writeInt(0)
                            } else {
                                parcel.writeInt(1)
                                // The banner is written inline without a class name; the reader
                                // rebuilds it with the ItemImage creator, which matches because
                                // ItemImage is a final data class.
                                banner.writeToParcel(parcel, flags)
                            }
                            parcel.writeString(priceBackgroundColor)
                            parcel.writeString(priceDescription)
                            parcel.writeString(priceLabel)
                            parcel.writeString(priceLabelColor)
                            parcel.writeString(primaryTitle)
                            parcel.writeString(promotionalTitle)
                            parcel.writeString(promotionalTitleColor)
                            parcel.writeString(secondaryTitle)
                            // The count comes first so the reader knows how many readParcelable
                            // calls to make; two items write 2 followed by two class-tagged
                            // parcelables.
                            parcel.writeInt(items.size)
                            items.forEach { item ->
                                parcel.writeParcelable(item, flags)
                            }
                        }

                        class Creator : Parcelable.Creator<FeaturedCard> {
                            @Suppress("UNCHECKED_CAST")
                            override fun createFromParcel(parcel: Parcel): FeaturedCard {
                                // The class loader lets readParcelable find the Action subclass
                                // whose name writeParcelable stored.
                                val action = parcel.readParcelable<ItemAction.Action>(FeaturedCard::class.java.classLoader)
                                val banner = if (parcel.readInt() == 0) null else parcelableCreator<ItemImage>().createFromParcel(parcel)
                                val priceBackgroundColor = parcel.readString()
                                val priceDescription = parcel.readString()
                                val priceLabel = parcel.readString()
                                val priceLabelColor = parcel.readString()
                                val primaryTitle = parcel.readString()
                                val promotionalTitle = parcel.readString()
                                val promotionalTitleColor = parcel.readString()
                                val secondaryTitle = parcel.readString()
                                val size = parcel.readInt()
                                // readParcelable gives nullable results, and the list is cast to
                                // List<Item> below; every element was written from a non-null
                                // List<Item>.
                                val items = ArrayList<Item?>(size)
                                // One readParcelable per counted element, each rebuilding the Item
                                // subtype named in the stream.
                                repeat(size) { items.add(parcel.readParcelable(FeaturedCard::class.java.classLoader)) }
                                return FeaturedCard(
                                    action,
                                    banner,
                                    priceBackgroundColor,
                                    priceDescription,
                                    priceLabel,
                                    priceLabelColor,
                                    primaryTitle,
                                    promotionalTitle,
                                    promotionalTitleColor,
                                    secondaryTitle,
                                    items as List<Item>,
                                )
                            }

                            override fun newArray(size: Int) = arrayOfNulls<FeaturedCard>(size)
                        }

                        companion object {
                            @JvmField
                            val CREATOR: Parcelable.Creator<FeaturedCard> = Creator()
                        }
                    }

                    /**
                     * As an object, every decoded or unparcelled Unknown is the same instance.
                     */
                    @Serializable
                    object Unknown : CarouselItem() {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Unknown> = Creator()

                        override fun describeContents(): Int = 0

                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            // Writes one int, which the Creator reads back; the two must stay
                            // paired or every later field in the parent parcel shifts.
                            parcel.writeInt(1)
                        }

                        class Creator : Parcelable.Creator<Unknown> {
                            /**
                             * The int is read only to advance the parcel position, and its value
                             * is ignored.
                             */
                            override fun createFromParcel(parcel: Parcel) = parcel.readInt().let { Unknown }
                            override fun newArray(size: Int) = arrayOfNulls<Unknown>(size)
                        }
                    }

                    /**
                     * FEATURED_CARD maps to "featured_card"; UNKNOWN has no SerialName, so its
                     * JSON value is its constant name.
                     */
                    @Serializable
                    enum class Type {
                        @SerialName("featured_card")
                        FEATURED_CARD,
                        UNKNOWN,
                    }
                }

                /**
                 * Nullable values get a presence int first: 0 means absent, 1 means a value
                 * follows. With type CAROUSEL, important null and two items, the stream is 1,
                 * "CAROUSEL", rawValue, 0, 2, then two parcelables.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // Type here resolves to GenericContent.Type, because CarouselItem.Type sits
                    // one level deeper and is not in scope without qualification.
                    val currentType = type
                    if (currentType == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeString(currentType.name)
                    }
                    parcel.writeString(rawValue)
                    val currentImportant = important
                    if (currentImportant == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (currentImportant) 1 else 0)
                    }
                    // Each carousel entry is written with its class name, so FeaturedCard and
                    // Unknown come back as the right subtype.
                    parcel.writeInt(value.size)
                    value.forEach { parcel.writeParcelable(it, flags) }
                }

                override fun describeContents(): Int = 0

                class Creator : Parcelable.Creator<ItemCarousel> {
                    @Suppress("UNCHECKED_CAST")
                    override fun createFromParcel(parcel: Parcel) = parcel.run {
                        // The 0 check on important short-circuits, so a null important consumes
                        // one int and a present one consumes two, matching what writeToParcel
                        // emitted.
                        val type = if (readInt() == 0) null else Type.valueOf(readString()!!)
                        val rawValue = readString()
                        val important = if (readInt() != 0) readInt() != 0 else null
                        val size = readInt()
                        val value = ArrayList<CarouselItem?>(size)
                        // Every element was written from a non-null list, which the unchecked cast
                        // below assumes.
                        repeat(size) { value.add(readParcelable(ItemCarousel::class.java.classLoader)) }
                        ItemCarousel(
                            type,
                            rawValue,
                            important,
                            value as List<CarouselItem>,
                        )
                    }

                    override fun newArray(size: Int) = arrayOfNulls<ItemCarousel>(size)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<ItemCarousel> = Creator()
                }
            }

            /**
             * value goes through UtcIso8601DateSerializer for JSON, and Parcelize generates the
             * parcel code.
             */
            @Parcelize
            @Serializable
            @SerialName("date")
            data class ItemDate(
                override val type: Type?,
                @SerialName("raw_value") override val rawValue: String?,
                override val important: Boolean?,
                val label: String?,

                @Serializable(with = UtcIso8601DateSerializer::class)
                val value: Date?,
            ) : ItemGeneric(), Parcelable

            /**
             * Has no SerialName, so its "data_type" value is the class's fully qualified name; it
             * carries only the three common fields.
             */
            @Serializable
            @Parcelize
            data class ItemDefault(
                override val type: Type?,
                @SerialName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
            ) : ItemGeneric()

            /**
             * A location item; chosen when "data_type" is "location".
             */
            @Serializable
            @SerialName("location")
            @Parcelize
            data class ItemLocation(
                override val type: Type?,
                @SerialName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
            ) : ItemGeneric()

            /**
             * An item that contains generic information about an event
             *
             * @property type of the row
             * @property rawValue raw value of the row
             * @property important if the row should be highlighted
             * @property value to represent the row item
             */
            @Serializable
            @SerialName("row")
            data class ItemRow(
                override val type: Type?,
                @SerialName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
                val value: RowData,
            ) : ItemGeneric(), Parcelable {

                public companion object {
                    @JvmField
                    public val CREATOR: Parcelable.Creator<ItemRow> = ItemRow.Creator()
                }

                class Creator : Parcelable.Creator<ItemRow> {
                    override fun newArray(size: Int): Array<ItemRow?> {
                        return arrayOfNulls(size)
                    }

                    // Each nullable value is preceded by an int flag; 0 means the value is absent.
                    override fun createFromParcel(parcel: Parcel): ItemRow {
                        // value is non-null, so no presence flag precedes it; its fields are read
                        // directly through the Parcelize-generated RowData creator, matching the
                        // inline write below.
                        return ItemRow(
                            type = if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                            rawValue = parcel.readString(),
                            important = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                            value = parcelableCreator<RowData>().createFromParcel(parcel),
                        )
                    }
                }

                override fun describeContents(): Int = 0

                /**
                 * With type ROW, rawValue null and important true, the stream is 1, "ROW", null,
                 * 1, 1, then RowData's own fields with no flag in front.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    if (type == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeString(type.name)
                    }
                    dest.writeString(rawValue)
                    if (important == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(if (important) 1 else 0)
                    }
                    value.writeToParcel(dest, flags)
                }

                /**
                 * Row item the display information about an event. primary_title has no default
                 * and is non-null, so a row without it fails to decode. secondary_title may be
                 * absent or null.
                 *
                 * @property primaryTitle primary title to be displayed
                 */
                @Serializable
                @Parcelize
                data class RowData(
                    val action: ItemAction.Action?,
                    val image: ItemImage.Image?,

                    @SerialName("primary_title")
                    val primaryTitle: List<Title>,

                    @SerialName("secondary_title")
                    val secondaryTitle: List<Title>?,

                    @SerialName("secondary_action")
                    val secondaryAction: SecondaryAction?,
                ) : Parcelable {

                    /**
                     * A JSON object with "type": "track_button" decodes to TrackAction, whose
                     * action is read from the "value" key.
                     */
                    @Serializable
                    @JsonClassDiscriminator("type")
                    sealed class SecondaryAction : Parcelable {
                        abstract val action: ItemAction.Action?

                        @Serializable
                        @SerialName("track_button")
                        @Parcelize
                        data class TrackAction(
                            @SerialName("value")
                            override val action: ItemAction.Action?
                        ) : SecondaryAction(), Parcelable
                    }

                    /**
                     * Every field defaults to null, so an empty JSON object decodes to a Title
                     * with nothing set. Inside Title, Date names the nested Title.Date rather than
                     * java.util.Date, because a nested class takes precedence over the import.
                     */
                    @Serializable
                    public data class Title(
                        public val text: String? = null,
                        public val color: ColorHex? = null,
                        public val money: Money? = null,
                        public val date: Date? = null,
                    ) : Parcelable {

                        public companion object {
                            @JvmField
                            public val CREATOR: Parcelable.Creator<RowData.Title> = Title.Creator()
                        }

                        class Creator : Parcelable.Creator<RowData.Title> {
                            override fun newArray(size: Int): Array<RowData.Title?> {
                                return arrayOfNulls(size)
                            }

                            // Each nullable value is preceded by an int flag; 0 means the value is absent.
                            override fun createFromParcel(parcel: Parcel): RowData.Title {
                                // color and money are tested with == 0 and date with != 0; either
                                // way, a 1 flag is followed by that value's fields and a 0 flag by
                                // nothing.
                                return RowData.Title(
                                    text = parcel.readString(),
                                    color = if (parcel.readInt() == 0) null else parcelableCreator<ColorHex>().createFromParcel(parcel),
                                    money = if (parcel.readInt() == 0) null else parcelableCreator<Money>().createFromParcel(parcel),
                                    date = if (parcel.readInt() != 0) Date.CREATOR.createFromParcel(parcel) else null,
                                )
                            }
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        /**
                         * Writes text, then for each of color, money and date a 1 or 0 flag and,
                         * when 1, the value's fields inline. A Title with only money set writes
                         * text, 0, 1, the money fields, 0.
                         */
                        override fun writeToParcel(dest: Parcel, flags: Int) {
                            dest.writeString(text)
                            dest.writeInt(color?.let { 1 } ?: 0)
                            color?.writeToParcel(dest, flags)
                            dest.writeInt(money?.let { 1 } ?: 0)
                            money?.writeToParcel(dest, flags)
                            dest.writeInt(date?.let { 1 } ?: 0)
                            date?.writeToParcel(dest, flags)
                        }

                        @Parcelize
                        @Serializable
                        public data class Money(
                            // BigDecimal has no built-in serializer, so it is resolved from the context
                            @Contextual
                            public val value: BigDecimal,
                            @SerialName("currency_code")
                            public val currencyCode: String,
                        ) : Parcelable

                        /**
                         * java.util.Date is written out in full because, inside this class, Date
                         * names the class itself. The value uses LocalDateSerializer for JSON and
                         * Java serialization in the parcel.
                         */
                        @Serializable
                        public data class Date(
                            @Serializable(LocalDateSerializer::class)
                            public val value: java.util.Date,
                            public val format: String,
                        ) : Parcelable {
                            public companion object {
                                @JvmField
                                public val CREATOR: Parcelable.Creator<RowData.Title.Date> = Date.Creator()
                            }

                            class Creator : Parcelable.Creator<RowData.Title.Date> {
                                override fun newArray(size: Int): Array<RowData.Title.Date?> {
                                    return arrayOfNulls(size)
                                }

                                /**
                                 * readSerializable returns an Object that is cast back to
                                 * java.util.Date, and the !! on format relies on writeToParcel
                                 * always writing a non-null string.
                                 */
                                override fun createFromParcel(parcel: Parcel): RowData.Title.Date {
                                    return RowData.Title.Date(
                                        value = parcel.readSerializable() as java.util.Date,
                                        format = parcel.readString()!!,
                                    )
                                }
                            }

                            override fun describeContents(): Int {
                                return 0
                            }

                            override fun writeToParcel(dest: Parcel, flags: Int) {
                                // writeSerializable stores the Date with Java serialization, so
                                // the reader must call readSerializable at the same position.
                                dest.writeSerializable(value)
                                dest.writeString(format)
                            }
                        }
                    }
                }
            }

            /**
             * A content item carrying an optional label and value as plain strings.
             */
            @Serializable
            @SerialName("string")
            @Parcelize
            data class ItemString(
                override val type: Type?,
                @SerialName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
                val label: String?,
                val value: String?
            ) : ItemGeneric()

            /**
             * Parcelize generates the parcel code; value is a nullable list of TicketMeta, and
             * "ticket_meta" is the data_type value that selects this class.
             */
            @Serializable
            @SerialName("ticket_meta")
            @Parcelize
            data class ItemTicketMeta(
                override val type: Type?,
                @SerialName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
                val label: String?,
                val value: List<TicketMeta>?,
            ) : ItemGeneric(), Parcelable
        }

        /**
         * Parcelize writes only the constructor properties, so action, computed from value, is
         * neither parceled nor part of equals. FeaturedCard writes this class inline and reads it
         * back through its generated creator.
         */
        @Serializable
        @SerialName("image")
        @Parcelize
        data class ItemImage(
            override val type: Type?,
            @SerialName("raw_value")
            override val rawValue: String?,
            override val important: Boolean?,
            val value: Image?,
        ) : Item(), ActionItem {

            /**
             * Computed on every access from the image, so an ItemImage with no image, or whose
             * image has no action, yields null.
             */
            override val action: ItemAction.Action? get() = value?.action

            /**
             * mask defaults to null, so JSON may omit it; "circle" and "rounded_rectangle" select
             * a Mask.
             */
            @Serializable
            @Parcelize
            data class Image(
                @SerialName("accessibility_text")
                val accessibilityText: String?,
                val url: String?,
                val action: ItemAction.Action?,
                val mask: Mask? = null
            ) : Parcelable {

                @Serializable
                enum class Mask {
                    @SerialName("circle")
                    CIRCLE,

                    @SerialName("rounded_rectangle")
                    ROUNDED_RECTANGLE
                }
            }
        }

        /**
         * Inside this class a bare Type names the nested line-item enum, so the item's own type is
         * spelled GenericContent.Type, both in the property and in the Creator.
         */
        @Serializable
        @SerialName("line_items")
        data class ItemLineItems(
            override val type: GenericContent.Type?,
            @SerialName("raw_value")
            override val rawValue: String?,
            override val important: Boolean?,

            val label: String?,
            val value: List<LineItem>?,
        ) : Item(), Parcelable {

            /**
             * serializedName holds the same string as each constant's SerialName, while the parcel
             * code stores the constant name.
             */
            @Serializable
            public enum class Type(public val serializedName: String) {
                @SerialName(value = "line_item")
                LINE_ITEM("line_item"),

                @SerialName(value = "total")
                TOTAL("total"),
            }

            /**
             * type here is the nested line-item Type. Parcel layout is a type flag and name,
             * label, then a value flag and the CurrencyValue fields inline.
             */
            @Serializable
            data class LineItem(
                val type: Type?,
                val label: String?,
                val value: CurrencyValue?,
            ) : Parcelable {

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    if (type != null) {
                        parcel.writeInt(1)
                        parcel.writeString(type.name)
                    } else {
                        parcel.writeInt(0)
                    }
                    parcel.writeString(label)
                    if (value != null) {
                        parcel.writeInt(1)
                        // CurrencyValue is written inline without a class name, and the Creator
                        // reads it back with the CurrencyValue creator found by parcelableCreator.
                        value.writeToParcel(parcel, flags)
                    } else {
                        parcel.writeInt(0)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                class Creator : Parcelable.Creator<LineItem> {
                    /**
                     * Flags are tested with == 0, so any nonzero flag is treated as present, which
                     * matches the 1 that writeToParcel emits.
                     */
                    override fun createFromParcel(source: Parcel): LineItem {
                        return LineItem(
                            if (source.readInt() == 0) {
                                null
                            } else {
                                Type.valueOf(source.readString()!!)
                            },
                            source.readString(),
                            if (source.readInt() == 0) {
                                null
                            } else {
                                parcelableCreator<CurrencyValue>().createFromParcel(source)
                            }
                        )
                    }

                    override fun newArray(size: Int): Array<LineItem?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<LineItem> = Creator()
                }
            }

            /**
             * A null list writes only 0, while a list writes 1, its size and then each LineItem
             * inline. Two items give 1, 2 followed by both items' fields, and an empty list gives
             * 1, 0, which the Creator keeps distinct from null.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (type != null) {
                    parcel.writeInt(1)
                    parcel.writeString(type.name)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(rawValue)
                if (important != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(if (important) 1 else 0)
                } else {
                    parcel.writeInt(0)
                }
                parcel.writeString(label)
                if (value != null) {
                    parcel.writeInt(1)
                    // element count precedes the items
                    parcel.writeInt(value.size)
                    value.forEach { part ->
                        part.writeToParcel(parcel, flags)
                    }
                } else {
                    parcel.writeInt(0)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<ItemLineItems> {
                // Reads mirror writeToParcel: type flag and name, rawValue, important flag and
                // value, label, then the list flag, count and items.
                override fun createFromParcel(source: Parcel): ItemLineItems {
                    // List(size) calls the LineItem creator once per element, in order, so items
                    // return in the order they were written.
                    return ItemLineItems(
                        if (source.readInt() == 0) null else GenericContent.Type.valueOf(source.readString()!!),
                        source.readString(),
                        if (source.readInt() != 0) source.readInt() != 0 else null,
                        source.readString(),
                        if (source.readInt() == 0) null else List(source.readInt()) { LineItem.CREATOR.createFromParcel(source) },
                    )
                }

                override fun newArray(size: Int): Array<ItemLineItems?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ItemLineItems> = Creator()
            }
        }

        /**
         * Holds only ItemRow elements; "list" is the data_type value that selects it, and
         * Parcelize generates the code that writes the rows.
         */
        @Serializable
        @SerialName(value = "list")
        @Parcelize
        public data class ItemList(
            override val type: GenericContent.Type?,
            @SerialName(value = "raw_value")
            override val rawValue: String?,
            override val important: Boolean?,
            public val items: List<ItemGeneric.ItemRow>,
        ) : Item(), Parcelable
    }

}
