package com.galrotro.android.browse.data.mapper

import com.galrotro.android.browse.data.api.bff.BffSection
import com.galrotro.android.browse.data.api.bff.BffSectionUnknown
import com.galrotro.domain.common.model.browse.CardAnalytics
import com.galrotro.domain.common.model.browse.CardStyle
import com.galrotro.domain.common.model.browse.FeedCard
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Cards and sections of the home feed are ranked by position among the KEPT ones: a rejected item
 * (unknown wire type) consumes no rank, so tracking ranks have no gaps.
 */
class BrowseBffFeedCardRankTest {

    private fun card(id: String, rank: Long) = FeedCard(
        id = id, destination = null, title = id, shortTitle = null, subtitle = emptyList(),
        background = null, badge = null, promotionBadge = null, trackTarget = null,
        isTracking = false, chartRank = null, contentRank = rank, analytics = CardAnalytics(),
        style = CardStyle.STANDARD,
    )

    @Test
    fun rejectedItemsDoNotConsumeARank() {
        val cards = listOf("a", "b", "c").toFeedCards { item, rank ->
            if (item == "b") null else card(item, rank)
        }
        assertEquals(listOf("a" to 0L, "c" to 1L), cards.map { it.id to it.contentRank })
    }

    @Test
    fun unknownSectionsAreDropped() {
        val sections: List<BffSection> = listOf(BffSectionUnknown, BffSectionUnknown)
        assertEquals(emptyList<Any>(), sections.toFeedSections())
    }
}
