package com.galrotro.android.start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Onboarding's job: the first start (no onboarding seen yet) opens the onboarding pages over the home tab;
 * Skip closes them, back to the home tab. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartOnboardingTest {

    @Test
    fun theFirstStartShowsOnboardingWhichSkipCloses() {
        val program = StartProgram()
        val pages = program.run { "Find your next event" in it }
        assertTrue("the first start shows the first onboarding page: $pages", "Find your next event" in pages && "Skip" in pages)
        program.click("Skip")
        program.follow { false }
        assertTrue("Skip closes the onboarding, back to the home tab under it", program.activity.isFinishing)
    }
}
