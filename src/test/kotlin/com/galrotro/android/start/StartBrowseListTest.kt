package com.galrotro.android.start

import android.content.Context
import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.location.controller.LocationSource
import com.galrotro.android.utilities.preferences.AppPreferences
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.stubs.apiserver.ApiStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The browse list's job: with the stand-in's city chosen in the location picker, a list link opens the
 * home tab's browse list, which lists the city's events of the link's tag. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartBrowseListTest.CityChosenApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartBrowseListTest {

    /** The user chose the stand-in's city in the location picker before this start. */
    class CityChosenApplication : StartApplication() {
        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
            val city = ApiStore.load().city
            AppPreferences(base.getSharedPreferences("${base.packageName}_preferences", Context.MODE_PRIVATE)).apply {
                locationJson = GalroTroJson.serializer.encodeToString(
                    CityLocation.serializer(),
                    CityLocation(city = city.name, state = city.state, country = city.country, location = LatLonLocation(city.lat, city.lon)),
                )
                locationSourceSerializedName = LocationSource.USER_INPUT.serializedName
            }
        }
    }

    @Test
    fun aListLinkListsTheChosenCitysConcerts() {
        val store = ApiStore.load()
        val concert = store.taxonomies.first { it.name == "concert" }
        val event = store.title(store.events.first { concert.id in it.taxonomyIds })
        System.setProperty("start.uri", "galrotro://lists?tag=concert")
        try {
            val shown = StartProgram().run { "Concert" in it && event in it }
            assertTrue("the list link lists the city's concerts: $shown", "Concert" in shown && event in shown)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}
