/*
 * Holds one trending entry as serializable, parcelable data: a two-part title, a trend with rank,
 * style and text, and an action that refers to a performer or an event. The nested types only hold
 * values, and the SerialName annotations map JSON keys onto them.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class TrendingItemData(
    val title: Title,
    val trend: Trend,
    val action: Action,
) : Parcelable {
    @Serializable
    @Parcelize
    data class Title(
        @SerialName("primary")
        val textPrimary: String?,
        @SerialName("secondary")
        val textSecondary: String?,
    ) : Parcelable

    @Serializable
    @Parcelize
    data class Trend(
        val rank: String?,
        val style: Style,
        val text: String?,
    ) : Parcelable {

        @Serializable
        enum class Style {
            @SerialName("positive") POSITIVE,
            @SerialName("negative") NEGATIVE,
            @SerialName("neutral") NEUTRAL,
            @SerialName("none") NONE,
            @SerialName("new") NEW
        }
    }

    @Serializable
    @Parcelize
    data class Action(
        val performer: Performer?,
        val event: Event?,
    ) : Parcelable
}
