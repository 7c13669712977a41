package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * meta and version have no defaults, so under default Json settings their keys must be present,
 * though they may be null.
 */
@Serializable
@Parcelize
public class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    val version: String?,
) : Parcelable {
    // Polymorphic widget; the concrete type is chosen by the "widget_type" field.
    @Serializable
    @JsonClassDiscriminator(discriminator = "widget_type")
    public sealed class Widget : Parcelable {
        @Serializable
        @Parcelize
        public class ActionButtons(
            private val configurationId: Int?,
            private val configurationName: String?,
        ) : Widget() {

            @Serializable
            @Parcelize
            public data class ActionButton(
                val type: String,
                val dataType: String,
                val value: Data,
            ) : Parcelable {
                /**
                 * Every field except useAuthenticatedRedirect has no default, so its key is
                 * required. useAuthenticatedRedirect becomes false when its key is absent.
                 */
                @Serializable
                @Parcelize
                public data class Data(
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
                    @Serializable
                    @Parcelize
                    @Suppress("EnumNaming")
                    public enum class UiCategory(public val serializedName: String) : Parcelable {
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

    }
}
