package com.galrotro.android.start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The about screen's job: on the settings screen (the settings link), a tap on About opens the about
 * screen (AboutNavDestination in the feature host), which says what the app is. It runs in a process
 * of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartAboutTest {

    @Test
    fun aboutOnSettingsOpensTheAboutScreen() {
        val summary = "GalroTro is a marketplace for buying and selling tickets to live events."
        System.setProperty("start.uri", "https://galrotro.com/account/delete/success")
        try {
            val program = StartProgram()
            program.run { "About" in it }
            program.click("About")
            val text = program.follow { summary in it }
            assertTrue("About opens the about screen: $text", summary in text)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}
