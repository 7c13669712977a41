package com.galrotro.android.start

import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The shared-ticket job: signed in as the seeded account (StartMyTicketsTest's Application), a ticket
 * shared with the app opens the share receiver, which asks whether to upload it; Upload sends it to
 * the stand-in (the upload worker) and the upload's notification says it is done. Robolectric has no
 * PDF renderer, so the sharing app's provider hands over a picture of the ticket, which the receiver
 * takes as well. It runs in a process of its own (see pom.xml).
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartMyTicketsTest.SignedInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartPdfShareTest {

    @Test
    fun aSharedTicketIsUploaded() {
        System.setProperty("start.share", "content://com.example.files/ticket.pdf")
        try {
            Robolectric.setupContentProvider(SharingApp::class.java, "com.example.files")
            // The question is a dialog, drawn in a window of its own over the activity's.
            val program = StartProgram()
            program.run { "Upload ticket" in windowsText() }
            val text = windowsText()
            assertTrue("the shared ticket asks to upload it: $text", listOf("Upload ticket", "Upload", "Cancel").all { it in text })
            program.click("Upload", root = dialogRoot())
            val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
            fun titles() = org.robolectric.Shadows.shadowOf(manager).allNotifications.map { it.extras.getCharSequence("android.title").toString() }
            val end = System.currentTimeMillis() + 20_000
            while ("Tickets uploaded" !in titles() && System.currentTimeMillis() < end) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                Thread.sleep(50)
            }
            assertTrue("the upload's notification says it is done: ${titles()}", "Tickets uploaded" in titles())
        } finally {
            System.clearProperty("start.share")
        }
    }
}

/** The sharing app's files: the shared ticket, a picture of it. */
class SharingApp : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/png"
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = java.io.File.createTempFile("ticket", ".png")
        file.outputStream().use { Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}

/** The last window's root view: the dialog's. */
private fun dialogRoot(): View {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val roots = global.getDeclaredField("mViews").apply { isAccessible = true }
        .get(global.getMethod("getInstance").invoke(null)) as List<*>
    return roots.filterIsInstance<View>().last()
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
