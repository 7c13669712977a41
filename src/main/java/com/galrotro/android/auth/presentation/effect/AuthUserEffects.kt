/*
 * Turns the stream of the signed-in user into messages for a dispatcher. The block returned by
 * observeAuthUserUpdates collects the observed user flow and passes each value, null included,
 * through transform to dispatch. Collection is launched in the receiving scope, so it runs until
 * that scope is cancelled. MetroFactory builds Impl by pulling the logic from its provider on each
 * invoke.
 */
package com.galrotro.android.auth.presentation.effect

import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.domain.common.model.user.AuthUser
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

public interface AuthUserEffects {
    public fun <Message> observeAuthUserUpdates(
        transform: ((AuthUser?) -> Message),
    ): suspend CoroutineScope.(dispatch: (Message) -> Unit) -> Any


    @Inject
    class Impl(
        private val observeAuthUser: ObserveAuthUserLogic,
    ) : AuthUserEffects {
        override fun <Message> observeAuthUserUpdates(
            transform: ((AuthUser?) -> Message),
        ): suspend CoroutineScope.(dispatch: (Message) -> Unit) -> Any = { dispatch ->
            observeAuthUser()
                .onEach { result ->
                    dispatch(transform(result))
                }
                .launchIn(this)
        }

        public class MetroFactory(
            @JvmField public val observeAuthUser: Provider<ObserveAuthUserLogic>,
        ) : Provider<Impl> {
            override fun invoke(): Impl = Impl(observeAuthUser())
        }
    }
}
