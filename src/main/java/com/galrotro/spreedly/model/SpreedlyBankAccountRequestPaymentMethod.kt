/*
 * Serializable request body pairing a bank account, serialized under the "bank_account" key, with
 * optional metadata that defaults to null.
 */
package com.galrotro.spreedly.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpreedlyBankAccountRequestPaymentMethod(
    @SerialName("bank_account")
    var bankAccount: SpreedlyBankAccount,
    var data: GalroTroSpreedlyBankAccountMetadata? = null
)
