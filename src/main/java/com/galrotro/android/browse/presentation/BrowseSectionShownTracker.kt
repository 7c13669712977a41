/*
 * Turns Browse section tracking data into Oolong effects for list impressions and experiment
 * participation. Each returned effect runs the matching tracker service's effect in the caller's
 * CoroutineScope with a callback that ignores dispatched messages, so tracking never feeds
 * messages back. Dependencies come from Metro providers through the nested factory.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.java.tracker.OnExperimentParticipateActionEffectService
import com.galrotro.java.tracker.OnListShowActionEffectService
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

/**
 * Builds the effects that track Browse section impressions and experiment participation.
 */
public class BrowseSectionShownTracker(
    private val listShowService: OnListShowActionEffectService,
    private val experimentParticipateService: OnExperimentParticipateActionEffectService,
) {
    /**
     * Tracks a single section's shown impression.
     */
    public fun <M> trackListSectionShown(
        data: SectionTrackingData.ListSection,
    ): suspend CoroutineScope.((M) -> Unit) -> Any? {
        // The lambda is built here, but the list-show call runs only when the returned effect is
        // executed.
        return {
            listShowService.listShowEffect(
                listId = data.sectionId,
                totalResults = data.totalResults,
                absoluteRank = data.absoluteRank,
                versionId = data.versionId,
                listStyleType = data.listStyleType,
                listKey = data.listKey,
                listTitle = data.listTitle,
                modelName = data.modelName,
                modelVersion = data.modelVersion,
            )(this) {}
        }
    }

    /**
     * Batches participation effects for the section's experiments that should participate
     * and have both a name and a bucket.
     */
    public fun <M> trackListSectionParticipation(
        data: SectionTrackingData.ListSection,
    ): suspend CoroutineScope.((M) -> Unit) -> Any? {
        // Example: with three experiments that should participate and one of them lacking a
        // bucket, two participation effects are batched. An empty result folds to none().
        return data.experiments
            .filter { it.shouldParticipate }
            .mapNotNull { experiment ->
                val name = experiment.name ?: return@mapNotNull null
                val bucket = experiment.bucket ?: return@mapNotNull null
                // The Effect<M> annotation makes the lambda match the element type that the fold
                // passes to batch.
                val effect: Effect<M> = {
                    experimentParticipateService.experimentParticipateEffect(
                        experiment = name,
                        bucket = bucket,
                    )(this) {}
                }
                effect
            }
            .fold(none<M>()) { acc, current -> batch(acc, current) }
    }

    public class MetroFactory(
        private val listShowService: Provider<OnListShowActionEffectService>,
        private val experimentParticipateService: Provider<OnExperimentParticipateActionEffectService>,
    ) : Provider<BrowseSectionShownTracker> {
        /**
         * Each call resolves both providers and builds a fresh tracker.
         */
        override fun invoke(): BrowseSectionShownTracker = BrowseSectionShownTracker(
            listShowService = listShowService(),
            experimentParticipateService = experimentParticipateService(),
        )
    }
}
