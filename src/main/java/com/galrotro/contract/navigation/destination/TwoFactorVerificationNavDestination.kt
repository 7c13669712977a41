package com.galrotro.contract.navigation.destination

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Two-factor verification, asked for before a protected account change; [Args] names the change to open once the
 * user is verified and, optionally, the verification method to offer first.
 */
data class TwoFactorVerificationNavDestination(val args: Args) : SharedDestination {

    @Parcelize
    data class Args(
        val targetDestination: TargetDestination,
        val preferredVerificationMethod: PreferredVerificationMethod? = null,
    ) : Parcelable

    /** The account change that the verification guards. */
    sealed class TargetDestination : Parcelable {
        @Parcelize
        data object ChangePhoneNumber : TargetDestination()

        @Parcelize
        data object ChangeName : TargetDestination()

        @Parcelize
        data object ChangePassword : TargetDestination()

        @Parcelize
        data class ChangeEmailAddress(
            val deeplink: ChangeEmailNavDestination.EmailVerificationDeeplink = ChangeEmailNavDestination.EmailVerificationDeeplink.None,
        ) : TargetDestination()
    }

    enum class PreferredVerificationMethod {
        PreferEmail,
        PreferSMS,
    }
}
