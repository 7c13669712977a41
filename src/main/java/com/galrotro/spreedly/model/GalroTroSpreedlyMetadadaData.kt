/*
 * Maps the client_id and user_id JSON fields to Kotlin properties.
 */
package com.galrotro.spreedly.model

import com.galrotro.android.json.adapter.StringAsNumberSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * userId is nullable but has no default, so decoding needs user_id present unless explicitNulls is
 * off.
 */
@Serializable
data class GalroTroSpreedlyMetadadaData(
    @SerialName("client_id")
    val clientId: String,
    @SerialName("user_id")
    @Serializable(with = StringAsNumberSerializer::class)
    val userId: String?,
)
