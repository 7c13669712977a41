package com.galrotro.listing.model.listing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Description of the suggested remediation.
 */
@Parcelize
@Serializable
public data class LegacyListingSuggestedRemediation(
    @SerialName("image_url") public val imageUrl: String? = null,
    public val title: String? = null,
    public val body: String? = null,
    @SerialName("method") private val _method: String = "",
    @SerialName("presale_list_title") public val presaleListTitle: String? = null,
    @SerialName("skip_remediation_text") public val skipRemediationText: String? = null,
    public val presales: List<LegacyPresale> = listOf()
) : Parcelable
