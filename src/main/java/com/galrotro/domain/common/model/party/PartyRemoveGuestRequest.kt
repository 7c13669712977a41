/*
 * Request body naming one guest to remove, with the String user id written under "user_id" through
 * StringAsNumberSerializer.
 */
package com.galrotro.domain.common.model.party

import com.galrotro.android.json.adapter.StringAsNumberSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class PartyRemoveGuestRequest(
    @SerialName("user_id")
    @Serializable(StringAsNumberSerializer::class)
    val userId: String
)
