package com.galrotro.spreedly.model

import kotlinx.serialization.Serializable

/**
 * A bank account as sent to the vault under "bank_account".
 */
@Serializable
class SpreedlyBankAccount
