/*
 * Registers the share contract with the factory once, at construction, and exposes it as a suspend
 * effect. shareParty forwards the params, and a mapper for the Boolean result, to the launcher. It
 * returns the lambda the launcher produces, which is run later inside a CoroutineScope with a
 * callback that receives the mapped value.
 */
package com.galrotro.parties.presentation

import com.galrotro.android.activityresult_effects.ActivityResultEffectFactory
import com.galrotro.android.activityresult_effects.Launcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class SharePartyEffectsProviderImpl @Inject constructor(
  activityResultEffectFactory: ActivityResultEffectFactory,
  contract: SharePartyActivityResultContract
) : SharePartyEffectsProvider {
  val launcher: Launcher<SharePartyActivityResultContract.Params, Boolean> =
      activityResultEffectFactory.register(contract)

  public override fun <T> shareParty(
    params: SharePartyActivityResultContract.Params,
    mapper: (Boolean) -> T,
  ): suspend CoroutineScope.((T) -> Unit) -> Unit = launcher.launch(params, mapper)
}
