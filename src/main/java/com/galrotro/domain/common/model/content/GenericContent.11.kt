package com.galrotro.domain.common.model.content

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

object GenericContent {

    /**
     * Subclasses are picked from the JSON "data_type" field, not the default "type" key.
     */
    @Parcelize
    @Serializable
    @JsonClassDiscriminator(discriminator = "data_type")
    sealed class Item : Parcelable {

        sealed interface ActionItem {
            val action: ItemAction.Action?
        }

        @Parcelize
        @Serializable
        data class ItemAction(
            @SerialName(value = "type")
            val type: Type?,
            @SerialName(value = "value")
            val rawValue: String?,
            @SerialName(value = "is_important")
            val important: Boolean?,
            @SerialName(value = "text")
            val label: String?,
            val value: Action?,
        ) : Item(), ActionItem, Parcelable {

            /**
             * Parcelize only writes constructor properties, so this is rebuilt from value after
             * unparceling and always equals it.
             */
            @IgnoredOnParcel
            override val action: Action? = value

            /**
             * The "type" field picks the subclass: "route" gives Route and "share" gives Share.
             */
            @Serializable
            @JsonClassDiscriminator(discriminator = "type")
            sealed class Action : Parcelable {
                /**
                 * Each subclass narrows this to its own Meta subtype, so callers need a cast only
                 * when holding the base type.
                 */
                abstract val meta: Meta?

                abstract val text: String?

                @Serializable
                @SerialName(value = "route")
                @Parcelize
                data class Route(
                    @SerialName(value = "text")
                    override val text: String?,
                    @SerialName(value = "meta")
                    override val meta: Meta.RouteMeta?,
                ) : Action(), Parcelable

                @Serializable
                @Parcelize
                @SerialName(value = "share")
                data class Share(
                    @SerialName(value = "text")
                    override val text: String?,
                    @SerialName(value = "meta")
                    override val meta: Meta.ShareMeta?,
                ) : Action(), Parcelable
            }
        }
    }
}
