package com.galrotro.android.payment.vault.spreedly

/**
 * Wraps the metadata under a single 'data' field.
 */
public data class GalroTroSpreedlyMetadata(
    val data: GalroTroSpreedlyMetadadaData
)
