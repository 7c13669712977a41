/*
 * Names the known marketplaces; each constant decodes from its JSON string and also carries that
 * identical string as apiName, for use outside serialization.
 */
package com.galrotro.domain.common.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MarketplaceId(val apiName: String) {
    @SerialName("nfl_ticket_exchange")
    NFL_TICKET_EXCHANGE("nfl_ticket_exchange"),

    @SerialName("galrotro_open_marketplace")
    GALROTRO_OPEN("galrotro_open_marketplace"),

    @SerialName("galrotro_marketplace")
    GALROTRO("galrotro_marketplace"),

    @SerialName("fan_to_fan")
    FAN_TO_FAN("fan_to_fan"),
}
