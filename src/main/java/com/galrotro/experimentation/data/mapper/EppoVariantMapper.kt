/*
 * Converts Eppo variant models into the app's canonical Experiment variants and keeps a table of
 * which Eppo variant class belongs to each experiment. mapEppoToCanonicalizedVariant branches on
 * the variant's concrete type and copies its fields across. variantTypeForExperiment answers from
 * a lazily built map and throws for experiments it does not list, and the two methods share no
 * state.
 */
package com.galrotro.experimentation.data.mapper

import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.data.model.EppoBooleanVariant
import com.galrotro.experimentation.data.model.EppoDatadogConfigurationVariant
import com.galrotro.experimentation.data.model.EppoEventMapModeVariant
import com.galrotro.experimentation.data.model.EppoHybridMapsVariant
import com.galrotro.experimentation.data.model.EppoOntarioPriceCapBannerVariant
import com.galrotro.experimentation.data.model.EppoPerformerAgendaViewVariant
import com.galrotro.experimentation.data.model.EppoVariant
import dev.zacsweers.metro.Inject
import kotlin.reflect.KClass

@Inject
public class EppoVariantMapper(
    hybridMapsVariantMapper: EppoHybridMapsVariantMapper,
    performerAgendaViewVariantMapper: EppoPerformerAgendaViewVariantMapper,
    eventMapModeVariantMapper: EppoEventMapModeVariantMapper,
    datadogConfigurationVariantMapper: EppoDatadogConfigurationVariantMapper,
    ontarioPriceCapBannerVariantMapper: EppoOntarioPriceCapBannerVariantMapper,
) {
    /**
     * The when has no else branch, so it compiles only while it covers every EppoVariant subtype.
     * Adding a subtype forces a new branch here, and the nested whens do the same for each
     * variant's own cases. Fields keep their names, except that performerImageEligibleTaxonomies
     * feeds showOpponentLogoTaxonomies and nearbyDistance is converted with toInt(). The event-map
     * camera variant copies its eight settings unchanged.
     */
    public fun mapEppoToCanonicalizedVariant(variant: EppoVariant): Experiment.CanonicalizedVariant = when (variant) {
        is EppoBooleanVariant -> Experiment.BooleanVariant(
            value = variant.backing
        )

        is EppoHybridMapsVariant -> when (variant) {
            // Off is matched by equality, not by an is check, and this keeps the when exhaustive
            // only because Off is a single instance. On carries its denied map config ids across.
            EppoHybridMapsVariant.Off -> Experiment.HybridMaps.Variant.Off

            is EppoHybridMapsVariant.On -> Experiment.HybridMaps.Variant.On(
                deniedMapConfigIds = variant.deniedMapConfigIds
            )
        }

        is EppoPerformerAgendaViewVariant -> when (variant) {
            is EppoPerformerAgendaViewVariant.Off -> Experiment.PerformerAgendaView.Variant.Traditional

            is EppoPerformerAgendaViewVariant.On -> Experiment.PerformerAgendaView.Variant.AgendaView(
                eligibleTaxonomies = variant.eligibleTaxonomies,
                showOpponentLogoTaxonomies = variant.performerImageEligibleTaxonomies,
                nearbyDistance = variant.nearbyDistance.toInt(),
                disallowedOpponentFilteringTaxonomies = variant.disallowedOpponentFilteringTaxonomies,
                postseasonTabTaxonomies = variant.postseasonTabTaxonomies,
                opponentAggregationTaxonomies = variant.opponentAggregationTaxonomies,
                eventRowMatchupImageTaxonomies = variant.eventRowMatchupImageTaxonomies,
                circularOpponentLogosTaxonomies = variant.circularOpponentLogosTaxonomies,
                opponentShortNameTaxonomies = variant.opponentShortNameTaxonomies
            )
        }

        is EppoDatadogConfigurationVariant -> {
            // All eight Datadog settings are copied one-to-one under the same names, and no rate
            // or threshold is clamped or checked here.
            Experiment.DatadogConfiguration.Variant(
                enabled = variant.enabled,
                loggingSampleRate = variant.loggingSampleRate,
                rumSampleRate = variant.rumSampleRate,
                longTaskThresholdSeconds = variant.longTaskThresholdSeconds,
                recordsFeatureFlags = variant.recordsFeatureFlags,
                loggingThreshold = variant.loggingThreshold,
                backendTracingSampleRate = variant.backendTracingSampleRate,
                sessionReplaySampleRate = variant.sessionReplaySampleRate,
            )
        }

        is EppoOntarioPriceCapBannerVariant -> Experiment.OntarioPriceCapBanner.Variant(
            enabled = variant.enabled,
        )

        is EppoEventMapModeVariant -> when (variant) {
            is EppoEventMapModeVariant.Control -> Experiment.EventMapMode.Variant.Control
            is EppoEventMapModeVariant.Omnibox -> Experiment.EventMapMode.Variant.Omnibox
            is EppoEventMapModeVariant.OmniboxAndCamera -> Experiment.EventMapMode.Variant.OmniboxAndCamera(
                pitchDegrees = variant.pitchDegrees,
                bearingEnabled = variant.bearingEnabled,
                centerLerpFactor = variant.centerLerpFactor,
                zoomEnabled = variant.zoomEnabled,
                zoomDelta = variant.zoomDelta,
                padding = variant.padding,
                flyDurationBase = variant.flyDurationBase,
                flyDurationDeltaPerDegree = variant.flyDurationDeltaPerDegree,
            )
        }
    }

    /**
     * Built on first lookup and kept for this instance. Keys are the five Experiment objects
     * themselves, so lookup depends on their equality. EppoBooleanVariant has no entry, so no
     * experiment maps to it here.
     */
    private val eppoVariantTypeByExperimentKey by lazy {
        mapOf(
            Experiment.PerformerAgendaView to EppoPerformerAgendaViewVariant::class,
            Experiment.HybridMaps to EppoHybridMapsVariant::class,
            Experiment.OntarioPriceCapBanner to EppoOntarioPriceCapBannerVariant::class,
            Experiment.DatadogConfiguration to EppoDatadogConfigurationVariant::class,
            Experiment.EventMapMode to EppoEventMapModeVariant::class,
        )
    }

    /**
     * An unlisted experiment throws IllegalStateException from error(), with its key in the
     * message, rather than returning null.
     */
    public fun variantTypeForExperiment(experiment: Experiment<*>): KClass<*> = eppoVariantTypeByExperimentKey[experiment]
        ?: error("No EppoVariant found for experiment: ${experiment.key}")

    /**
     * The per-experiment mappers take no inputs, so a new set is made for each mapper built here.
     */
    public class MetroFactory : dev.zacsweers.metro.Provider<EppoVariantMapper> {
        // Needs no providers, so every invoke returns a separate mapper whose type map is built
        // again on its first lookup.
        override fun invoke(): EppoVariantMapper = EppoVariantMapper(
            EppoHybridMapsVariantMapper(),
            EppoPerformerAgendaViewVariantMapper(),
            EppoEventMapModeVariantMapper(),
            EppoDatadogConfigurationVariantMapper(),
            EppoOntarioPriceCapBannerVariantMapper(),
        )
    }
}
