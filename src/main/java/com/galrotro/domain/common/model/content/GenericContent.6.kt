package com.galrotro.domain.common.model.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

object GenericContent {

    @Serializable
    @JsonClassDiscriminator("data_type")
    sealed class Item : Parcelable {

        @Parcelize
        @Serializable
        data class ItemAction(
            private val type: Type?,
            private val rawValue: String?,
            private val important: Boolean?,
            private val label: String?,
            val value: Action?,
        ) : Item(), ActionItem, Parcelable {

            /**
             * Set once from value, so it always matches it; Parcelize rebuilds through the
             * constructor, keeping both in step.
             */
            override val action: Action? = value

            enum class Type {
                BUTTON_LINK, APPLE_PAY
            }

            @Serializable
            @JsonClassDiscriminator("type")
            sealed class Action : Parcelable {

                @Serializable
                sealed class Meta : Parcelable {

                    @Parcelize
                    @Serializable
                    data class RouteMeta(
                        @SerialName("button_type")
                        override val buttonType: ButtonType? = null,
                        override val color: String?,
                        override val url: String?,
                        val path: String?,
                    ) : Meta(), Parcelable

                    @Serializable
                    enum class ButtonType {
                        FILLED,
                        FILLED_ALT,
                        TEXT,
                    }

                    abstract val buttonType: ButtonType?
                    abstract val color: String?
                    abstract val url: String?
                }
            }
        }

        interface ActionItem {
            val action: ItemAction.Action?
        }

        companion object
    }
}
