package com.galrotro.android.start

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
 * The lottery's job with a campaign's link: signed in as the seeded account, a lottery link whose
 * lottery_origin is none the app knows (an email campaign's `email`; DeeplinkLotteryActivity hands the
 * link on to LotteryActivity) still shows the seeded lottery and its prize, as a deep link's. It runs in
 * a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartLotteryOriginTest {

    @Test
    fun aLotteryLinkWithAnUnknownOriginShowsTheLottery() {
        val lottery = ApiStore.load().seed.getValue("lotteries").jsonArray.first().jsonObject
        val prize = lottery.getValue("prize").jsonObject.getValue("title").jsonPrimitive.content
        System.setProperty("start.uri", "galrotro://lotteries/${lottery.getValue("id").jsonPrimitive.content}?lottery_origin=email")
        try {
            val shown = StartProgram().run { prize in it && "Tap to enter" in it }
            assertTrue("the lottery link with an unknown origin shows the lottery: $shown", prize in shown && "Tap to enter" in shown)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}
