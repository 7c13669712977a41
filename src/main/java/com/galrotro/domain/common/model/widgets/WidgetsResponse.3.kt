package com.galrotro.domain.common.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.NullOnFailureSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
public data class WidgetsResponse(
    @SerialName(value = "widgets")
    public val widgets: List<Widget>,

    @SerialName(value = "meta")
    public val meta: Meta? = null,

    public val eventId: String = "",

    @SerialName(value = "webview")
    public val webviewShared: WebviewShared? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in the same order createFromParcel reads them, so reordering one side
     * without the other corrupts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(widgets.size)
        // writeParcelable records each widget's class name, which lets the reader pick the right
        // Widget subclass through the class loader.
        widgets.forEach { dest.writeParcelable(it, flags) }
        // A 0/1 presence flag comes before each nullable object; the reader checks it before
        // calling that object's CREATOR.
        dest.writeInt(if (meta == null) 0 else 1)
        meta?.writeToParcel(dest, flags)
        dest.writeString(eventId)
        dest.writeInt(if (webviewShared == null) 0 else 1)
        webviewShared?.writeToParcel(dest, flags)
    }

    public companion object CREATOR : Parcelable.Creator<WidgetsResponse> {
        override fun createFromParcel(parcel: Parcel): WidgetsResponse {
            val count = parcel.readInt()
            val widgets = ArrayList<Widget?>(count)
            for (i in 0 until count) {
                // readParcelable can yield null, and the unchecked cast below keeps such nulls in
                // the list.
                widgets.add(parcel.readParcelable(WidgetsResponse::class.java.classLoader))
            }
            val meta = if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel)
            val eventId = parcel.readString()
            val webviewShared = if (parcel.readInt() != 0) WebviewShared.CREATOR.createFromParcel(parcel) else null
            // eventId is always written as a non-null string, so requireNotNull only fails on a
            // mismatched parcel.
            @Suppress("UNCHECKED_CAST")
            return WidgetsResponse(widgets as List<Widget>, meta, requireNotNull(eventId), webviewShared)
        }

        override fun newArray(size: Int): Array<WidgetsResponse?> {
            return arrayOfNulls(size)
        }
    }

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

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(skeletonHtml)
            dest.writeString(stylesHtml)
            dest.writeString(scriptHtml)
            dest.writeString(version)
        }

        /**
         * Replacements run in sequence and hit every occurrence, so a placeholder inside
         * stylesHtml or contentHtml is also replaced by a later step.
         */
        public fun document(contentHtml: String): String =
            skeletonHtml
                .replace(WebviewShared.PLACEHOLDER_STYLES, stylesHtml)
                .replace(WebviewShared.PLACEHOLDER_CONTENT, contentHtml)
                .replace(WebviewShared.PLACEHOLDER_SCRIPT, scriptHtml)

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

            public const val PLACEHOLDER_STYLES: String = "{styles_html}"
            public const val PLACEHOLDER_CONTENT: String = "{content_html}"
            public const val PLACEHOLDER_SCRIPT: String = "{script_html}"
        }

        public object NullOnFailure : NullOnFailureSerializer<WebviewShared>(WebviewShared.serializer())
    }

    /**
     * The "widget_type" JSON value chooses the subclass, e.g. "action_buttons" maps to
     * ActionButtons.
     */
    @Serializable
    @JsonClassDiscriminator(discriminator = "widget_type")
    public sealed class Widget : Parcelable {

        public abstract val id: String

        public abstract val version: String

        public abstract val configurationId: Int?

        public abstract val configurationName: String?

        public abstract fun validate(): Boolean

        /**
         * Each subclass must provide equals and hashCode; data classes generate them.
         */
        abstract override fun equals(other: Any?): Boolean

        abstract override fun hashCode(): Int

        @Serializable
        @SerialName(value = "action_buttons")
        public data class ActionButtons(
            override val id: String,

            override val version: String,

            override val configurationId: Int?,

            override val configurationName: String?,

            val items: List<ActionButton>
        ) : Widget() {

            /**
             * Only the exact string "1.0" passes; "1" or "1.00" do not.
             */
            override fun validate(): Boolean = version == "1.0"

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(version)
                // configurationId gets a presence flag, and its value is written only when it is
                // non-null.
                dest.writeInt(if (configurationId == null) 0 else 1)
                if (configurationId != null) dest.writeInt(configurationId)
                dest.writeString(configurationName)
                dest.writeInt(items.size)
                // Items are written without a class name, so the reader rebuilds them directly
                // with ActionButton.createFromParcel.
                items.forEach { it.writeToParcel(dest, flags) }
            }

            public companion object CREATOR : Parcelable.Creator<ActionButtons> {
                override fun createFromParcel(parcel: Parcel): ActionButtons {
                    return ActionButtons(
                        id = requireNotNull(parcel.readString()),
                        version = requireNotNull(parcel.readString()),
                        configurationId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        configurationName = parcel.readString(),
                        items =
                            List(parcel.readInt()) {
                                ActionButton.createFromParcel(
                                    parcel
                                )
                            },
                    )
                }

                override fun newArray(size: Int): Array<ActionButtons?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
