/*
 * Hosts the promo code Compose screen inside a fragment and connects its callbacks to navigation.
 * The injected graph provider supplies the dependencies lazily, so they are first read when
 * onCreateView builds the screen. onCreateView resolves the navigation arguments before building
 * the content, and the screen's callbacks use those resolved values. Dismissing opens the
 * go-back-or-settings destination, back finishes the activity, and log-in opens the auth
 * destination with origins taken from the arguments.
 */
package com.galrotro.android.promocodes.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.galrotro.android.R
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.contract.navigation.destination.GoBackOrSettingsNavDestination
import com.galrotro.contract.navigation.destination.PromoCodeNavDestination
import com.galrotro.di.compose.FeatureScopeProvisioning

class PromoCodeFragment(
  graph: FeatureDependencyGraphProvider<PromoCodeFragment.Dependencies>
) : Fragment() {

  /**
   * Internal rather than private so other classes in this module, such as the callback classes,
   * can reach the navigator.
   */
  internal val dependencies by featureDependencies<Dependencies>(graph)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // There are three cases: with no bundle, the Args defaults are used; a parcelable under "args"
    // is used as is; otherwise only the possibly null "promoCode" string is carried over and the
    // other fields keep their defaults.
    val resolvedArgs = if (arguments == null) {
      PromoCodeNavDestination.Args()
    } else {
      // Falls back to a bare "promoCode" string when no parcelable args were passed
      BundleCompat.getParcelable(requireArguments(), "args", PromoCodeNavDestination.Args::class.java)
        ?: PromoCodeNavDestination.Args(
          arguments?.getString("promoCode")
        )
    }

    return setContent(
      featureScopeProvisioning = dependencies.featureScopeProvisioning,
      content = {
        PromoCodeScreenComposables.PromoCodeScreen(
          initialPromoCode = resolvedArgs.promoCode,
          applyUiOrigin = resolvedArgs.applyUiOrigin,
          onDismiss = ::goBackOrSettings,
          onBackPressed = { requireActivity().finish() },
          onLogInClicked = {
            dependencies.navigator.navigate(
              destination = AuthNavDestination.newInstance(
                origin = AuthNavDestination.Origin.Custom(
                  loginSplashUiOrigin = resolvedArgs.loginSplashUiOrigin,
                  loginUiOrigin = resolvedArgs.loginUiOrigin,
                  registerUiOrigin = resolvedArgs.registerUiOrigin,
                ),
                header = getString(R.string.promo_code_log_in_text)
              )
            )
          },
          onApplyToast = { promoCode: String ->
            val typeString = this.getString(R.string.type_promo_code_toast)
            return@PromoCodeScreen String.format(typeString, promoCode.uppercase())
          },
        )
      })
  }

  /**
   * Passed as a function reference for onDismiss.
   */
  private fun goBackOrSettings() {
    dependencies.navigator.navigate(GoBackOrSettingsNavDestination)
  }

  class Dependencies(
    val featureScopeProvisioning: FeatureScopeProvisioning,
    val navigator: Navigator
  )
}
