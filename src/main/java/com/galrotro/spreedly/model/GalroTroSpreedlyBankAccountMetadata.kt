/*
 * Serializable wrapper that nests the bank-account metadata under a "data" key.
 */
package com.galrotro.spreedly.model

@kotlinx.serialization.Serializable
public data class GalroTroSpreedlyBankAccountMetadata(
    val data: GalroTroSpreedlyBankAccountMetadataData
)
