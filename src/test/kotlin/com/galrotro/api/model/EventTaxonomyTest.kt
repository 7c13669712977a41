package com.galrotro.api.model

import com.galrotro.api.gson.GalroTroGson
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * An api event's category is the first of its taxonomies whose own id or parent id is a known
 * category; the parent id is optional in the api's JSON.
 */
class EventTaxonomyTest {

    private val gson = GalroTroGson.getBaseGsonBuilder().create()

    private fun event(taxonomies: String): Event =
        gson.fromJson("""{"id":1,"taxonomies":$taxonomies}""", Event::class.java)

    @Test
    fun categoryComesFromFirstTaxonomyMatchingByIdOrParent() {
        // an entry without a parent id is skipped, not a crash; the sports child matches by parent
        assertEquals(
            1000000L,
            event("""[{"id":5,"parent_id":null},{"id":1010100,"parent_id":1000000},{"id":2000000}]""").taxonomy,
        )
        assertEquals(2000000L, event("""[{"id":2000000},{"id":1000000}]""").taxonomy)
    }

    @Test
    fun noKnownCategoryLeavesMinusOne() {
        assertEquals(-1L, event("""[{"id":5,"parent_id":7}]""").taxonomy)
        assertEquals(-1L, event("[]").taxonomy)
    }
}
