package com.galrotro.domain.common.model.event

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Event tags decode through NullableApiEnumSerializer: known api values map to their tag, while
 * unknown strings and JSON null fall back to OTHER instead of failing the event.
 */
class EventTagSerializerTest {

    private val json = Json

    @Test
    fun decodesKnownUnknownAndNullTags() {
        val tags = json.decodeFromString(
            ListSerializer(EventTagSerializer),
            """["preseason","inseason","postseason","exhibition",null]""",
        )

        assertEquals(
            listOf(
                EventTag.PRESEASON,
                EventTag.REGULAR_SEASON,
                EventTag.POSTSEASON,
                EventTag.OTHER,
                EventTag.OTHER,
            ),
            tags,
        )
    }

    @Test
    fun encodesApiValueAndOtherAsNull() {
        val encoded = json.encodeToString(
            ListSerializer(EventTagSerializer),
            listOf(EventTag.REGULAR_SEASON, EventTag.OTHER),
        )

        assertEquals("""["inseason",null]""", encoded)
    }
}
