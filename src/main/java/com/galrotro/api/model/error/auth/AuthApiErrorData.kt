/*
 * Carries the extra details of an authentication error: the user, a login token, the two-factor
 * mode and partial backup-code and phone hints. kotlinx serialization maps it to snake_case JSON
 * keys, and Parcelize lets it travel between Android components.
 */
package com.galrotro.api.model.error.auth

import android.os.Parcelable
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.ProtectedStringSerializer
import com.galrotro.domain.common.model.auth.TwoFAMode
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx serialization expects every key in the JSON, with null
 * allowed. The login token goes through ProtectedStringSerializer instead of the default String
 * handling.
 */
@Parcelize
@Serializable
data class AuthApiErrorData(
    @JvmField
    @SerialName("user_info")
    var user: UserInfo?,

    @JvmField
    @SerialName("login_token")
    @Serializable(ProtectedStringSerializer::class)
    var loginToken: ProtectedString?,

    @JvmField
    @SerialName("twofa_mode")
    var twoFAMode: TwoFAMode?,

    @JvmField
    @SerialName("twofa_backup_code_first_four")
    var twoFABackupCodeFirstFour: String?,

    @JvmField
    @SerialName("phone_number_last_four")
    var twoFAPhoneNumberLastFour: String?,
) : Parcelable
