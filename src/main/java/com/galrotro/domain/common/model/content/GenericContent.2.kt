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

        sealed interface ActionItem {
            val action: ItemAction.Action?
        }

        @Serializable
        @Parcelize
        data class ItemAction(
            val type: Type?,
            val rawValue: String?,
            val important: Boolean?,
            val label: String?,
            val value: Action?
        ) : Item(), ActionItem {
            /**
             * Set from value when the object is built; it is outside the primary constructor, so
             * data-class equals and hashCode ignore it.
             */
            override val action: Action? = value

            @Serializable
            @JsonClassDiscriminator("type")
            sealed class Action : Parcelable {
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
                 * No SerialName here, so its "type" value is the fully qualified class name,
                 * unlike "copy".
                 */
                @Serializable
                @Parcelize
                data class EnableNotifications(
                    override val text: String?,
                    override val meta: Meta?,
                ) : Action()
            }
        }

    }
}
