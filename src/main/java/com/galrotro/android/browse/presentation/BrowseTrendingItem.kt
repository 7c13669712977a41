/*
 * Holds one ranked trending entry of a browse section as a plain class. Hand-written equals,
 * hashCode and toString cover all seven properties, so two items with equal data compare and hash
 * alike.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.domain.common.model.browse.Destination
import com.galrotro.domain.common.model.browse.FormattedTextElement
import com.galrotro.domain.common.model.browse.ImageSource
import kotlinx.collections.immutable.ImmutableList

class BrowseTrendingItem(
    val itemId: String,
    val sectionId: String,
    val rank: Int,
    val title: String,
    val subtitle: ImmutableList<FormattedTextElement>,
    val destination: Destination?,
    val background: ImageSource?,
) {
    /**
     * A null destination or background equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrowseTrendingItem) return false

        if (itemId != other.itemId) return false
        if (sectionId != other.sectionId) return false
        if (rank != other.rank) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (destination != other.destination) return false
        if (background != other.background) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold with nulls as 0. For example, raising only rank by 1 adds
     * 31^4 = 923521 to the result, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + sectionId.hashCode()
        result = 31 * result + rank
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (destination?.hashCode() ?: 0)
        result = 31 * result + (background?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property in declaration order, subtitle through its list's own toString.
     */
    override fun toString(): String {
        return "BrowseTrendingItem(itemId=$itemId, sectionId=$sectionId, rank=$rank, title=$title, " +
                "subtitle=$subtitle, destination=$destination, background=$background)"
    }
}
