/*
 * Wraps experimentation work as deferred suspend effects that report their outcomes back as
 * Message values. Each effect-returning function builds a lambda taking a CoroutineScope and a
 * message sink, and nothing runs until the caller invokes that lambda. Device user id lookup,
 * override initialisation and configuration refresh each map a failure result onto a failure
 * message and anything else onto a success message. The crash-reporting effect is the exception:
 * it sends no message at all. MetroFactory assembles the class from providers.
 */
package com.galrotro.experimentation.presentation

import com.galrotro.android.contract.CrashReporter
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.identifier.DeviceUserId
import com.galrotro.experimentation.core.logic.GetDeviceUserIdLogic
import com.galrotro.experimentation.core.repository.ExperimentationOverridesRepository
import com.galrotro.experimentation.core.repository.ExperimentationRepository
import com.galrotro.experimentation.presentation.ExperimentationPresentation.Message
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

@Inject
class ExperimentationEffects(
    private val getDeviceUserId: GetDeviceUserIdLogic,
    private val experimentationRepository: ExperimentationRepository,
    private val experimentationOverridesRepository: ExperimentationOverridesRepository,
    private val crashReporter: CrashReporter,
) {

    /**
     * The fold's first lambda receives the failure and the second the retrieved id, so exactly one
     * message is emitted per run.
     */
    fun getDeviceUserIdEffect(): suspend (CoroutineScope, (Message) -> Unit) -> Unit = { scope, toMessage ->
        getDeviceUserId.invoke().fold(
            { failure: FailureDomain<UnknownDomain.Failure> ->
                toMessage(Message.DeviceUserIdRetrievalFailed(failure))
            },
            { deviceUserId: DeviceUserId ->
                toMessage(Message.DeviceUserIdRetrieved(deviceUserId))
            },
        )
    }

    /**
     * initOverrides returns null on success and a failure otherwise, and that null check alone
     * selects the message.
     */
    fun initExperimentationOverridesEffect(): suspend (CoroutineScope, (Message) -> Unit) -> Unit = { scope, toMessage ->
        experimentationOverridesRepository.initOverrides()
            .let { failure: FailureDomain<UnknownDomain.Failure>? ->
                if (failure != null) {
                    toMessage(Message.InitExperimentationOverridesFailed(failure))
                } else {
                    toMessage(Message.InitExperimentationOverridesSucceeded)
                }
            }
    }

    /**
     * Follows the same null-means-success convention as the overrides effect, applied to
     * refreshing the configuration.
     */
    fun refreshExperimentation(): suspend (CoroutineScope, (Message) -> Unit) -> Unit = { scope, toMessage ->
        experimentationRepository.refreshConfiguration()
            .let { failure: FailureDomain<UnknownDomain.Failure>? ->
                if (failure != null) {
                    toMessage(Message.RefreshConfigurationFailed(failure))
                } else {
                    toMessage(Message.RefreshConfigurationSucceeded)
                }
            }
    }

    /**
     * Only forwards the failure to the crash reporter; toMessage is never called, so the caller
     * receives no follow-up message.
     */
    fun reportUnexpectedFailure(
        throwable: UnknownDomain.Failure,
    ): suspend (CoroutineScope, (Message) -> Unit) -> Unit = { scope, toMessage ->
        crashReporter.failsafe(throwable)
    }

    /**
     * Graph-side factory; each invoke builds new effects from the current dependencies.
     */
    class MetroFactory(
        private val crashReporter: Provider<CrashReporter>,
        private val getDeviceUserId: Provider<GetDeviceUserIdLogic>,
        private val experimentationRepository: Provider<ExperimentationRepository>,
        private val experimentationOverridesRepository: Provider<ExperimentationOverridesRepository>,
    ) : Provider<ExperimentationEffects> {
        /**
         * Named arguments match each provider to its constructor parameter even though the two are
         * declared in a different order.
         */
        override fun invoke(): ExperimentationEffects = ExperimentationEffects(
            getDeviceUserId = getDeviceUserId(),
            experimentationRepository = experimentationRepository(),
            experimentationOverridesRepository = experimentationOverridesRepository(),
            crashReporter = crashReporter(),
        )
    }
}
