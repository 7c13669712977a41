/*
 * Carries the analytics fields a browse section reports, in one of two shapes: a list section,
 * whose rank and version may be unknown, or a promotion card inside a list, whose ranks and list
 * id are always set.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.domain.common.model.meta.MetaExperiment

sealed class SectionTrackingData {

    data class ListSection(
        val sectionId: String,
        val absoluteRank: Long?,
        val totalResults: Long,
        val versionId: Long?,
        val listStyleType: String?,
        val listKey: String?,
        val listTitle: String?,
        val experiments: List<MetaExperiment>,
        val modelName: String?,
        val modelVersion: String?,
    ) : SectionTrackingData()

    /**
     * parentRank and listId tie the card to the list that holds it.
     */
    data class PromotionCard(
        val sectionId: String,
        val absoluteRank: Long,
        val promotionId: Long,
        val parentRank: Long,
        val listId: String,
        val listKey: String?,
        val listTitle: String?,
        val listStyleType: String?,
        val itemStyleType: String?,
        val modelName: String?,
        val modelVersion: String?,
        val isPrompt: Boolean,
        val fields: BffPromotionFields,
    ) : SectionTrackingData()
}
