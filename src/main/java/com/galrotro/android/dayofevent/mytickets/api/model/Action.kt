/*
 * Models an action whose text, link, kind and icon may each be null, for kotlinx serialization and
 * Android parceling.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Action(
    val text: String?,
    val url: String?,
    val type: Type?,
    val icon: String?,
) : Parcelable {

    /**
     * Encoded data uses on_affirmative and on_dismiss, not the constant names, for the two kinds.
     */
    @Serializable
    enum class Type {
        @SerialName(value = "on_affirmative")
        AFFIRMATIVE,

        @SerialName(value = "on_dismiss")
        DISMISS,
    }
}
