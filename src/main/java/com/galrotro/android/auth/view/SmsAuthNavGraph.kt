/*
 * Builds the navigation graph for the SMS auth flow as a function object that NavHost calls with
 * its NavGraphBuilder. Each typed SmsAuthNavRoute maps to one screen composable, and each screen
 * receives its own slice of SmsAuthProps. Routes that carry arguments are decoded with toRoute.
 * The Finish route shows only a tagged Box and calls props.onFinished when it is displayed.
 */
package com.galrotro.android.auth.view

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.galrotro.android.auth.presentation.smsauth.SmsAuthNavRoute
import com.galrotro.android.auth.presentation.smsauth.SmsAuthProps

/**
 * Registers the SMS auth nav graph: [CreateAccountOrSignInComposables.CreateAccountOrSignInContent],
 * [SmsOneTimePasswordComposables.OtpVerificationLanding], [PasswordLoginComposables.PasswordLoginScreen],
 * [TwoFactorAuthSmsComposables.TwoFactorAuthScreen], [BackupCodeComposables.BackupCodeScreen],
 * [SignUpComposables.SignUp] and the finish destination.
 */
internal class SmsAuthNavGraph(
    private val props: SmsAuthProps,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(
        builder: NavGraphBuilder,
    ) {
        builder.animatedSmsAuthComposable<SmsAuthNavRoute.Email> {
            CreateAccountOrSignInComposables.CreateAccountOrSignInContent(
                props = props.createAccountOrSignIn,
            )
        }
        builder.animatedSmsAuthComposable<SmsAuthNavRoute.OtpVerification> {
            // toRoute rebuilds the typed route from the back stack entry's arguments, which yields
            // the email passed when navigating here.
            val navRoute = it.toRoute<SmsAuthNavRoute.OtpVerification>()
            SmsOneTimePasswordComposables.OtpVerificationLanding(
                email = navRoute.email,
                props = props.otpVerification,
            )
        }
        builder.animatedSmsAuthComposable<SmsAuthNavRoute.PasswordLogin> {
            val navRoute = it.toRoute<SmsAuthNavRoute.PasswordLogin>()
            PasswordLoginComposables.PasswordLoginScreen(
                email = navRoute.email,
                props = props.passwordLogin,
            )
        }
        builder.animatedSmsAuthComposable<SmsAuthNavRoute.TwoFactorAuth> {
            val navRoute = it.toRoute<SmsAuthNavRoute.TwoFactorAuth>()
            // Every input here except props comes from the route, so navigation to this
            // destination must carry the email, the mode and phoneNumberLastFour.
            TwoFactorAuthSmsComposables.TwoFactorAuthScreen(
                email = navRoute.email,
                mode = navRoute.twoFactorAuthMode,
                phoneNumberLastFour = navRoute.phoneNumberLastFour,
                props = props.twoFactorAuth,
            )
        }
        // This screen takes no route arguments, so the route is not decoded.
        builder.animatedSmsAuthComposable<SmsAuthNavRoute.BackupCode> {
            BackupCodeComposables.BackupCodeScreen(props = props.backupCode)
        }
        builder.animatedSmsAuthComposable<SmsAuthNavRoute.SignUp> {
            val navRoute = it.toRoute<SmsAuthNavRoute.SignUp>()
            // The lambda is remembered with props as its key, so SignUp gets the same lambda
            // instance across recompositions until props changes. It only forwards the email to
            // props.onClickLogIn.
            val onClickLogInGoToHomeScreen = remember(props) {
                { email: String ->
                    props.onClickLogIn(email)
                }
            }
            SignUpComposables.SignUp(
                email = navRoute.email,
                signUpError = props.signUpError,
                signUp = props.signUp,
                onClickLogIn = onClickLogInGoToHomeScreen,
                termsAndConditionsText = stringResource(R.string.by_continuing_you_agree_to_galrotro_terms),
                isRegistering = props.isRegistering,
            )
        }

        // This route is registered with plain composable rather than animatedSmsAuthComposable.
        builder.composable<SmsAuthNavRoute.Finish> {
            Box(
                modifier = Modifier.testTag("Auth_Finished"),
                contentAlignment = Alignment.TopStart,
            ) {
                // The Unit key runs onFinished once each time this destination enters composition,
                // not on every recomposition.
                LaunchedEffect(Unit) {
                    props.onFinished()
                }
            }
        }
    }
}
