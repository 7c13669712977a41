/*
 * Holds verified phone numbers and emails; kotlinx.serialization maps them to "mobile_phone" and
 * "email", and Parcelize lets Android pass them between components.
 */
package com.galrotro.domain.common.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both lists default to empty, so a missing key decodes to an empty list.
 */
@Serializable
@Parcelize
data class VerifiedContactMethods(
    @JvmField @SerialName("mobile_phone") var verifiedPhones: List<String> = emptyList(),
    @JvmField @SerialName("email") var verifiedEmails: List<String> = emptyList()
) : Parcelable
