/*
 * Describes a suggested remediation mapped from JSON, with snake_case keys renamed through
 * SerializedName.
 */
package com.galrotro.maps.model.listing

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The method and presale list title are private, so no code shown here reads them.
 */
@Parcelize
@Keep
data class ListingSuggestedRemediation(
    @SerializedName("image_url") val imageUrl: String?,
    @JvmField val title: String?,
    @JvmField val body: String?,
    @SerializedName("method") private val _method: String,
    @SerializedName("presale_list_title") private val presaleListTitle: String?,
    @SerializedName("skip_remediation_text") val skipRemediationText: String?,
    @JvmField val presales: List<Presale>
) : Parcelable {
    /**
     * Fills the nullable fields with null, the method with an empty string and presales with an
     * empty list.
     */
    constructor() : this(null, null, null, "", null, null, emptyList())
}
