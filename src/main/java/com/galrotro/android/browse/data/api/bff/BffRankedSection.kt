/*
 * Models a ranked section in the JSON response: the id and analytics must be present, while items,
 * title, header action, experiments and version id fall back to empty lists or null when absent.
 * Items decode through the ranked item serializer, so entries with an unrecognised wire type stay
 * in the list as the unknown placeholder.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class BffRankedSection(
    val id: String,
    val analytics: BffSectionAnalytics,
    public val items: List<BffRankedSectionItem> = emptyList(),
    val title: String? = null,
    @SerialName("header_action")
    val headerAction: BffHeaderAction? = null,
    val experiments: List<BffExperiment> = emptyList(),
    @SerialName("version_id")
    val versionId: Long? = null,
) : BffSection {
    /**
     * Equality covers all seven properties, so two sections whose item lists differ only in
     * placeholder entries are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BffRankedSection) return false

        if (id != other.id) return false
        if (analytics != other.analytics) return false
        if (items != other.items) return false
        if (title != other.title) return false
        if (headerAction != other.headerAction) return false
        if (experiments != other.experiments) return false
        if (versionId != other.versionId) return false

        return true
    }

    /**
     * When title, header action or version id is null, it adds 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + analytics.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (headerAction?.hashCode() ?: 0)
        result = 31 * result + experiments.hashCode()
        result = 31 * result + (versionId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BffRankedSection(" +
                "id=$id, " +
                "analytics=$analytics, " +
                "items=$items, " +
                "title=$title, " +
                "headerAction=$headerAction, " +
                "experiments=$experiments, " +
                "versionId=$versionId)"
    }
}
