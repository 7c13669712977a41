/*
 * Implements ExperimentationRepository over an EppoClient. refreshConfiguration turns the client's
 * asynchronous configuration load into a suspending call and maps any error to a domain failure.
 * The internal helpers read the stored configuration synchronously, evaluate one flag for a
 * subject, parse JSON values and choose subject keys. Keys come from the device user id or from
 * the user that SubjectAttributesProvider has cached, and the same provider supplies the
 * attributes for every evaluation.
 */
package com.galrotro.experimentation.data.repository

import cloud.brireto.FlagEvaluator
import cloud.brireto.android.EppoClient
import cloud.brireto.ufc.dto.Variation
import cloud.brireto.ufc.dto.VariationType
import com.galrotro.android.contract.CrashReporter
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.identifier.DeviceUserId
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.core.model.RuntimeJsonFlag
import com.galrotro.experimentation.core.repository.ExperimentationRepository
import com.galrotro.experimentation.data.mapper.EppoVariantMapper
import com.galrotro.experimentation.data.provider.SubjectAttributesProvider
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlin.jvm.JvmInline

@ContributesBinding(AppScope::class)
@Inject
class EppoExperimentationRepository(
    internal val eppoClient: EppoClient,
    internal val json: Json,
    private val failureMapper: UnknownDomain.Mapper,
    internal val eppoVariantMapper: EppoVariantMapper,
    internal val subjectAttributesProvider: SubjectAttributesProvider,
    private val crashReporter: CrashReporter,
) : ExperimentationRepository {

    interface ApiBaseUrl {
        val value: String

        @JvmInline
        value class StringValue(override val value: String) : ApiBaseUrl
    }

    /**
     * Returns null on success and a wrapped failure otherwise; runCatching also catches anything
     * loadConfigurationAsync throws before returning its future.
     */
    override suspend fun refreshConfiguration(): DomainFailure.AbstractFailureDomain<UnknownDomain.Failure>? =
        runCatching {
            // Suspends until the future completes, then resumes with Unit or rethrows the future's
            // error so that runCatching records it.
            suspendCoroutine { cont ->
                eppoClient.loadConfigurationAsync()
                    .whenComplete { _, t -> if (t != null) cont.resumeWithException(t) else cont.resume(Unit) }
            }
        }.exceptionOrNull()
            ?.let { failureMapper.fromThrowable(it) }
            ?.let { DomainFailure.AbstractFailureDomain(it) }

    /**
     * Returns null when the flag is missing, disabled or of a different variation type than
     * requested; only then does it build attributes and run the evaluator.
     */
    internal fun peekVariation(flagKey: String, type: VariationType, subjectKey: String): Variation? {
        // The configuration is read once, so the flag lookup and the evaluation use the same
        // snapshot even if a refresh replaces the stored configuration in between.
        val configuration = eppoClient.configurationStore.getConfiguration()
        return configuration
            .getFlag(flagKey)?.takeIf { it.isEnabled }
            ?.takeIf { it.variationType == type }
            ?.let {
                FlagEvaluator.evaluateFlag(
                    it,
                    flagKey,
                    subjectKey,
                    subjectAttributesProvider.buildAttributes(),
                    configuration.isConfigObfuscated(),
                ).variation
            }
    }

    /**
     * Returns null both for invalid JSON and for valid JSON that is not an object, such as "[1,2]"
     * or "42".
     */
    internal fun toJsonObjectOrNull(value: String): JsonObject? =
        runCatching { json.decodeFromString(JsonElement.serializer(), value) }
            .getOrNull() as? JsonObject

    /**
     * Unlike resolveSubjectKey, a UserId flag with no signed-in user gives null instead of a
     * fallback, and the caller decides what to do.
     */
    internal fun resolveRuntimeSubjectKey(
        flag: RuntimeJsonFlag,
        id: DeviceUserId,
    ): String? = when (flag.subjectKeyType) {
        Experiment.SubjectKeyType.DeviceUserId -> id.value

        Experiment.SubjectKeyType.UserId -> subjectAttributesProvider.cachedAuthUser?.id
    }

    internal fun resolveSubjectKey(
        type: Experiment.SubjectKeyType,
        id: DeviceUserId,
    ): String = when (type) {
        Experiment.SubjectKeyType.DeviceUserId -> id.value

        // Plain let rather than ?.let, so the null case reaches the branch below.
        Experiment.SubjectKeyType.UserId -> subjectAttributesProvider.cachedAuthUser?.id.let {
            if (it == null) {
                val message = "Experiment configured to use UserId as subject key, but user is not logged in. " +
                    "Either ensure the user is logged in before accessing this experiment, or use " +
                    "SubjectKeyType.DeviceUserId instead."
                // Reports the misconfiguration through the crash reporter instead of throwing,
                // then falls back to the device user id so evaluation still gets a key.
                crashReporter.failsafe(IllegalStateException(message))
                id.value
            } else {
                it
            }
        }
    }

    /**
     * The Eppo client binding is declared untyped in the graph, so its value is cast here.
     */
    class MetroFactory(
        @JvmField val eppoClient: dev.zacsweers.metro.Provider<*>,
        @JvmField val json: dev.zacsweers.metro.Provider<Json>,
        @JvmField val failureMapper: dev.zacsweers.metro.Provider<UnknownDomain.Mapper>,
        @JvmField val eppoVariantMapper: dev.zacsweers.metro.Provider<EppoVariantMapper>,
        @JvmField val subjectAttributesProvider: dev.zacsweers.metro.Provider<SubjectAttributesProvider>,
        @JvmField val crashReporter: dev.zacsweers.metro.Provider<CrashReporter>,
    ) : dev.zacsweers.metro.Provider<EppoExperimentationRepository> {
        /**
         * The cast throws ClassCastException if the untyped provider returns anything other than
         * an EppoClient.
         */
        override fun invoke(): EppoExperimentationRepository = EppoExperimentationRepository(
            eppoClient() as EppoClient,
            json(),
            failureMapper(),
            eppoVariantMapper(),
            subjectAttributesProvider(),
            crashReporter(),
        )
    }
}
