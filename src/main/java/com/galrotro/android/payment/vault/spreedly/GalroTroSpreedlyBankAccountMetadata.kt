package com.galrotro.android.payment.vault.spreedly

/**
 * Wraps the bank account metadata under a single 'data' field.
 */
public data class GalroTroSpreedlyBankAccountMetadata(
    val data: GalroTroSpreedlyBankAccountMetadataData
)
