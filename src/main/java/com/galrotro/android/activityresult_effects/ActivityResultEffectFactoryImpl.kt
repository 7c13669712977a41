/*
 * Wraps the registry-backed manager's suspend registrations in launchers whose launch() returns an
 * effect block. Running that block launches the request, suspends until the result arrives, maps
 * it and passes it to send. Both register overloads cast the injected manager to the
 * registry-backed type and register at once, so the key is taken when the launcher is built, not
 * when it is launched.
 */
package com.galrotro.android.activityresult_effects

import com.galrotro.domain.common.model.parties.SharePartyEffectsProviderParams
import com.galrotro.parties.view.SharePartyActivityResultContract
import androidx.activity.result.contract.ActivityResultContract
import kotlinx.coroutines.CoroutineScope

internal class ActivityResultEffectFactoryImpl(
    private val activityResultManager: ActivityResultManager,
) : ActivityResultEffectFactory {
    /**
     * Registers under the fixed key "shareParty"; the result is typed Any?, so the caller's
     * mappingFunction has to deal with its type.
     */
    fun register(
        contract: SharePartyActivityResultContract,
    ): Launcher = Launcher(
        (activityResultManager as ActivityResultRegistryActivityResultManager).register("shareParty", contract),
    )

    /**
     * Registers [contract] under [id] with the registry-backed manager; the launcher's effect
     * suspends until the result for that key arrives.
     */
    override fun <I, O> register(
        id: String,
        contract: ActivityResultContract<I, O>,
    ): com.galrotro.android.activityresult_effects.Launcher<I, O> {
        val registered = (activityResultManager as ActivityResultRegistryActivityResultManager).register(id, contract)
        return object : com.galrotro.android.activityresult_effects.Launcher<I, O> {
            // mappingFunction runs only after the suspended call resumes with the result, and send
            // is then called once with the mapped value.
            override fun <E> launch(input: I, mappingFunction: (O) -> E): suspend CoroutineScope.((E) -> Unit) -> Unit =
                { send -> send(mappingFunction(registered(this, input))) }
        }
    }

    /**
     * Same effect shape as the generic launcher, but the input is fixed to the share-party params.
     */
    class Launcher(private val launcher: suspend CoroutineScope.(SharePartyEffectsProviderParams) -> Any?) {
        fun <E> launch(
            input: SharePartyEffectsProviderParams,
            mappingFunction: (Any?) -> E,
        ): suspend CoroutineScope.((E) -> Unit) -> Unit = { send ->
            send(mappingFunction(launcher(this, input)))
        }
    }
}
