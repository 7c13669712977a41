package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Root response from the BFF browse endpoint.
 */
@Serializable
internal data class BffBrowseResponse(
    val sections: List<BffSection>,
    val meta: BffResponseMeta = BffResponseMeta(),
    val analytics: BffResponseAnalytics? = null,
    val experiments: List<BffExperiment> = emptyList(),
    @SerialName("allowed_options") val allowedOptions: List<BffListOption> = emptyList(),
)
