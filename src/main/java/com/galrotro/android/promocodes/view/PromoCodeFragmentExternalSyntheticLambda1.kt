/*
 * Runs one of two click actions, chosen by the kind byte. Kind 0 treats first as the fragment and
 * second as its args, then opens the auth destination the same way the fragment's log-in callback
 * does. Any other kind treats first as a FocusManager and second as logged-in props, then triggers
 * apply. A value of the wrong type for its kind fails the cast when the object is invoked.
 */
package com.galrotro.android.promocodes.view

import androidx.compose.ui.focus.FocusManager
import com.galrotro.android.R
import com.galrotro.android.promocodes.presentation.screen.Props
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.contract.navigation.destination.PromoCodeNavDestination

// kind 0: log-in navigation (first = fragment, second = args); otherwise: apply click (first = focus manager, second = props)
class PromoCodeFragmentExternalSyntheticLambda1(
  private val first: Any?,
  private val second: Any?,
  private val kind: Byte,
) : () -> Unit {

  override fun invoke() {
    when (kind.toInt()) {
      0 -> {
        val fragment = first as PromoCodeFragment
        val args = second as PromoCodeNavDestination.Args
        val navigator = fragment.dependencies.navigator
        navigator.navigate(
          AuthNavDestination.newInstance(
            origin = AuthNavDestination.Origin.Custom(args.loginSplashUiOrigin, args.loginUiOrigin, args.registerUiOrigin),
            header = fragment.getString(R.string.promo_code_log_in_text)
          )
        )
      }
      else -> {
        val focusManager = first as FocusManager
        val loggedIn = second as Props.LoggedIn
        // Focus is cleared before the apply action runs.
        focusManager.clearFocus()
        loggedIn.onApplyClicked()
      }
    }
  }
}
