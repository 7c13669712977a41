/*
 * Supplies the settings screen's side effects as deferred actions. Each method returns a suspend
 * function that the caller later runs with a CoroutineScope and a message dispatcher. Three of
 * them launch a coroutine that forwards a card click to the external props, opens a URI in a
 * custom tab, or opens the Play Store listing. Those three ignore the dispatcher and return the
 * launched Job. Only authorizeUser hands the dispatcher on, to authorizeUserUiEffect.
 */
package com.galrotro.android.settings.view

import android.content.Context
import android.net.Uri

import com.galrotro.android.settings.presentation.SettingCardsClickCallbacks
import com.galrotro.android.settings.presentation.SettingsExternalProps
import com.galrotro.android.settings.presentation.SettingsMessage
import com.galrotro.android.settings.presentation.SettingsProvidedEffects
import com.galrotro.android.utilities.chrome.ChromeUtils
import com.galrotro.android.utilities.openPlayStoreListing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class NullablePropsSettingsEffects(
    private val externalProps: SettingsExternalProps,
    private val context: Context,
) : SettingsProvidedEffects {

    override fun authorizeUser(): suspend (CoroutineScope, (SettingsMessage) -> Unit) -> Any {
        return { coroutineScope, dispatch -> coroutineScope.authorizeUserUiEffect(dispatch) }
    }

    override fun invokeExternalClickCallback(cardsClickCallbacks: SettingCardsClickCallbacks): suspend (CoroutineScope, (SettingsMessage) -> Unit) -> Any = {
            coroutineScope, _ ->
        coroutineScope.launch(Dispatchers.Main) {
            externalProps.cardsClickCallback(cardsClickCallbacks)
        }
    }

    override fun launchLink(uri: Uri): suspend (CoroutineScope, (SettingsMessage) -> Unit) -> Any = { coroutineScope, _ ->
        coroutineScope.launch(Dispatchers.Main) {
            ChromeUtils.launchCustomTabsIntent(context, uri)
        }
    }

    override fun sendToGooglePlay(): suspend (CoroutineScope, (SettingsMessage) -> Unit) -> Any = { coroutineScope, _ ->
        coroutineScope.launch(Dispatchers.Main) {
            openPlayStoreListing(context)
        }
    }
}
