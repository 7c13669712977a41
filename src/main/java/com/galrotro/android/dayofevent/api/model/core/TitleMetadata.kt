package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TitleMetadata(
    val primary: String?,
    @SerializedName("secondary") val secondary: String?,
    @SerializedName("secondary_prefix") val secondaryPrefix: String?
) : Parcelable {

    val secondaryWithPrefix: String?
        get() {
            // A null or empty prefix, or a null secondary, returns secondary as is. Otherwise one
            // space joins them, so "vs" and "Team" give "vs Team".
            return if (secondaryPrefix.isNullOrEmpty() || secondary == null) secondary
            else "$secondaryPrefix $secondary"
        }
}
