package com.galrotro.android.start

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The shared-PDF job: signed in as the seeded account (StartMyTicketsTest's Application), a PDF
 * shared with the app opens the share receiver, which asks whether to upload the ticket. It runs
 * in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartPdfShareTest {

    @Test
    fun aSharedPdfAsksToUploadTheTicket() {
        System.setProperty("start.share", "content://com.example.files/ticket.pdf")
        try {
            // The question is a dialog, drawn in a window of its own over the activity's.
            StartProgram().run { "Upload ticket" in windowsText() }
            val text = windowsText()
            assertTrue("the shared PDF asks to upload the ticket: $text", listOf("Upload ticket", "Upload", "Cancel").all { it in text })
        } finally {
            System.clearProperty("start.share")
        }
    }
}

/** The text of every window's Compose content (the activity's and its dialogs'). */
private fun windowsText(): List<String> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val roots = global.getDeclaredField("mViews").apply { isAccessible = true }
        .get(global.getMethod("getInstance").invoke(null)) as List<*>
    fun inNode(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() + node.children.flatMap(::inNode)
    fun inView(view: View): List<String> = (view as? ViewRootForTest)?.let { inNode(it.semanticsOwner.unmergedRootSemanticsNode) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { inView(group.getChildAt(it)) } }.orEmpty()
    return roots.filterIsInstance<View>().flatMap(::inView)
}
