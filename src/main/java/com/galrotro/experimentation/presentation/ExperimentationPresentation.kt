/*
 * Loads the device user id and sets up the stored experiment overrides at start, then refreshes
 * experimentation each time the app returns to the foreground. It exposes the result as Props,
 * which callers use to resolve or peek experiment variants and runtime JSON flags. init starts the
 * effects, update folds their result messages into the Model's two Async fields and logs or
 * reports failures, and view merges those fields to choose Props. While the merged state is not
 * ready, Props return defaults. On success, Assigning closes over the user id and reaches into the
 * concrete repositories behind ResolveExperimentVariantLogic. On failure it falls back to
 * defaults.
 */
package com.galrotro.experimentation.presentation

import cloud.brireto.ufc.dto.VariationType
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.ObservabilityReporterDefaults
import com.galrotro.android.di.application.LegacySingletonToApplicationScopeBridgeModule
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.identifier.DeviceUserId
import com.galrotro.experimentation.core.logic.ResolveExperimentVariantLogic
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.core.model.ReleasableExperiment
import com.galrotro.experimentation.core.model.RuntimeJsonFlag
import com.galrotro.experimentation.data.model.EppoVariant
import com.galrotro.experimentation.data.repository.EppoExperimentationRepository
import com.galrotro.experimentation.data.repository.PersistentExperimentationOverridesRepository
import com.galrotro.oolong.android.effects.AndroidApplicationForegroundBackgroundEffects
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.effects.ApplicationForegroundBackgroundEffects
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import com.galrotro.presentation.merge
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer
import oolong.Dispatch
import oolong.Effect
import oolong.Next
import oolong.effect.batch
import oolong.effect.map

class ExperimentationPresentation(
    val effects: ExperimentationEffects,
    val applicationForegroundBackgroundEffects: ApplicationForegroundBackgroundEffects,
    val resolveExperimentVariant: ResolveExperimentVariantLogic,
    val logger: Logger,
) : OolongPresentation<ExperimentationPresentation.Message, ExperimentationPresentation.Model, ExperimentationPresentation.Props> {

    /**
     * Starts three effects together: reading the device user id, initializing overrides, and a
     * stream of foreground events; the Model argument is ignored.
     */
    override val init: (Model) -> Effect<Message> = {
        batch(
            effects.getDeviceUserIdEffect(),
            effects.initExperimentationOverridesEffect(),
            applicationForegroundBackgroundEffects.observeApplicationForegroundEvents().map {
                // The event payload is dropped; only the fact that the app came to the foreground
                // reaches update.
                Message.OnApplicationForegrounded
            },
        )
    }

    /**
     * Only the user id and override results change the Model; foreground and refresh messages keep
     * it as is and only run an effect or log.
     */
    override val update: (Message, Model) -> Next<Model, Message> = { message, model ->
        when (message) {
            is Message.DeviceUserIdRetrieved -> commit(model) { it.copy(deviceUserId = Async.Success(message.id)) }
            is Message.DeviceUserIdRetrievalFailed -> model.copy(deviceUserId = Async.Failure(message)) to effects.reportUnexpectedFailure(message.domain.failure)
            // The Model is unchanged; each foregrounding only schedules the refresh effect.
            Message.OnApplicationForegrounded -> commit(model, effects.refreshExperimentation())
            is Message.RefreshConfigurationFailed -> {
                // A failed refresh is only logged, so Props keep working from the user id and
                // overrides already loaded.
                logger.e(
                    "ExperimentationPresentation",
                    "Failed refreshing the experiment configuration",
                    message.domain.failure,
                )
                commit(model)
            }
            Message.RefreshConfigurationSucceeded -> {
                logger.d("ExperimentationPresentation", "Successfully refreshed experimentation configuration")
                commit(model)
            }
            is Message.InitExperimentationOverridesFailed -> model.copy(experimentationOverridesInitialized = Async.Failure(message)) to effects.reportUnexpectedFailure(message.domain.failure)
            // Marks the overrides ready; together with a retrieved user id this moves view from
            // Initializing to Assigning.
            Message.InitExperimentationOverridesSucceeded -> commit(model) { it.copy(experimentationOverridesInitialized = Async.Success(Unit)) }
        }
    }

    /**
     * Props depend only on the merged deviceUserId and override states; dispatch is unused, so
     * Props never send messages back into the loop.
     */
    override val view: (Model, Dispatch<Message>) -> Props = { model, _ ->
        when (val experimentationConfiguration = merge(model.deviceUserId, model.experimentationOverridesInitialized)) {
            // While the merged state is uninitialized or loading, every call answers with the
            // experiment default or null.
            Async.Uninitialized, Async.Loading -> Props.Initializing
            is Async.Success -> {
                // The cast expects the merged success to hold a Pair whose first element comes
                // from deviceUserId, the first argument given to merge.
                val userId = (experimentationConfiguration.data as Pair<*, *>).first as DeviceUserId
                // Each lambda captures this userId, so every view call over a successful state
                // builds a new Assigning bound to that id.
                Props.Assigning(
                    resolveExperimentVariant = { experiment -> resolveExperimentVariant(userId, experiment) },
                    peekExperimentVariant = peek@{ experiment ->
                        val impl = resolveExperimentVariant as ResolveExperimentVariantLogic.Impl
                        val assignmentOverride = (impl.experimentationOverridesRepository as PersistentExperimentationOverridesRepository)
                            .getAssignmentOverride(experiment)
                        if (assignmentOverride != null) {
                            return@peek assignmentOverride
                        }
                        // An unreleased releasable experiment is never looked up, so with
                        // isReleased false the defaultValue is returned even if the repository
                        // holds a variation.
                        if (experiment is ReleasableExperiment && !experiment.isReleased) {
                            return@peek experiment.defaultValue
                        }
                        val experimentationRepository = impl.experimentationRepository as EppoExperimentationRepository
                        val eppoVariantMapper = experimentationRepository.eppoVariantMapper
                        val json = experimentationRepository.json
                        // Binary flags are read as boolean variations and custom flags as JSON
                        // strings; the type chosen here must match the value accessor used below.
                        val type = when (experiment) {
                            is Experiment.BinaryFeatureFlag -> VariationType.BOOLEAN
                            is Experiment.CustomFeatureFlag<*> -> VariationType.JSON
                        }
                        // A missing variation peeks as null rather than as the default.
                        val variation = experimentationRepository.peekVariation(
                            experiment.key,
                            type,
                            experimentationRepository.resolveSubjectKey(experiment.subjectKeyType, userId),
                        ) ?: return@peek null
                        val value = variation.value
                        when (experiment) {
                            is Experiment.BinaryFeatureFlag -> Experiment.BooleanVariant(value.booleanValue())
                            // A stored value that cannot be decoded peeks as no variant
                            is Experiment.CustomFeatureFlag<*> -> runCatching {
                                // The serializer is looked up from the Java class the mapper gives
                                // for this experiment, and the decoded EppoVariant is then mapped
                                // to its canonical variant.
                                val strategy = json.serializersModule.serializer(
                                    eppoVariantMapper.variantTypeForExperiment(experiment).java,
                                )
                                val variant = json.decodeFromString(strategy, value.stringValue()) as EppoVariant
                                eppoVariantMapper.mapEppoToCanonicalizedVariant(variant)
                            }.getOrNull()
                        }
                    },
                    resolveRuntimeJsonFlag = resolve@{ flag ->
                        val impl = resolveExperimentVariant as ResolveExperimentVariantLogic.Impl
                        val experimentationRepository = impl.experimentationRepository as EppoExperimentationRepository
                        val subjectKey = experimentationRepository.resolveRuntimeSubjectKey(flag, userId)
                        val key = flag.key
                        // With no subject key for this flag there is nothing to assign, so the
                        // flag resolves to null before the client is called.
                        if (subjectKey == null) {
                            return@resolve null
                        }
                        val eppoClient = experimentationRepository.eppoClient
                        val attributes = experimentationRepository.subjectAttributesProvider.buildAttributes()
                        // "{}" is passed as the default string for the assignment, and the string
                        // is turned into a JsonObject by toJsonObjectOrNull.
                        val value = eppoClient.getJSONStringAssignment(key, subjectKey, attributes, "{}")
                        // Each value obtained from the client, including the "{}" default, is
                        // reported as a feature flag evaluation under the flag key.
                        ObservabilityReporterDefaults.observabilityReporter.addFeatureFlagEvaluation(key, value)
                        experimentationRepository.toJsonObjectOrNull(value)
                    },
                    peekRuntimeJsonFlag = { flag ->
                        val impl = resolveExperimentVariant as ResolveExperimentVariantLogic.Impl
                        val experimentationRepository = impl.experimentationRepository as EppoExperimentationRepository
                        val key = flag.key
                        val subjectKey = experimentationRepository.resolveRuntimeSubjectKey(flag, userId)
                        if (subjectKey != null) {
                            // Reads a stored JSON variation with no attributes, client call or
                            // reporting; a missing variation, value or string yields null.
                            experimentationRepository.peekVariation(key, VariationType.JSON, subjectKey)
                                ?.value
                                ?.stringValue()
                                ?.let { experimentationRepository.toJsonObjectOrNull(it) }
                        } else {
                            null
                        }
                    },
                )
            }
            // Fall back to default values when the user id or the overrides could not be loaded
            is Async.Failure -> Props.Assigning(
                resolveExperimentVariant = { it.defaultValue },
                peekExperimentVariant = { null },
                resolveRuntimeJsonFlag = { null },
                peekRuntimeJsonFlag = { null },
            )
        }
    }

    /**
     * Each invoke calls every factory and builds a new presentation, while the resolver comes from
     * a DoubleCheck, so presentations built here share its single cached
     * ResolveExperimentVariantLogic.
     */
    @Deprecated("This class should not be instantiated outside of the graph. It will break ownership.")
    class MetroFactory(
        private val effects: ExperimentationEffects.MetroFactory,
        private val applicationForegroundBackgroundEffects: AndroidApplicationForegroundBackgroundEffects.MetroFactory,
        private val resolveExperimentVariant: DoubleCheck<ResolveExperimentVariantLogic>,
        private val logger: LegacySingletonToApplicationScopeBridgeModule.ProvideLoggerMetroFactory,
    ) : Provider<ExperimentationPresentation> {
        override fun invoke(): ExperimentationPresentation {
            return ExperimentationPresentation(
                effects = effects(),
                applicationForegroundBackgroundEffects = applicationForegroundBackgroundEffects(),
                resolveExperimentVariant = resolveExperimentVariant.value,
                logger = logger(),
            )
        }
    }

    /**
     * deviceUserId and experimentationOverridesInitialized begin with whatever the caller's
     * initial Model holds; only update moves them to Success or Failure.
     */
    data class Model(
        val experimentationConfiguration: ExperimentationFeatureConfiguration,
        val deviceUserId: Async<DeviceUserId, FailureDomain<UnknownDomain.Failure>>,
        val experimentationOverridesInitialized: Async<Unit, FailureDomain<UnknownDomain.Failure>>,
    )

    /**
     * update handles every subtype with an exhaustive when, so adding a message requires a new
     * branch there.
     */
    sealed interface Message {

        data object OnApplicationForegrounded : Message

        data object RefreshConfigurationSucceeded : Message

        /**
         * Failure messages are value classes that delegate FailureDomain to the wrapped domain,
         * letting update store the message directly as an Async failure.
         */
        @JvmInline
        value class RefreshConfigurationFailed(val domain: FailureDomain<UnknownDomain.Failure>) : Message, FailureDomain<UnknownDomain.Failure> by domain

        @JvmInline
        value class DeviceUserIdRetrieved(val id: DeviceUserId) : Message

        @JvmInline
        value class DeviceUserIdRetrievalFailed(val domain: FailureDomain<UnknownDomain.Failure>) : Message, FailureDomain<UnknownDomain.Failure> by domain

        data object InitExperimentationOverridesSucceeded : Message

        @JvmInline
        value class InitExperimentationOverridesFailed(val domain: FailureDomain<UnknownDomain.Failure>) : Message, FailureDomain<UnknownDomain.Failure> by domain
    }

    sealed interface Props {

        /**
         * Used before both inputs are ready: resolveExperiment returns the experiment's
         * defaultValue and both JSON flag calls return null.
         */
        data object Initializing : Props {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Experiment.CanonicalizedVariant> resolveExperiment(experiment: Experiment<T>): T {
                // The default is typed by the experiment, so the cast to T matches the requested
                // variant type.
                return experiment.defaultValue as T
            }

            override fun peekRuntimeJsonFlag(flag: RuntimeJsonFlag): JsonObject? {
                return null
            }

            override fun resolveRuntimeJsonFlag(flag: RuntimeJsonFlag): JsonObject? {
                return null
            }
        }

        /**
         * Holds the four lambdas built in view, one per Props call; the same class also serves the
         * failure fallback with default and null lambdas.
         */
        class Assigning(
            private val resolveExperimentVariant: (Experiment<*>) -> Experiment.CanonicalizedVariant?,
            private val peekExperimentVariant: (Experiment<*>) -> Experiment.CanonicalizedVariant?,
            private val resolveRuntimeJsonFlag: (RuntimeJsonFlag) -> JsonObject?,
            private val peekRuntimeJsonFlag: (RuntimeJsonFlag) -> JsonObject?,
        ) : Props {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Experiment.CanonicalizedVariant> resolveExperiment(experiment: Experiment<T>): T {
                // A null from the lambda throws here; the lambdas built in view return the
                // resolver's result or the experiment's defaultValue.
                return resolveExperimentVariant(experiment)!! as T
            }

            override fun peekRuntimeJsonFlag(flag: RuntimeJsonFlag): JsonObject? {
                return peekRuntimeJsonFlag.invoke(flag)
            }

            override fun resolveRuntimeJsonFlag(flag: RuntimeJsonFlag): JsonObject? {
                return resolveRuntimeJsonFlag.invoke(flag)
            }

            /**
             * The lambdas capture userId and are created anew on each view call, so Assigning
             * values from separate calls compare unequal even for the same id.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Assigning) return false

                if (resolveExperimentVariant != other.resolveExperimentVariant) return false
                if (peekExperimentVariant != other.peekExperimentVariant) return false
                if (resolveRuntimeJsonFlag != other.resolveRuntimeJsonFlag) return false
                if (peekRuntimeJsonFlag != other.peekRuntimeJsonFlag) return false

                return true
            }

            /**
             * Combines the four lambda hashes with the usual multiplier of 31, consistent with
             * equals over the same fields.
             */
            override fun hashCode(): Int {
                var result = resolveExperimentVariant.hashCode()
                result = 31 * result + peekExperimentVariant.hashCode()
                result = 31 * result + resolveRuntimeJsonFlag.hashCode()
                result = 31 * result + peekRuntimeJsonFlag.hashCode()
                return result
            }

            /**
             * Prints each lambda through its own toString, which identifies the function object
             * rather than its behavior.
             */
            override fun toString(): String {
                return "Assigning(resolveExperimentVariant=" + resolveExperimentVariant + ", peekExperimentVariant=" +
                    peekExperimentVariant + ", resolveRuntimeJsonFlag=" + resolveRuntimeJsonFlag +
                    ", peekRuntimeJsonFlag=" + peekRuntimeJsonFlag + ")"
            }
        }

        /**
         * Shared by both states: resolveExperiment always yields a variant or throws, while both
         * runtime JSON flag calls may return null.
         */
        fun peekRuntimeJsonFlag(runtimeJsonFlag: RuntimeJsonFlag): JsonObject?

        fun resolveRuntimeJsonFlag(runtimeJsonFlag: RuntimeJsonFlag): JsonObject?

        fun <T : Experiment.CanonicalizedVariant> resolveExperiment(experiment: Experiment<T>): T
    }
}
