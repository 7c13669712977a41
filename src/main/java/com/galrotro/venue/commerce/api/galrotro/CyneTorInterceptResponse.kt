package com.galrotro.venue.commerce.api.galrotro

import com.galrotro.domain.common.model.venue.commerce.CyneTorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of the intercept endpoint: the config an intercepted CyneTor link opens.
 */
@Serializable
data class CyneTorInterceptResponse(
    @SerialName("cynetor_config")
    val cyneTorConfig: CyneTorConfig,
)
