/*
 * Models a notice item in a ticket feed, with a description and a two-part title, decodable from
 * JSON and parcelable between Android components.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under polymorphic serialization, "notice" is the type name written and matched for this
 * subclass.
 */
@SerialName("notice")
@Serializable
@Parcelize
data class MyTicketsBuzzfeedContentNotice(
    override val id: String,
    override var localMetadata: MyTicketsBuzzfeedContent.LocalMetadata?,
    override val meta: MyTicketsBuzzfeedContent.MetaDefault?,
    val data: Data,
    @SerialName("style_type")
    override val rawStyleType: String? = null,
) : MyTicketsBuzzfeedContent() {

    @Serializable
    @Parcelize
    data class Data(
        val description: String,
        val title: Title,
    ) : Parcelable {

        /**
         * Both title parts are required, so decoding fails if either is missing.
         */
        @Serializable
        @Parcelize
        data class Title(
            val primary: String,
            val secondary: String,
        ) : Parcelable
    }
}
