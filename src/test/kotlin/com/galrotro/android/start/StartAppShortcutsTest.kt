package com.galrotro.android.start

import android.content.pm.ShortcutManager
import com.galrotro.stubs.apiserver.ApiStore
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The dynamic app shortcuts' job: signed in as the seeded account (as StartMyTicketsTest signs in),
 * the start puts the next event the account holds tickets for and the next event it tracks (the
 * seed's "tickets" and "tracking") among the launcher's dynamic shortcuts, and the tracked event's
 * shortcut opens that event's page. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartAppShortcutsTest {

    @Test
    fun theShortcutsHoldTheNextEventsAndOpenThem() {
        val store = ApiStore.load()
        val userId = store.seed.getValue("users").jsonArray.first().jsonObject.getValue("id").jsonPrimitive.long
        fun ofUser(key: String) = store.seed.getValue(key).jsonArray.map { it.jsonObject }
            .filter { it.getValue("user_id").jsonPrimitive.long == userId }
        val ticketed = ofUser("tickets").mapNotNull { store.event(it.getValue("event_id").jsonPrimitive.long) }
            .minBy { it.datetimeLocal }
        val tracked = ofUser("tracking").flatMap { row -> row.getValue("event_ids").jsonArray.map { it.jsonPrimitive.long } }
            .mapNotNull { store.event(it) }.minBy { it.datetimeLocal }
        val manager = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager::class.java)!!
        fun eventOf(id: String) = manager.dynamicShortcuts.firstOrNull { it.id == id }?.intent?.data?.lastPathSegment

        val start = StartProgram()
        start.run { eventOf("dynamic_ticket") == "${ticketed.id}" && eventOf("dynamic_tracked_event") == "${tracked.id}" }
        assertEquals("the tickets shortcut holds the next ticketed event", "${ticketed.id}", eventOf("dynamic_ticket"))
        assertEquals("the tracking shortcut holds the next tracked event", "${tracked.id}", eventOf("dynamic_tracked_event"))

        val title = store.title(tracked)
        val page = start.run(manager.dynamicShortcuts.first { it.id == "dynamic_tracked_event" }.intent) { title in it }
        assertTrue("the tracked event's shortcut opens the page of \"$title\": $page", title in page)
    }
}
