package com.galrotro.android.start

import android.net.Uri
import com.galrotro.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

/**
 * The venue-commerce link's job with a config that names no directive: the link screen says that it
 * failed and closes, instead of keeping its spinner. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartCyneTorNoDirectiveTest {

    @Test
    fun aConfigLinkWithNoDirectiveSaysSoAndCloses() {
        val config = """{"session_id":"s-1","event_id":"101","domain_slug":"arena","ordernext_slug":"arena-main","jwt":"e30.e30.c2lnbmVk"}"""
        System.setProperty("start.uri", "galrotro://cynetor?cynetor_config=" + Uri.encode(config))
        try {
            val program = StartProgram()
            program.run { true }
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.buy_error_message), ShadowToast.getTextOfLatestToast())
            assertTrue("the link screen closes", program.activity.isFinishing)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}
