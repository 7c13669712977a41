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
import org.robolectric.shadows.ShadowDialog

/**
 * The membership card's job: signed in as the seeded account (StartMyTicketsTest's Application), a
 * membership card link opens my tickets and, over it, the card's sheet, which loads the card from the
 * stand-in and shows its title, member name and number. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartMembershipCardTest {

    @Test
    fun aMembershipCardLinkShowsTheCard() {
        val card = ApiStore.load().seed.getValue("membership_cards").jsonArray.first().jsonObject
        val expected = listOf("title", "member_name", "member_id").map { card.getValue(it).jsonPrimitive.content }
        System.setProperty("start.uri", "galrotro://membership_card/${card.getValue("id").jsonPrimitive.content}")
        try {
            val program = StartProgram()
            var sheet = emptyList<String>()
            // The sheet is a dialog, a window of its own over my tickets.
            fun shown(): Boolean {
                sheet = ShadowDialog.getLatestDialog()?.window?.decorView?.let(program::screenText).orEmpty()
                return expected.all { value -> sheet.any { value in it } }
            }
            program.run { shown() }
            assertTrue("the card link shows the card's ${expected.joinToString()}: $sheet", shown())
        } finally {
            System.clearProperty("start.uri")
        }
    }
}
