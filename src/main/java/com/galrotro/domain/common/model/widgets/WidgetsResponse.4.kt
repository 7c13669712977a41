package com.galrotro.domain.common.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Parcelize
@Serializable
public data class WidgetsResponse(
    private val widgets: List<Widget>,
    private val meta: Meta?,
    @SerialName("event_id")
    public val eventId: String?,
    @SerialName("webview")
    public val webviewShared: WebviewShared?
) : Parcelable {

    // Polymorphic widget; the concrete subtype is picked by the "widget_type" field.
    @Serializable
    @JsonClassDiscriminator("widget_type")
    public sealed class Widget : Parcelable {

        /**
         * Every subtype must supply an id and a version. The configuration name may be null.
         */
        public abstract fun getId(): String

        public abstract fun getVersion(): String

        public abstract fun getConfigurationName(): String?

        public abstract fun validate(): Boolean

        /**
         * The "action_buttons" value of "widget_type" selects this subtype when decoding.
         */
        @Serializable
        @Parcelize
        @SerialName("action_buttons")
        public data class ActionButtons(
            private val id: String,
            private val version: String,
            @SerialName("configuration_id")
            private val configurationId: Int?,
            @SerialName("configuration_name")
            private val configurationName: String?,
            private val items: List<ActionButton>
        ) : Widget() {

            public override fun getId(): String = id

            public override fun getVersion(): String = version

            public override fun getConfigurationName(): String? = configurationName

            public fun getItems(): List<ActionButton> = items

            override fun validate(): Boolean {
                // A widget with no buttons fails validation. Each button must also pass
                // hasNoAccidentalNulls.
                return items.isNotEmpty() && items.hasNoAccidentalNulls()
            }

            @Serializable
            @Parcelize
            public data class ActionButton(
                private val type: String,
                @SerialName("data_type")
                private val dataType: String,
                private val value: Data
            ) : Parcelable {

                public fun getType(): String = type

                public fun getDataType(): String = dataType

                public fun getValue(): Data = value

                /**
                 * Only useAuthenticatedRedirect has a default, so it becomes false when the key is
                 * absent. With default Json settings, the nullable fields without defaults
                 * (configurationId, configurationName, icon, fabType) must still appear, even if
                 * as null.
                 */
                @Serializable
                @Parcelize
                public data class Data(
                    @SerialName("configuration_id")
                    private val configurationId: Int?,
                    @SerialName("configuration_name")
                    private val configurationName: String?,
                    private val title: String,
                    private val url: String,
                    @SerialName("text_color")
                    private val textColor: String,
                    @SerialName("background_color")
                    private val backgroundColor: String,
                    @SerialName("ui_category")
                    private val uiCategory: UiCategory,
                    @SerialName("use_authenticated_redirect")
                    private val useAuthenticatedRedirect: Boolean = false,
                    private val icon: RallyIcon?,
                    @SerialName("fab_type")
                    private val fabType: FabType?
                ) : Parcelable
            }
        }
    }

    /**
     * A missing "currency" key fails decoding of the enclosing response.
     */
    @Serializable
    @Parcelize
    public data class Meta(
        private val currency: String
    ) : Parcelable

    /**
     * Both lists are non-null and have no default, so each key must be present. An empty list
     * decodes fine.
     */
    @Serializable
    @Parcelize
    public data class WebviewShared(
        @SerialName("cookies_to_persist")
        private val cookiesToPersist: List<String>,
        private val features: List<String>
    ) : Parcelable

}
