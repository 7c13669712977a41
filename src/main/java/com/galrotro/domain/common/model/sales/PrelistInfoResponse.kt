package com.galrotro.domain.common.model.sales

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the prelist info call; prelistInfo is null when the response omits "prelist_info".
 */
@Serializable
data class PrelistInfoResponse(
    @SerialName("prelist_info")
    val prelistInfo: PrelistInfo? = null,
)
