/*
 * Checks that several tracking actions pass validate() and turn their constructor values into
 * string properties, each action carrying its own schema version (1.0.0, 1.2.3 and 1.3.0 here).
 */
package com.galrotro.java.tracker

import org.junit.Assert.assertEquals
import org.junit.Test

class TsmActionsTest {

    @Test
    fun horizontalScrollFirstCarriesItsEventId() {
        // The Long 42 comes back as the string "42" under event_id.
        val action = TsmEventListingsHorizontalScrollFirst(42L)

        action.validate()
        assertEquals(mapOf("event_id" to "42", "schema_version" to "1.0.0"), action.buildEventProperties())
    }

    @Test
    fun hostSellConfirmShowBuildsItsProperties() {
        // The ticket ids arrive already joined as "10,11" and are passed through unchanged, while
        // the DIALOG enum becomes "dialog".
        val action = TsmPartiesPartiesHostSellConfirmShow(
            1L, 2L, 3L, 4L, 5L, "10,11", TsmEnumPartiesPartiesHostSellConfirmDisplayType.DIALOG,
        )

        action.validate()
        assertEquals(
            mapOf(
                "party_id" to "1", "host_id" to "2", "event_id" to "3", "quantity" to "4",
                "max_quantity" to "5", "ticket_ids" to "10,11", "display_type" to "dialog",
                "schema_version" to "1.0.0",
            ),
            action.buildEventProperties(),
        )
    }

    @Test
    fun sellButtonClickSendsSchemaVersion() {
        // Only the schema_version entry is checked here, and validate() is not called.
        val action = TsmSellButtonClick(TsmEnumSellButtonActivityType.UPDATE_PRICE)

        assertEquals("1.2.3", action.buildEventProperties()["schema_version"])
    }

    @Test
    fun transfersLoadCarriesItsIds() {
        // A String id such as "tg1" is copied as given, next to the Long event id turned into "5".
        val action = TsmTransfersLoad(5L, "tg1")

        action.validate()
        assertEquals(
            mapOf("event_id" to "5", "ticket_group_id" to "tg1", "schema_version" to "1.3.0"),
            action.buildEventProperties(),
        )
    }
}
