/*
 * Describes the navigation target for the sign-in flow. A caller picks an Origin, which carries
 * the three tracking origins, and passes it to newInstance. newInstance copies those values, plus
 * the optional header, start route and email, into a parcelable Args. Every Args field is nullable
 * and defaults to null, so any field the caller leaves out arrives as null.
 */
package com.galrotro.contract.navigation.destination

import android.os.Parcelable
import com.galrotro.java.tracker.TsmEnumUserAuthUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginSmartlockUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin
import kotlinx.parcelize.Parcelize

/**
 * Only the inner Args is parcelable; this wrapper implements AppDestination but not Parcelable.
 */
data class AuthNavDestination(
    val args: Args
) : AppDestination {
    /**
     * newInstance sets six of these fields. authOrigin, googleSmartlockOrigin, isTransferTickets
     * and isShowTransferTitle stay null unless Args is built directly.
     */
    @Parcelize
    data class Args(
        val tsmEnumUserLoginUiOrigin: TsmEnumUserLoginUiOrigin? = null,
        val tsmEnumUserLoginSplashUiOrigin: TsmEnumUserLoginSplashUiOrigin? = null,
        val tsmEnumUserRegisterUiOrigin: TsmEnumUserRegisterUiOrigin? = null,
        val message: String? = null,
        val loginOnly: Boolean? = null,
        val emailAddress: String? = null,
        val authOrigin: TsmEnumUserAuthUiOrigin? = null,
        val googleSmartlockOrigin: TsmEnumUserLoginSmartlockUiOrigin? = null,
        val isTransferTickets: Boolean? = null,
        val isShowTransferTitle: Boolean? = null,
    ) : Parcelable

    /**
     * The screen that sends the user to sign in; each origin names the login, login splash and register origins that
     * the auth screens report.
     */
    sealed class Origin(
        val loginSplashUiOrigin: TsmEnumUserLoginSplashUiOrigin?,
        val loginUiOrigin: TsmEnumUserLoginUiOrigin?,
        val registerUiOrigin: TsmEnumUserRegisterUiOrigin?,
    ) {
        data object Settings : Origin(TsmEnumUserLoginSplashUiOrigin.SETTINGS, TsmEnumUserLoginUiOrigin.SETTINGS, TsmEnumUserRegisterUiOrigin.SETTINGS)
        data object Browse : Origin(TsmEnumUserLoginSplashUiOrigin.BROWSE, TsmEnumUserLoginUiOrigin.BROWSE, TsmEnumUserRegisterUiOrigin.BROWSE)
        data object Tracking : Origin(TsmEnumUserLoginSplashUiOrigin.TRACKING, TsmEnumUserLoginUiOrigin.TRACKING, TsmEnumUserRegisterUiOrigin.TRACKING)
        data object MyTickets : Origin(TsmEnumUserLoginSplashUiOrigin.MY_TICKETS, TsmEnumUserLoginUiOrigin.MY_TICKETS, TsmEnumUserRegisterUiOrigin.MY_TICKETS)
        data object Checkout : Origin(TsmEnumUserLoginSplashUiOrigin.CHECKOUT, TsmEnumUserLoginUiOrigin.CHECKOUT, TsmEnumUserRegisterUiOrigin.CHECKOUT)
        data object List : Origin(TsmEnumUserLoginSplashUiOrigin.LIST, TsmEnumUserLoginUiOrigin.LIST, TsmEnumUserRegisterUiOrigin.LIST)
        /**
         * This origin reports PARTIES_INVITE in all three tracking enums, while the other named
         * origins use the enum value matching their own name.
         */
        data object PartiesClaimDeeplink : Origin(TsmEnumUserLoginSplashUiOrigin.PARTIES_INVITE, TsmEnumUserLoginUiOrigin.PARTIES_INVITE, TsmEnumUserRegisterUiOrigin.PARTIES_INVITE)
        /**
         * Custom is a plain class rather than a data object, so two instances with equal values
         * are not equal. Any of its three origins may be null.
         */
        class Custom(
            loginSplashUiOrigin: TsmEnumUserLoginSplashUiOrigin?,
            loginUiOrigin: TsmEnumUserLoginUiOrigin?,
            registerUiOrigin: TsmEnumUserRegisterUiOrigin?,
        ) : Origin(loginSplashUiOrigin, loginUiOrigin, registerUiOrigin)
    }

    /** The auth screen to open first. */
    enum class StartRoute {
        /**
         * newInstance turns the start route into Args.loginOnly: LOGIN gives true, SIGN_UP gives
         * false, and a null start route leaves loginOnly null.
         */
        LOGIN,
        SIGN_UP,
    }

    companion object {
        /**
         * Builds the destination from the origin's tracking values; [header] is the message shown above the auth
         * screen, starting at [StartRoute.LOGIN] offers login only, and [email] prefills the email field.
         */
        @JvmStatic
        fun newInstance(
            origin: Origin,
            header: String? = null,
            startRoute: StartRoute? = null,
            email: String? = null,
        ): AuthNavDestination = AuthNavDestination(
            Args(
                tsmEnumUserLoginUiOrigin = origin.loginUiOrigin,
                tsmEnumUserLoginSplashUiOrigin = origin.loginSplashUiOrigin,
                tsmEnumUserRegisterUiOrigin = origin.registerUiOrigin,
                message = header,
                loginOnly = startRoute?.let { it == StartRoute.LOGIN },
                emailAddress = email,
            )
        )
    }
}
