/*
 * Builds a promotion click effect with most arguments null, runs it once and checks the properties
 * of the single action recorded.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class OnPromotionClickActionEffectServiceTest {

    @Test
    fun clickWithoutEventIdOrRanksDropsThoseKeys() {
        val tracker = CapturingTracker()
        val effect = OnPromotionClickActionEffectService(AnalyticsActionTrackerImpl(tracker)).promotionClickEffect(
            1L, null, 7L, null, null, null, null, null, null, null, null, null, null, null,
            TsmEnumPromotionDisplayType.FEATURED_PERFORMER, null, null,
        )

        // The effect is called with the runBlocking scope and an empty callback, so it finishes
        // before the check.
        runBlocking { effect(this) {} }

        // The ids 1 and 7 come back as strings, and no key stands for any null argument.
        assertEquals(
            mapOf(
                "schema_version" to "1.3.1",
                "promotion_id" to "1",
                "performer_id" to "7",
                "display_type" to "featured_performer",
                "ui_origin" to "browse",
            ),
            tracker.actions.single().buildEventProperties(),
        )
    }
}
