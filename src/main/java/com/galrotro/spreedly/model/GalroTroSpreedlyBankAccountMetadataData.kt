/*
 * Serializable bank-account metadata with client id, user id and an optional date of birth, sent
 * under snake_case keys; the date is stored as already-formatted text.
 */
package com.galrotro.spreedly.model

import com.galrotro.android.json.ApiDateOfBirthMapper

@kotlinx.serialization.Serializable
public data class GalroTroSpreedlyBankAccountMetadataData(
    @kotlinx.serialization.SerialName("client_id")
    val clientId: String,
    @kotlinx.serialization.SerialName("user_id")
    val userId: Int,
    @kotlinx.serialization.SerialName("date_of_birth")
    val dateOfBirthString: String?
) {
    /**
     * Formats the Date with ApiDateOfBirthMapper.DATE_OF_BIRTH_FORMAT before storing it; a null
     * date stays null.
     */
    public constructor(
        clientId: String,
        userId: Int,
        dateOfBirth: java.util.Date?
    ) : this(clientId, userId, dateOfBirth?.let { ApiDateOfBirthMapper.DATE_OF_BIRTH_FORMAT.format(it) })
}
