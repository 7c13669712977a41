/*
 * Models an ingestion entry of the My Tickets content feed as a serializable, parcelable data
 * class that extends MyTicketsBuzzfeedContent. Its Data payload nests display info, an ingestion
 * id, a processing status and optional actions, each parcelable so the whole object can be put in
 * a Bundle.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.model.rally.TitleMetadata
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "ingestion" identifies this subclass when MyTicketsBuzzfeedContent is serialized
 * polymorphically.
 */
@SerialName("ingestion")
@Serializable
@Parcelize
data class MyTicketsBuzzfeedContentIngestion(
    override val id: String,
    override var localMetadata: LocalMetadata?,
    override val meta: MetaDefault?,
    var data: Data,
    @SerialName("style_type")
    override val rawStyleType: String? = null,
) : MyTicketsBuzzfeedContent() {

    @Serializable
    @Parcelize
    data class Data(
        @SerialName("display_info")
        val displayInfo: DisplayInfo,
        @SerialName("ingestion_id")
        @Serializable(with = StringAsNumberSerializer::class)
        val ingestionId: String?,
        val status: Status?,
        val actions: List<Action>?,
    ) : Parcelable {

        @Serializable
        enum class Status(val serializedName: String) {
            @SerialName("pending")
            PENDING("pending"),

            @SerialName("processing")
            PROCESSING("processing"),

            @SerialName("success")
            SUCCESS("success"),

            @SerialName("failed")
            FAILED("failed")
        }

        @Serializable
        @Parcelize
        data class Action(
            val meta: Meta?,
            val type: Type?,
        ) : Parcelable {
            @Serializable
            @Parcelize
            data class Meta(
                val url: String?,
            ) : Parcelable

            @Serializable
            enum class Type(val serializedName: String) {
                @SerialName("dismiss")
                DISMISS("dismiss"),
            }
        }

        @Serializable
        @Parcelize
        data class DisplayInfo(
            @SerialName("file_name")
            val fileName: String?,
            val title: TitleMetadata?,
        ) : Parcelable
    }
}
