/*
 * Stores maps under two preference keys in one shared preferences file through MapPref delegates,
 * with both maps holding the inner key "k".
 */
package com.galrotro.domain.common.preferences

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapPrefTest {

    /** Two maps on one preferences file keep their own value for the same inner key. */
    @Test
    fun mapsWithDifferentMapKeysKeepTheirOwnValues() {
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("map_pref_test", Context.MODE_PRIVATE)
        // Each delegate backs a local variable, so assigning or reading it goes through MapPref.
        var first by MapPref(preferences, "first")
        var second by MapPref(preferences, "second")

        first = mapOf("k" to "1")
        second = mapOf("k" to "2")

        // Reading first after second's write shows that the write left first's value alone.
        assertEquals(mapOf("k" to "1"), first)
    }
}
