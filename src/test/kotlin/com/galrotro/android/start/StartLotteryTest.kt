package com.galrotro.android.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galrotro.stubs.apiserver.ApiStore
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The lottery's job: signed in as the seeded account, a lottery link (DeeplinkLotteryActivity, which hands
 * on to LotteryActivity) shows the seeded lottery and its prize; Tap to enter sends the entry, and the screen shows it
 * entered. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartLotteryTest {

    @Test
    fun aLotteryLinkShowsTheLotteryAndEntersIt() {
        val lottery = ApiStore.load().seed.getValue("lotteries").jsonArray.first().jsonObject
        val prize = lottery.getValue("prize").jsonObject.getValue("title").jsonPrimitive.content
        System.setProperty("start.uri", "galrotro://lotteries/${lottery.getValue("id").jsonPrimitive.content}")
        try {
            val program = StartProgram()
            val shown = program.run { prize in it && "Tap to enter" in it }
            assertTrue("the lottery link shows the lottery: $shown", prize in shown && "Tap to enter" in shown)

            fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            views(program.activity.window.decorView).first { it is TextView && it.text.toString() == "Tap to enter" }.performClick()
            val entered = program.follow { "You're in!" in it }
            assertTrue("entering shows the lottery entered: $entered", "You're in!" in entered)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}
