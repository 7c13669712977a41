/*
 * Holds one ranked entry decoded from JSON: a required primary action, plus an optional image,
 * rank, title and subtitle text, with value equality written by hand.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal class BffRankedItemData(
    @kotlinx.serialization.SerialName("primary_action") public val primaryAction: BffAction,
    public val image: BffImageSource? = null,
    public val rank: Int? = null,
    public val title: String? = null,
    public val subtitle: List<BffFormattedTextElement> = emptyList(),
) {
    /**
     * Compares all five properties, so two instances decoded from identical JSON are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BffRankedItemData) return false

        if (primaryAction != other.primaryAction) return false
        if (image != other.image) return false
        if (rank != other.rank) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the action's destination rather than the whole action; each null
        // property adds 0, and each step multiplies by 31.
        var result = primaryAction.destination.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (rank?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + subtitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "BffRankedItemData(primaryAction=$primaryAction, image=$image, rank=$rank, title=$title, subtitle=$subtitle)"
    }
}
