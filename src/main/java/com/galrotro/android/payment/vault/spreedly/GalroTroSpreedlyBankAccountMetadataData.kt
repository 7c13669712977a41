package com.galrotro.android.payment.vault.spreedly

import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.ApiDateOfBirthMapper
import java.util.Date

/**
 * Bank account metadata: client id, user id and an optional formatted date of birth.
 */
public data class GalroTroSpreedlyBankAccountMetadataData(
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("user_id")
    val userId: Int,
    // Formatted with ApiDateOfBirthMapper.DATE_OF_BIRTH_FORMAT
    @SerializedName("date_of_birth")
    val dateOfBirthString: String?
) {
    /**
     * Builds the record from a Date, formatting it with DATE_OF_BIRTH_FORMAT into the serialized
     * string; a null date leaves date_of_birth null.
     */
    public constructor(
        clientId: String,
        userId: Int,
        dateOfBirth: Date?
    ) : this(
        clientId = clientId,
        userId = userId,
        dateOfBirthString = dateOfBirth?.let { ApiDateOfBirthMapper.DATE_OF_BIRTH_FORMAT.format(it) }
    )
}
