package com.galrotro.android.start

import android.content.Intent
import com.galrotro.stubs.apiserver.ApiStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The calendar return's job: opening the app from a calendar entry it added (the calendar app's
 * HANDLE_CUSTOM_EVENT intent with the entry's openCalendarEvent/<id> link) opens that event's page. Signed
 * out, no held tickets are looked up. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartCalendarReturnTest {

    @Test
    fun aCalendarEntryOpensItsEventsPage() {
        val store = ApiStore.load()
        val event = store.events.first()
        val title = store.title(event)
        val entry = Intent("android.provider.calendar.action.HANDLE_CUSTOM_EVENT")
            .setType("vnd.android.cursor.item/event")
            .putExtra("customAppUri", "galrotro://openCalendarEvent/${event.id}")
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        val shown = StartProgram().run(entry) { title in it }
        assertTrue("the calendar entry opens the page of \"$title\": $shown", title in shown)
    }
}
