package com.galrotro.android.start

import android.preference.PreferenceManager
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.galrotro.android.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The search tab's job: on the home tab, the bottom bar's search item switches to the search tab
 * (SearchActivity), where typing a name suggests the stand-in's matching performer. It runs in a process
 * of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartSearchTabTest {

    @Test
    fun theSearchTabSuggestsWhatIsTyped() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("hasSeenOnboarding", true).commit()
        val program = StartProgram()
        program.run { "Near you" in it }
        program.activity.findViewById<View>(R.id.item_search)!!.performClick()
        program.follow { program.nodes { node -> SemanticsActions.SetText in node.config }.isNotEmpty() }
        assertTrue("the search item opens the search tab: ${program.activity}", program.activity.javaClass.simpleName == "SearchActivity")
        program.nodes { SemanticsActions.SetText in it.config }.first().config[SemanticsActions.SetText].action?.invoke(AnnotatedString("Lantern"))
        val shown = program.follow { "The Lantern Pilots" in it }
        assertTrue("typing a name suggests the matching performer: $shown", "The Lantern Pilots" in shown)
    }
}
