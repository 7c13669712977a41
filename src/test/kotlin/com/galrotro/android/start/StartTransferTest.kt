package com.galrotro.android.start

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
 * The sending job: signed in as the seeded account (StartMyTicketsTest's Application), the event
 * tickets page's Transfer action opens the sheet of groups to send, and the held group opens the
 * ticket selection, which lists the seats of the account's ticket group for the event. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTransferTest {

    @Test
    fun transferOpensTheTicketSelectionWithTheHeldSeats() {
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
            program.clickDescribed("Transfer")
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
        } finally {
            System.clearProperty("start.uri")
        }
    }
}

/** Taps the Compose element described [description] (its nearest clickable node). */
private fun StartProgram.clickDescribed(description: String) {
    fun inNode(node: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(node.takeIf { it.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ") == description }) +
            node.children.flatMap(::inNode)
    fun inView(view: View): List<SemanticsNode> = (view as? ViewRootForTest)?.let { inNode(it.semanticsOwner.unmergedRootSemanticsNode) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { inView(group.getChildAt(it)) } }.orEmpty()
    var node = inView(activity.window.decorView).firstOrNull() ?: throw AssertionError("no element is described \"$description\"")
    while (SemanticsActions.OnClick !in node.config) node = node.parent ?: throw AssertionError("\"$description\" is not clickable")
    println("== Click: [$description]")
    node.config[SemanticsActions.OnClick].action?.invoke()
}
