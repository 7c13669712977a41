package com.galrotro.android.auth.view

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.galrotro.android.R
import com.galrotro.android.auth.presentation.AuthNavRoute
import com.galrotro.android.auth.presentation.AuthProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.text.DesignSystemMarkdownSpan
import com.galrotro.android.design.compose.component.text.DesignSystemSpan

/**
 * Composable content for the auth navigation destinations and the terms hyperlink span;
 * [classId] selects which one is rendered.
 */
class AuthComposablesLambda7(
  private val classId: Byte,
  private val captured: Any,
) {
  @Composable
  operator fun invoke(
    receiver: Any?,
    argument: Any?,
  ) {
    // classId picks the destination: 0–6 expect captured to be AuthProps, and any other value
    // expects a Function1 and renders a terms hyperlink. A wrong pairing throws
    // ClassCastException.
    when (classId) {
      0.toByte() -> {
        val cap = captured as AuthProps
        CreateAccountOrSignInComposables.CreateAccountOrSignInContent(cap.createAccountOrSignIn)
      }
      1.toByte() -> {
        val cap = captured as AuthProps
        Box(
          modifier = Modifier.testTag("Auth_Finished")
        ) {
          val state = cap
          // Keyed on Unit, onFinished runs once when this box enters composition, not on every
          // recomposition.
          LaunchedEffect(Unit) { state.onFinished() }
        }
      }
      2.toByte() -> {
        val cap = captured as AuthProps
        run {
          // argument must be this destination's NavBackStackEntry, and toRoute rebuilds the typed
          // route from its arguments.
          val navBackStackEntry = argument as NavBackStackEntry
          val route = navBackStackEntry.toRoute<AuthNavRoute.TwoFactorAuth>()
          TwoFactorAuthComposables.TwoFactorAuthScreen(
            route.email,
            route.twoFactorAuthMode,
            route.phoneNumberLastFour,
            cap.twoFactorAuth
          )
        }
      }
      3.toByte() -> {
        val cap = captured as AuthProps
        BackupCodeComposables.BackupCodeScreen(cap.backupCode)
      }
      4.toByte() -> {
        val cap = captured as AuthProps
        run {
          val navBackStackEntry = argument as NavBackStackEntry
          val email = navBackStackEntry.toRoute<AuthNavRoute.SignUp>().email
          val errorAlert = cap.signUpError
          val state = cap.signUp
          // Keyed on cap so the callback object is recreated only when the props change.
          val onAuthenticated = remember(cap) { AuthComposablesLambda6(cap, 1.toByte()) }
          val termsOfServiceLangtag = stringResource(R.string.langtag)
          val isRegistering = cap.isRegistering
          SignUpComposables.SignUp(email, errorAlert, state, onAuthenticated, termsOfServiceLangtag, isRegistering)
        }
      }
      5.toByte() -> {
        val cap = captured as AuthProps
        run {
          val navBackStackEntry = argument as NavBackStackEntry
          val email = navBackStackEntry.toRoute<AuthNavRoute.OtpVerification>().email
          val state = cap.otpVerification
          OneTimePasswordComposables.OtpVerificationLanding(email, state)
        }
      }
      6.toByte() -> {
        val cap = captured as AuthProps
        run {
          val navBackStackEntry = argument as NavBackStackEntry
          val email = navBackStackEntry.toRoute<AuthNavRoute.PasswordLogin>().email
          val state = cap.passwordLogin
          PasswordLoginComposables.PasswordLoginScreen(email, state)
        }
      }
      else -> {
        // In this branch receiver must be a DesignSystemSpan.Builder and argument a markdown
        // Hyperlink.
        val cap = captured as Function1<*, *>
        run {
          val contentSpan = receiver as DesignSystemSpan.Builder
          val markdownSpan = argument as DesignSystemMarkdownSpan.Hyperlink
          contentSpan.hyperlink(
            markdownSpan.url,
            remember(cap, markdownSpan) {
              AuthFragmentLambda1(cap, markdownSpan, 3.toByte())
            },
            DesignSystemTheme.colors.palette.blueDark,
            SignUpComposablesLambda15(0.toByte(), markdownSpan)
          )
        }
      }
    }
  }
}
