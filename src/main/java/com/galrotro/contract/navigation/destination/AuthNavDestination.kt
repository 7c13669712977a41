package com.galrotro.contract.navigation.destination

import android.os.Parcelable
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin
import kotlinx.parcelize.Parcelize

data class AuthNavDestination(
    val args: Args
) : AppDestination {
    /**
     * Every field defaults to null, so Args() is valid, and null means the caller gave no value.
     * Only Args is Parcelable; the destination itself is not.
     */
    @Parcelize
    data class Args(
        val tsmEnumUserLoginUiOrigin: TsmEnumUserLoginUiOrigin? = null,
        val tsmEnumUserLoginSplashUiOrigin: TsmEnumUserLoginSplashUiOrigin? = null,
        val tsmEnumUserRegisterUiOrigin: TsmEnumUserRegisterUiOrigin? = null,
        val message: String? = null,
        val loginOnly: Boolean? = null,
        val emailAddress: String? = null
    ) : Parcelable
}
