package com.galrotro.android.notificationhub.data.iterable

import com.iterable.iterableapi.IterableApi
import com.galrotro.android.auth.core.repository.AuthRepository
import com.galrotro.android.contract.Logger
import com.galrotro.android.notificationhub.core.logic.IsNotificationHubEnabledLogic
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.model.user.AuthUser
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Keeps Iterable's SDK identity in sync with the signed-in user.
 */
internal interface IterableIdentityController {

    /**
     * Starts keeping Iterable's identity in sync; a repeated call restarts it.
     */
    fun start()

    /**
     * Listens to the active account and reconciles Iterable's identity, so that login and logout —
     * whichever entry point drives them — are always reflected.
     */
    class Impl @Inject constructor(
        private val isNotificationHubEnabled: IsNotificationHubEnabledLogic,
        private val authRepository: AuthRepository,
        private val logger: Logger,
        dispatcher: MainDispatcher,
    ) : IterableIdentityController {
        private val scope = CoroutineScope(dispatcher)
        private var syncJob: Job? = null

        override fun start() {
            // Reset if we're calling multiple times
            syncJob?.cancel()

            // UNDISPATCHED runs the enabled check and the start of collection synchronously inside
            // start(), before it returns.
            syncJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                // When the hub is disabled, Iterable's identity is never touched.
                if (!isNotificationHubEnabled.assignment()) return@launch

                try {
                    // Clears any identity left from an earlier session before collecting;
                    // sync(null) does nothing when no identity is set.
                    if (!authRepository.isLoggedIn()) {
                        sync(null)
                    }

                    // Suspends until the job is cancelled; each emission reapplies the current
                    // user.
                    authRepository.observeAuthUser().collect { authUser ->
                        sync(authUser)
                    }
                } catch (throwable: CancellationException) {
                    // Rethrown so cancellation from a repeated start() isn't logged as a sync
                    // failure.
                    throw throwable
                } catch (throwable: Exception) {
                    // Any other failure ends syncing until start() is called again.
                    logger.e(
                        "IterableIdentityController",
                        "Stopped syncing the signed-in user to Iterable",
                        throwable
                    )
                }
            }
        }

        /**
         * Reconciles Iterable's identity with [authUser].
         */
        fun sync(authUser: AuthUser?) {
            if (authUser != null) {
                // Logged in — make sure Iterable is tied to this account.
                IterableApi.getInstance().setUserId(authUser.id)
            } else {
                // Logged out (or no session) — clear any identity so future guests
                // start from a clean Iterable identity.
                if (IterableApi.getInstance()._userId != null || IterableApi.getInstance()._email != null) {
                    // Guarded so logging out with no identity set makes no SDK call.
                    IterableApi.getInstance().setUserId(null)
                }
            }
        }

        class MetroFactory(
            @JvmField val isNotificationHubEnabled: Provider<IsNotificationHubEnabledLogic>,
            @JvmField val authRepository: Provider<AuthRepository>,
            @JvmField val logger: Provider<Logger>,
            @JvmField val dispatcher: Provider<MainDispatcher>,
        ) : Provider<Impl> {
            override fun invoke(): Impl = Impl(isNotificationHubEnabled(), authRepository(), logger(), dispatcher())
        }
    }
}
