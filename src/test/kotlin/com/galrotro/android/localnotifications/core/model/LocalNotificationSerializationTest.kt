package com.galrotro.android.localnotifications.core.model

import java.util.Date
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The notification worker gets its LocalNotification back from the JSON written when the work was
 * scheduled. The condition subtype, its UTC dates and the snake_case names must survive that trip.
 */
class LocalNotificationSerializationTest {

    private val json = Json

    @Test
    fun geofencedTimeWindowSurvivesTheWorkPayloadRoundTrip() {
        val notification = LocalNotification(
            id = "n1",
            sourceIdentifier = "event-reminders",
            channelGroupId = "group",
            channelId = "channel",
            channelName = "Reminders",
            channelDescription = null,
            workGroupId = "work-group",
            importance = LocalNotification.Importance.Low,
            body = "Doors open soon",
            url = "galrotro://events/1",
            icon = 0,
            vibrate = false,
            style = LocalNotification.PresentationStyle.Standard(largeImagePath = null),
            condition = LocalNotification.Condition.GeofencedTimeWindow(
                radius = 150.0,
                latitude = 40.75,
                longitude = -73.99,
                // whole seconds, so the UTC ISO-8601 text keeps the exact instant
                scheduleAt = Date(1_700_000_000_000L),
                deliverBy = Date(1_700_003_600_000L),
            ),
        )

        val text = json.encodeToString(LocalNotification.serializer(), notification)

        assertTrue(text, text.contains("\"type\":\"GeofencedTimeWindow\""))
        assertTrue(text, text.contains("\"importance\":\"low\""))
        assertTrue(text, text.contains("\"source_identifier\":\"event-reminders\""))
        assertEquals(notification, json.decodeFromString(LocalNotification.serializer(), text))
    }
}
