package com.galrotro.android.activityresult_effects

import com.galrotro.domain.common.model.parties.SharePartyEffectsProviderParams
import com.galrotro.parties.view.SharePartyActivityResultContract
import kotlinx.coroutines.CoroutineScope

internal class ActivityResultEffectFactoryImpl(
    private val activityResultManager: ActivityResultManager,
) : ActivityResultEffectFactory {
    /**
     * The cast throws ClassCastException for any other manager. The fixed "shareParty" key means
     * every call targets the same registration.
     */
    fun register(
        contract: SharePartyActivityResultContract,
    ): Launcher = Launcher(
        (activityResultManager as ActivityResultRegistryActivityResultManager).register("shareParty", contract),
    )

    class Launcher(private val launcher: suspend CoroutineScope.(SharePartyEffectsProviderParams) -> Any?) {
        // The returned block suspends until the activity result arrives, maps it, then calls send
        // once.
        fun <E> launch(
            input: SharePartyEffectsProviderParams,
            mappingFunction: (Any?) -> E,
        ): suspend CoroutineScope.((E) -> Unit) -> Unit = { send ->
            send(mappingFunction(launcher(this, input)))
        }
    }
}
