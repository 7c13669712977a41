/*
 * Checks that a promotion-show effect built with only a promotion id and a performer id, all other
 * nullable arguments null, tracks exactly one action whose properties hold those ids as strings,
 * the display type in lower case, a fixed schema version and a browse origin, with no keys for the
 * null arguments.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class OnPromotionShowActionEffectServiceTest {

    @Test
    fun showWithoutEventIdOrRanksDropsThoseKeys() {
        val tracker = CapturingTracker()
        val effect = OnPromotionShowActionEffectService(AnalyticsActionTrackerImpl(tracker)).promotionShowEffect(
            1L, null, 7L, null, null, null, null, null, null, null, null, null,
            TsmEnumPromotionDisplayType.FEATURED_PERFORMER,
        )

        // The effect takes a scope and a callback; running it with an empty callback inside
        // runBlocking lets the tracker capture the action before the assertion reads it.
        runBlocking { effect(this) {} }

        assertEquals(
            mapOf(
                "schema_version" to "1.3.0",
                "promotion_id" to "1",
                "performer_id" to "7",
                "display_type" to "featured_performer",
                "ui_origin" to "browse",
            ),
            tracker.actions.single().buildEventProperties(),
        )
    }
}
