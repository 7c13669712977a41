/*
 * Adds paging counts to the experiment metadata of a list response; JSON keys that are absent
 * decode to the empty or zero defaults.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcelable
import com.galrotro.domain.common.model.meta.MetaExperiment
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DiscoveryContentMetaList(
    override var experiments: List<MetaExperiment> = emptyList(),
    @JvmField
    @SerialName("per_page")
    var perPage: Long = 0,
    @JvmField
    var total: Long = 0,
    @JvmField
    var page: Long = 0,
) : DiscoveryContentMetaSealed(), Parcelable
