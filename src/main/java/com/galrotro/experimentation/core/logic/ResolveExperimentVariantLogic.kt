/*
 * Picks the variant an experiment gives a device user, with Impl doing the work behind the
 * interface's invoke operator. Impl casts the injected repository to the Eppo-backed one and reads
 * the subject key, attributes, client, JSON and variant mapper from it, so it requires that
 * implementation. Boolean flags ask the client for a boolean, while custom flags ask for a JSON
 * string that is decoded into the experiment's variant type and mapped to a canonical variant.
 * Both kinds report the evaluated value to the observability reporter.
 */
package com.galrotro.experimentation.core.logic

import com.galrotro.android.contract.ObservabilityReporterDefaults
import com.galrotro.domain.common.identifier.DeviceUserId
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.core.model.ReleasableExperiment
import com.galrotro.experimentation.core.repository.ExperimentationOverridesRepository
import com.galrotro.experimentation.core.repository.ExperimentationRepository
import com.galrotro.experimentation.data.model.EppoVariant
import com.galrotro.experimentation.data.repository.EppoExperimentationRepository
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import kotlinx.serialization.serializer

/**
 * Resolves the variant of an experiment for a device user: a local override first, then the default
 * of an unreleased experiment, then the remote assignment, and the default when nothing is assigned.
 */
public interface ResolveExperimentVariantLogic {
    public operator fun <Variant : Experiment.CanonicalizedVariant> invoke(
        deviceUserId: DeviceUserId,
        experiment: Experiment<Variant>,
    ): Variant

    @Inject
    public class Impl(
        public val experimentationRepository: ExperimentationRepository,
        public val experimentationOverridesRepository: ExperimentationOverridesRepository,
    ) : ResolveExperimentVariantLogic {

        @Suppress("UNCHECKED_CAST")
        override fun <Variant : Experiment.CanonicalizedVariant> invoke(
            deviceUserId: DeviceUserId,
            experiment: Experiment<Variant>,
        ): Variant {
            // An override wins even over an unreleased experiment's default, and is returned
            // through an unchecked cast to Variant.
            experimentationOverridesRepository.getAssignmentOverride(experiment)?.let { return it as Variant }
            if (experiment is ReleasableExperiment && !experiment.isReleased) {
                // Returning here means unreleased experiments never reach the client or the
                // observability reporter.
                return experiment.defaultValue as Variant
            }
            // Unlike peeking, resolving goes through the client's assignment methods, which log the
            // assignment, and reports the evaluated value.
            val repository = experimentationRepository as EppoExperimentationRepository
            // The experiment's subjectKeyType picks which key is derived from deviceUserId, and
            // the attributes are rebuilt on every call.
            val subjectKey = repository.resolveSubjectKey(experiment.subjectKeyType, deviceUserId)
            val attributes = repository.subjectAttributesProvider.buildAttributes()
            val variant = when (experiment) {
                is Experiment.BinaryFeatureFlag -> {
                    // The flag's own default is handed to the client as the fallback value for
                    // this subject.
                    val default = (experiment.defaultValue as Experiment.BooleanVariant).value
                    val value = repository.eppoClient.getBooleanAssignment(experiment.key, subjectKey, attributes, default)
                    // The reported value is the text "true" or "false".
                    ObservabilityReporterDefaults.observabilityReporter.addFeatureFlagEvaluation(experiment.key, value.toString())
                    Experiment.BooleanVariant(value)
                }

                is Experiment.CustomFeatureFlag<*> -> {
                    // "{}" decodes to no variant, so an unassigned flag gives the default value.
                    val value = repository.eppoClient.getJSONStringAssignment(experiment.key, subjectKey, attributes, "{}")
                    ObservabilityReporterDefaults.observabilityReporter.addFeatureFlagEvaluation(experiment.key, value)
                    // Any failure in finding the serializer, decoding, the cast to EppoVariant or
                    // mapping, and a null mapped result, all fall back to the experiment's
                    // default.
                    runCatching {
                        // The serializer is looked up at runtime from the variant class the mapper
                        // names for this experiment.
                        val strategy = repository.json.serializersModule.serializer(
                            repository.eppoVariantMapper.variantTypeForExperiment(experiment).java,
                        )
                        val eppoVariant = repository.json.decodeFromString(strategy, value) as EppoVariant
                        repository.eppoVariantMapper.mapEppoToCanonicalizedVariant(eppoVariant)
                    }.getOrNull() ?: experiment.defaultValue
                }
            }
            return variant as Variant
        }

        public class MetroFactory(
            private val experimentationRepository: Provider<ExperimentationRepository>,
            private val experimentationOverridesRepository: Provider<ExperimentationOverridesRepository>,
        ) : Provider<Impl> {
            /**
             * Each invoke builds a new Impl from fresh provider values.
             */
            override fun invoke(): Impl = Impl(experimentationRepository(), experimentationOverridesRepository())
        }
    }
}
