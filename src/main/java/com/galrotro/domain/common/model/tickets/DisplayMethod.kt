package com.galrotro.domain.common.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Ways a ticket can be displayed, serialized by their API names.
 */
@Serializable
enum class DisplayMethod {
    @SerialName("mobile_only")
    MOBILE_ONLY,

    @SerialName("barcode")
    BARCODE,

    @SerialName("print_at_home")
    PRINT_AT_HOME,

    @SerialName("unsupported")
    UNSUPPORTED,
}
