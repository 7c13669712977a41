package com.galrotro.android.auth.presentation.effect

import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.domain.common.model.user.AuthUser
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal interface AuthUserEffects {

    @Inject
    class Impl(
        private val observeAuthUser: ObserveAuthUserLogic,
    ) : AuthUserEffects {
        /**
         * Returns an effect that starts collecting in the receiving scope and hands back the Job
         * at once; updates keep dispatching until that scope is cancelled.
         */
        fun observeAuthUserUpdates(
            transformSuccess: ((AuthUser) -> Any?),
        ): suspend CoroutineScope.(dispatch: (Any?) -> Unit) -> Any = { dispatch ->
            observeAuthUser()
                .onEach { result ->
                    dispatch(transformSuccess(result))
                }
                .launchIn(this)
        }
    }
}
