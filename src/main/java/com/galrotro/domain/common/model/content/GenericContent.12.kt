@file:OptIn(ExperimentalSerializationApi::class)

package com.galrotro.domain.common.model.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

object GenericContent {

    /**
     * a sealed class representing
     * a single content item
     */
    @Serializable
    @JsonClassDiscriminator("data_type")
    sealed class Item : Parcelable {

        /**
         * An item that carries an action
         */
        interface ActionItem {
            /**
             * Lets callers read an action from any item that has one, whatever its concrete type.
             */
            val action: ItemAction.Action
        }

        /**
         * Represents an item with an associated Action
         */
        @Parcelize
        @Serializable
        data class ItemAction(
            val type: Type?,
            val rawValue: String?,
            val important: Boolean?,
            val label: String?,
            val value: Action
        ) : Item(), ActionItem, Parcelable {

            /**
             * Parcelize writes only constructor properties, so this field is not parcelled itself
             * and is set again from value whenever an ItemAction is built.
             */
            override val action: Action = value

            /**
             * represents an action of an item
             */
            @Serializable
            @JsonClassDiscriminator("type")
            sealed class Action : Parcelable {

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
            }
        }

        /**
         * Represents a generic item
         */
        @Serializable
        @JsonClassDiscriminator("data_type")
        sealed class ItemGeneric : Item() {

            /**
             * Represents a Carousel
             */
            @Parcelize
            @Serializable
            data class ItemCarousel(
                val type: Type,
                val rawValue: String?,
                val important: Boolean?,
                val value: List<CarouselItem>
            ) : ItemGeneric(), Parcelable
        }
    }
}
