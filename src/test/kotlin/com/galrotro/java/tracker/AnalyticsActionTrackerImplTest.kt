/*
 * Records the actions made by a modal show call through the analytics tracker wrapper, then checks
 * the action name and its property map.
 */
package com.galrotro.java.tracker

import org.junit.Assert.assertEquals
import org.junit.Test

/** Keeps every action it is given; the tracker tests of this package share it. */
internal class CapturingTracker : ActionTracker {
    /**
     * Actions are kept in call order; tests read them after the code under test runs.
     */
    val actions = mutableListOf<TrackerAction>()
    override fun track(action: TrackerAction) {
        actions += action
    }
}

class AnalyticsActionTrackerImplTest {

    @Test
    fun modalShowSendsSchemaAndEnumNamesAndDropsNullOptionals() {
        val tracker = CapturingTracker()

        AnalyticsActionTrackerImpl(tracker).onModalShowAction(
            modalType = TsmEnumModalShowModalType.BUYER_GUARANTEE,
            itemId = null,
            uiOrigin = TsmEnumModalShowUiOrigin.BROWSE,
            versionId = "v2",
        )

        val action = tracker.actions.single()
        assertEquals("modal:show", action.actionName)
        // The enum values appear as lower-case names and "v2" passes through unchanged. The schema
        // version is added, and the null item id leaves no key.
        assertEquals(
            mapOf(
                "schema_version" to "2.3.0",
                "modal_type" to "buyer_guarantee",
                "ui_origin" to "browse",
                "version_id" to "v2",
            ),
            action.buildEventProperties(),
        )
    }
}
