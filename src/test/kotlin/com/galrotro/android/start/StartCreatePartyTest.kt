package com.galrotro.android.start

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galrotro.stubs.apiserver.ApiStore
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Creating a party: signed in as the seeded account, on the event tickets page of a held group whose
 * event has no party, the tickets' Send opens the send sheet, which names the tickets' section and row
 * and whose Share tickets opens Create a party;
 * one ticket reserved for a guest, Share tickets creates the party at the stand-in.
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartCreatePartyTest {

    @Test
    fun theSendSheetCreatesAParty() {
        val seed = ApiStore.load().seed
        val partied = seed.getValue("parties").jsonArray.map { it.jsonObject.getValue("event_id").jsonPrimitive.long }
        val group = seed.getValue("tickets").jsonArray.map { it.jsonObject }
            .first { it.getValue("event_id").jsonPrimitive.long !in partied }
        @Suppress("UNCHECKED_CAST")
        val requests = System.getProperties()[StartProgram.REQUESTS] as List<String>
        fun created() = requests.toList().any { it == "POST /parties -> 200" }
        System.setProperty("start.uri", "galrotro://event_tickets/${group.getValue("event_id").jsonPrimitive.long}")
        try {
            val program = StartProgram()
            program.run { "Tickets" in it }
            program.click("Tickets")
            program.follow { "Send" in it }
            program.click("Send")
            // The send sheet is a dialog of its own window.
            fun sheet(): View? {
                fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
                return all((program.activity as FragmentActivity).supportFragmentManager.fragments)
                    .filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.window?.decorView
            }
            program.follow { sheet()?.let(program::screenText)?.contains("Transfer tickets") == true }
            // The sheet's card names the tickets' section and row.
            val seats = program.screenText(sheet()!!)
            val section = group.getValue("section").jsonPrimitive.content
            val row = group.getValue("row").jsonPrimitive.content
            assertTrue("the send sheet shows section $section and row $row: $seats", seats.any { section in it && it.endsWith("Row $row") })
            program.click("Share tickets", root = sheet()!!)
            val form = program.follow { "Create a party" in it }
            assertTrue("the sheet's Share tickets opens Create a party: $form", "Create a party" in form)
            program.click("Increase")
            program.follow { shown -> shown.any { it.endsWith("reserved for you") } }
            program.click("Share tickets")
            program.follow { created() }
            assertTrue("Share tickets creates the party at the stand-in: $requests", created())
        } finally {
            System.clearProperty("start.uri")
        }
    }
}
