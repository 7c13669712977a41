package com.galrotro.spreedly.model

import kotlinx.serialization.Serializable

/**
 * The vault's answer to a request: one transaction, null when the body held none.
 */
@Serializable
data class SpreedlyTransactionResponse(
    var transaction: SpreedlyTransactionResponseTransaction? = null,
)
