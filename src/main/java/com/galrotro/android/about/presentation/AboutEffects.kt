/*
 * Supplies the About screen's effects: each method returns a suspending effect that navigates on
 * the main dispatcher when run, while the remaining AboutProvidedEffects members are delegated to
 * the helper's proxied instance.
 */
package com.galrotro.android.about.presentation

import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.CustomTabNavDestination
import com.galrotro.contract.navigation.destination.DeepLinkNavDestination
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Inject
public class AboutEffects(
  proxied: ProvidedEffectsHelper<AboutProvidedEffects>,
  private val navigator: Navigator,
) : AboutProvidedEffects by proxied.proxied() {

  fun openConfigScreen(): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
    withContext(Dispatchers.Main) {
      // The message callback goes unused here and in openUrl, so neither effect sends back a
      // Message.
      navigator.navigate(DeepLinkNavDestination("galrotro://config"))
    }
  }

  fun openUrl(url: String): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
    withContext(Dispatchers.Main) {
      navigator.navigate(CustomTabNavDestination(url = url))
    }
  }
}
