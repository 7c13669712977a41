/*
 * Maps auth effects onto navigation: each method returns a suspend block that, when run in a
 * CoroutineScope, launches a coroutine on Dispatchers.Main to call the navigator and yields that
 * Job as its result.
 */
package com.galrotro.android.auth.view

import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.effect.AuthProvidedEffects
import com.galrotro.android.constants.Constants
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.CustomTabNavDestination
import com.galrotro.contract.navigation.destination.GoBackUnlessRootNavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NavigatorAuthEffects(
    private val navigator: Navigator,
) : AuthProvidedEffects {
    /**
     * The launch returns the Job at once, so the block finishes without waiting for navigation on
     * the main thread.
     */
    override fun onAuthFinished(): suspend CoroutineScope.((AuthMessage) -> Unit) -> Any = {
        launch(Dispatchers.Main) {
            navigator.navigate(GoBackUnlessRootNavDestination)
        }
    }

    /**
     * The locale is applied to the privacy policy URL before it is turned into a string for the
     * custom tab destination.
     */
    override fun onShowPrivacyPolicy(locale: String): suspend CoroutineScope.((AuthMessage) -> Unit) -> Any = {
        launch(Dispatchers.Main) {
            navigator.navigate(CustomTabNavDestination(
                Constants.Urls.withSetLocale(Constants.Urls.PRIVACY_POLICY, locale).toString()
            ))
        }
    }

    /**
     * Same flow as the privacy policy, using the terms-of-use URL.
     */
    override fun onShowTermsOfUse(locale: String): suspend CoroutineScope.((AuthMessage) -> Unit) -> Any = {
        launch(Dispatchers.Main) {
            navigator.navigate(CustomTabNavDestination(
                Constants.Urls.withSetLocale(Constants.Urls.TERMS_OF_USE, locale).toString()
            ))
        }
    }
}
