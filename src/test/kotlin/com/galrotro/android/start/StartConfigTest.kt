package com.galrotro.android.start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The debug config's job: the config link (ConfigActivity) shows the experiments page, with the development
 * flags and the remote experiments that can be overridden. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartConfigTest {

    @Test
    fun theConfigLinkShowsTheExperimentsPage() {
        System.setProperty("start.uri", "galrotro://config")
        try {
            val shown = StartProgram().run { "Development Flags" in it && "Remote Experiments" in it }
            assertTrue("the config link shows the experiments page: $shown", "Development Flags" in shown && "Remote Experiments" in shown)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}
