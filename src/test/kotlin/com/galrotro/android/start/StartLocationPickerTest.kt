package com.galrotro.android.start

import android.preference.PreferenceManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.galrotro.stubs.apiserver.ApiStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The location picker's job: the home tab's filter panel opens the location picker (LocationPickerActivity),
 * which suggests the stand-in's city for the start of its name; picking it closes the picker, and the home
 * tab shows that city as its location. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartLocationPickerTest {

    @Test
    fun theFilterPanelPicksTheHomeTabsCity() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("hasSeenOnboarding", true).commit()
        val city = ApiStore.load().city
        val program = StartProgram()
        program.run { "Near you" in it }
        val home = program.activity
        program.click("Filter")
        program.follow { "Set dates" in it }
        program.click("Near you")
        program.follow { false }
        val search = program.nodes { SemanticsActions.SetText in it.config }.first()
        search.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(city.name.take(4)))
        val suggested = program.follow { city.displayName in it }
        assertTrue("the picker suggests ${city.displayName}: $suggested", city.displayName in suggested)

        program.click(city.displayName)
        program.follow { false }
        val shown = program.screenText(home.window.decorView)
        assertTrue("the picker closes and the home tab shows ${city.displayName}: $shown",
            program.activity.isFinishing && city.displayName in shown && "Near you" !in shown)
    }
}
