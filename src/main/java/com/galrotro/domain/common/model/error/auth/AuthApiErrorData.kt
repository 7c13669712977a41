/*
 * Holds the data sent with an authentication error: optional user info, a protected login token,
 * the two-factor mode, and partial hints for the backup code and phone number. It is serialized by
 * kotlinx under snake_case keys and parceled by hand, so Creator must read fields in exactly the
 * order writeToParcel writes them.
 */
package com.galrotro.domain.common.model.error.auth

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.ProtectedStringSerializer
import com.galrotro.domain.common.model.auth.TwoFactorAuthMode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthApiErrorData(
    @SerialName("user_info")
    val user: UserInfo?,
    @SerialName("login_token")
    @Serializable(with = ProtectedStringSerializer::class)
    val loginToken: ProtectedString,
    @SerialName("twofa_mode") val twoFactorAuthMode: TwoFactorAuthMode,
    @SerialName("twofa_backup_code_first_four") val twoFABackupCodeFirstFour: String?,
    @SerialName("phone_number_last_four") val twoFAPhoneNumberLastFour: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 flag precedes the user so the reader knows whether UserInfo data follows or the
        // token comes next.
        if (user == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        loginToken.writeToParcel(parcel, flags)
        // The mode is stored as its enum name; on read, valueOf throws for an unknown name, and
        // the !! fails on a null string.
        parcel.writeString(twoFactorAuthMode.name)
        parcel.writeString(twoFABackupCodeFirstFour)
        parcel.writeString(twoFAPhoneNumberLastFour)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthApiErrorData> = Creator()
    }

    class Creator : Parcelable.Creator<AuthApiErrorData> {
        override fun createFromParcel(parcel: Parcel) =
            AuthApiErrorData(
                if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel),
                parcelableCreator<ProtectedString>().createFromParcel(parcel),
                TwoFactorAuthMode.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<AuthApiErrorData?>(size)
    }
}
