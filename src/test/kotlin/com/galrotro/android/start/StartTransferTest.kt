package com.galrotro.android.start

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galrotro.stubs.apiserver.ApiStore
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The sending job: signed in as the seeded account (StartMyTicketsTest's Application), the event
 * tickets page's Transfer action opens the sheet of groups to send, and the held group opens the
 * ticket selection, which lists the seats of the account's ticket group for the event. Continue asks for the
 * recipient (a typed email address), and the summary's Transfer now sends the tickets to it, which the
 * stand-in takes from the group (the page behind no longer holds them). The page then lists the sent tickets,
 * whose View all opens the transfer manager with each of them; a ticket there opens its transfer's details,
 * whose cancel cancels it at the stand-in and gives the tickets back to the group. It runs in a process of
 * its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTransferTest {

    @Test
    fun transferSendsTheHeldSeatsToATypedEmail() {
        val store = ApiStore.load()
        val userId = store.seed.getValue("users").jsonArray.first().jsonObject.getValue("id").jsonPrimitive.long
        val group = store.seed.getValue("tickets").jsonArray.map { it.jsonObject }
            .first { it.getValue("user_id").jsonPrimitive.long == userId }
        val event = store.event(group.getValue("event_id").jsonPrimitive.long)!!
        val section = group.getValue("section").jsonPrimitive.content
        System.setProperty("start.uri", "galrotro://event_tickets/${event.id}")
        try {
            val program = StartProgram()
            program.run { "Transfer" in it }
            // The bar's actions are icons described by their names (the label under each is not the button).
            program.click("Transfer")
            // The sheet lists the groups that can be sent; the held group opens the ticket selection.
            val sheet = program.follow { shown -> "Section $section" in shown }
            assertTrue("the transfer sheet lists the held group in $section: $sheet", "Section $section" in sheet)
            program.click("Section $section")
            // The selection is drawn over the page and its sheet (which also name the seats): it lists the
            // group's seats (with "Select all") above its bar titled "Transfer tickets".
            fun selection(shown: List<String>) = shown.drop(shown.lastIndexOf("Section $section").coerceAtLeast(0))
            val text = program.follow { shown -> selection(shown).containsAll(listOf("Select all", "Transfer tickets")) }
            assertTrue("the ticket selection opens: $text", "Transfer tickets" in text)
            assertTrue("the ticket selection lists the held seats in $section: $text", selection(text).containsAll(listOf("Section $section", "Select all", "Transfer tickets")))
            // Continue goes on to the recipient; a typed email address is offered as the recipient.
            program.checkAll()
            val quantity = group.getValue("quantity").jsonPrimitive.int
            program.follow { shown -> "$quantity tickets" in shown }
            program.click("Continue")
            program.follow { shown -> "Name, email or phone number" in shown }
            val email = "casey.ward@example.com"
            program.type("Name, email or phone number", email)
            val recipient = program.follow { shown -> "Email" in shown && shown.count { it == email } > 1 }
            assertTrue("the recipient screen offers the typed email: $recipient", "Email" in recipient)
            program.click(email)
            // The summary names the tickets and the recipient, and Transfer now sends them.
            val summary = program.follow { shown -> "Transfer now" in shown }
            assertTrue("the summary opens: $summary", "Transfer summary" in summary && email in summary)
            program.click("Transfer now")
            val sent = program.follow { shown -> "Tickets transferred" in shown }
            assertTrue("the transfer is sent: $sent", "Tickets transferred" in sent)
            // The stand-in took the sent tickets from the group: the page behind, refreshed, holds none to act on.
            assertTrue("the tickets page no longer offers the sent group: $sent", "[Transfer]" !in sent && "[Tickets]" !in sent)
            // Done shows the page, which lists the sent tickets (three, then View all), each waiting for the recipient,
            // below the party's cards.
            program.click("Done")
            program.follow { shown -> "Sent tickets" in shown }
            val page = program.scrollUntil { shown -> "View all" in shown }
            assertTrue("the tickets page lists the sent tickets: $page", "Sent tickets" in page && "Pending" in page && email in page)
            program.click("View all")
            // The transfer manager is a sheet of its own window: it lists every ticket sent.
            val seats = (0 until quantity).map { "Seat ${group.getValue("first_seat").jsonPrimitive.int + it}" }
            program.follow { program.screenText(top()).containsAll(seats) }
            val manager = program.screenText(top())
            assertTrue("the transfer manager lists each sent ticket ($seats): $manager", manager.containsAll(seats) && "Sent tickets" in manager)
            // A ticket opens its transfer's details, whose cancel, confirmed, cancels the transfer at the stand-in.
            program.click(seats.last(), root = top())
            program.follow { "Cancel transfer" in program.screenText(top()) }
            program.click("Cancel transfer", root = top())
            program.follow { "Cancel transfer of $quantity tickets" in program.screenText(top()) }
            program.click("Cancel transfer", root = top())
            @Suppress("UNCHECKED_CAST")
            val requests = System.getProperties()[StartProgram.REQUESTS] as List<String>
            fun cancelled() = requests.toList().any { it.matches(Regex("PUT /transfers/\\d+/cancel -> 200")) }
            // The tickets are back in the group: the page, back at its top, offers to send them again and lists none sent.
            program.follow { shown -> cancelled() && "Sent tickets" !in shown }
            program.nodes { SemanticsActions.ScrollBy in it.config }.forEach { it.config[SemanticsActions.ScrollBy].action?.invoke(0f, -5000f) }
            val back = program.follow { shown -> "[Transfer]" in shown }
            assertTrue("the cancel reaches the stand-in: $requests", cancelled())
            assertTrue("the tickets are back in the group, none sent: $back", "[Transfer]" in back && "Sent tickets" !in back)
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

/** Types [text] into the text field labelled [label]. */
internal fun StartProgram.type(label: String, text: String) {
    // The label is drawn beside the field's text (not inside its node): the screen's last field is the one.
    if (nodes { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == label }.isEmpty()) throw AssertionError("no field is labelled \"$label\"")
    val node = nodes { SemanticsActions.SetText in it.config }.lastOrNull() ?: throw AssertionError("no text field beside \"$label\"")
    println("== Type: [$label] $text")
    node.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(text))
}

/** Ticks every unticked check box on the screen (the selection's seats). */
private fun StartProgram.checkAll() {
    val boxes = nodes { it.config.getOrNull(SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Checkbox && it.config.getOrNull(SemanticsProperties.ToggleableState) == androidx.compose.ui.state.ToggleableState.Off }
    if (boxes.isEmpty()) throw AssertionError("no check box to tick")
    println("== Tick: ${boxes.size} check boxes")
    boxes.forEach { it.config[SemanticsActions.OnClick].action?.invoke() }
}

/** The last window's root view: the top sheet's, dialog's or popup's. */
internal fun top(): View {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val roots = global.getDeclaredField("mViews").apply { isAccessible = true }
        .get(global.getMethod("getInstance").invoke(null)) as List<*>
    return roots.filterIsInstance<View>().last()
}
