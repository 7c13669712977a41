package com.galrotro.android.start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The settings screen's job: the web link of a finished account deletion opens the settings screen
 * (SettingsActivity), which shows its rows.
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartSettingsTest {

    @Test
    fun theAccountDeletedLinkOpensTheSettingsRows() {
        System.setProperty("start.uri", "https://galrotro.com/account/delete/success")
        try {
            val text = StartProgram().run { "About" in it }
            assertTrue("the link opens the settings rows: $text", "About" in text && "Terms of use" in text)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}
