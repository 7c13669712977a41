package com.galrotro.android.start

import android.provider.Settings
import com.galrotro.stubs.apiserver.ApiStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The event page's job: a link to an event opens its page, which loads the event and its listings
 * from the stand-in API server and shows its title and the best-priced listing's section; the start's
 * experiment buckets and the listings request name the device by its id as it is. It runs
 * in a process of its own (see pom.xml): a second start in one process finds the first
 * Application's static state, which a device never has.
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartEventLinkTest {

    @Test
    fun anEventLinkOpensTheEventPage() {
        val store = ApiStore.load()
        val event = store.events.first()
        val title = store.title(event)
        val section = store.listingsOf(event).minBy { it.price }.section
        @Suppress("UNCHECKED_CAST")
        val requests = System.getProperties()[StartProgram.REQUESTS] as List<String>
        val id = Settings.Secure.getString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID)
        fun bucket() = requests.toList().any { it == "GET /bucket?uuid=$id -> 200" }
        System.setProperty("start.uri", "galrotro://events/${event.id}")
        try {
            val text = StartProgram().run { title in it && section in it && bucket() }
            assertTrue("the event link opens the page of \"$title\": $text", title in text)
            assertTrue("the page lists the listing in \"$section\": $text", section in text)
            assertTrue("the start loads the experiment buckets of the device's id $id: $requests", bucket())
            assertTrue("the listings request names the device's id $id: $requests", requests.toList().any { it.startsWith("GET /event_listings_v2?") && "sixpack_client_id=$id " in it.replace('&', ' ') })
        } finally {
            System.clearProperty("start.uri")
        }
    }
}
