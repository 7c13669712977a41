package com.galrotro.domain.common.model.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Parcelize
@Serializable
data class WidgetsResponse(
    val widgets: List<Widget>
) : Parcelable {

    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {

        @Parcelize
        @Serializable
        @SerialName("action_buttons")
        data class ActionButtons(
            @SerialName("configuration_id")
            val configurationId: Int?,
            @SerialName("configuration_name")
            val configurationName: String?
        ) : Widget(), Parcelable {

            val buttons = mutableListOf<ActionButton>()

            @Parcelize
            @Serializable
            data class ActionButton(
                val type: String,
                val value: Data
            ) : Parcelable {

                // If "use_authenticated_redirect" is missing from the JSON, it decodes as false.
                // Icon and fab type are read through their own serializers.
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
                ) : Parcelable
            }
        }
    }
}
