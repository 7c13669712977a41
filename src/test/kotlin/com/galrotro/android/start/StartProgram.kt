// The start of the program: runs the app under Robolectric, which stands in for Android. It starts
// the stand-in API server (stubs/api-server) on localhost:10031, lets Robolectric build the real
// Application from the manifest, launches the launcher activity (or the screen that -Dstart.uri=...
// opens), follows the activities it starts, and prints what the resumed screen shows (its text and
// an outline of its view tree) and saves a screenshot (target/start.png, or -Dstart.png=...).
// Run only on request: mvn ... test -Dtest=StartProgram -Dstart (see README, "Start the program").
package com.galrotro.android.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galrotro.stubs.apiserver.ApiDispatcher
import com.galrotro.stubs.apiserver.ApiStore
import java.io.File
import java.io.FileOutputStream
import java.net.InetAddress
import java.time.Duration
import okhttp3.mockwebserver.MockWebServer
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runner.notification.RunNotifier
import org.junit.runners.model.FrameworkMethod
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer

@RunWith(StartProgram.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartProgram {

    /**
     * Starts the API server outside the Robolectric sandbox, around the run, and reports a failure
     * of the application's start plainly. Without -Dstart the run is skipped, so a normal test run
     * never starts the program.
     */
    open class Runner @JvmOverloads constructor(
        klass: Class<*>,
        private val always: Boolean = false,
    ) : RobolectricTestRunner(klass) {
        override fun run(notifier: RunNotifier) {
            if (!always && System.getProperty("start") == null) {
                description.children.forEach(notifier::fireTestIgnored)
                return
            }
            // The app's environment setting: the Test environment is the stand-in server's port.
            System.setProperty("galrotro.api.environment", "Test")
            val dispatcher = ApiDispatcher(ApiStore.load())
            // The served requests, for a test inside the sandbox (its own class loader) to read.
            System.getProperties()[REQUESTS] = dispatcher.log
            val server = MockWebServer().apply { this.dispatcher = dispatcher }
            try {
                server.start(InetAddress.getByName("localhost"), PORT)
                println("== API server: ${server.url("/")} (stubs/api-server, seed ${System.getProperty("start.data") ?: "stubs/api-server/data.json"})")
            } catch (e: Exception) {
                println("== API server could not start on port $PORT: $e")
            }
            try {
                super.run(notifier)
            } finally {
                println("== API requests served: ${dispatcher.log.size}")
                dispatcher.log.toList().forEach { println("   $it") }
                runCatching { server.shutdown() }
            }
        }

        override fun methodBlock(method: FrameworkMethod): Statement {
            val statement = super.methodBlock(method)
            return object : Statement() {
                override fun evaluate() {
                    try {
                        statement.evaluate()
                    } catch (t: Throwable) {
                        println("== START FAILED")
                        printCauses(t)
                        throw t
                    }
                }
            }
        }
    }

    @Test
    fun start() {
        run { false }
    }

    /**
     * Starts the program (the launcher, the -Dstart.uri link, or the [start] intent that another part of
     * the system hands it), follows the screens it opens,
     * waits until [shows] holds for the last screen's text or the wait ends, prints that screen and
     * returns its text.
     */
    fun run(start: Intent? = null, shows: (List<String>) -> Boolean): List<String> {
        // Frames run only as the clock is advanced (idle below), as on a device.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        println("== Application: ${app.javaClass.name}")

        val intent = start ?: startIntent(app.packageName)
        println("== Intent: $intent")
        controller = launch(intent)
            ?: throw AssertionError("the program did not start: no screen for $intent")
        activity = controller.get()
        return follow(shows)
    }

    /** The last screen's activity and its controller. */
    lateinit var activity: Activity
        private set
    private lateinit var controller: ActivityController<out Activity>

    /**
     * Follows the activities the screen starts (the launcher hands over to discovery or a link, a
     * tap may open another screen), waits until [shows] holds for the last screen's text or the
     * wait ends, prints that screen and returns its text.
     */
    fun follow(shows: (List<String>) -> Boolean): List<String> {
        val wait = (System.getProperty("start.wait") ?: "8").toLong() * 1_000
        for (hop in 1..MAX_HOPS) {
            idle(wait) { shadowOf(activity).peekNextStartedActivity() != null }
            val next = shadowOf(activity).nextStartedActivity ?: break
            println("== ${activity.javaClass.simpleName} started: $next")
            // As Android does, a finishing screen pauses before the one it started resumes, and stops after.
            val finishing = activity.isFinishing
            if (finishing) runCatching { controller.pause() }
            val launched = launch(next) ?: break
            if (finishing) runCatching { controller.stop().destroy() }
            controller = launched
            activity = launched.get()
        }
        idle(wait) { shows(screenText(activity.window.decorView)) }

        return report(activity)
    }

    /**
     * Recreates the last screen from its saved state, as Android does after turning the device or
     * after the process died in the background, and follows it as [follow] does.
     */
    fun recreate(shows: (List<String>) -> Boolean): List<String> {
        val saved = android.os.Bundle()
        controller.pause().stop().saveInstanceState(saved).destroy()
        controller = Robolectric.buildActivity(activity.javaClass, activity.intent).setup(saved)
        activity = controller.get()
        return follow(shows)
    }

    /**
     * Taps the Compose element that shows [text] on the screen (its nearest clickable node); of
     * several, the last one, which is drawn on top, or with [first] the first in screen order.
     * [root] is another window's view, such as a sheet's.
     */
    fun click(text: String, first: Boolean = false, root: View = activity.window.decorView) {
        // A label beside its button (an icon with the same description inside it) yields to the button.
        fun clickable(node: SemanticsNode): Boolean = SemanticsActions.OnClick in node.config || node.parent?.let(::clickable) == true
        val shown = nodes(root) {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == text || it.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ") == text
        }.let { if (first) it.reversed() else it }
        var node = (shown.lastOrNull(::clickable) ?: shown.lastOrNull()) ?: throw AssertionError("no element shows \"$text\"")
        while (SemanticsActions.OnClick !in node.config) node = node.parent ?: throw AssertionError("\"$text\" is not clickable")
        println("== Click: \"$text\"")
        node.config[SemanticsActions.OnClick].action?.invoke()
    }

    /** The Compose elements on the screen (or in another window's [root]) that [matches], in screen order. */
    fun nodes(root: View = activity.window.decorView, matches: (SemanticsNode) -> Boolean): List<SemanticsNode> {
        fun inNode(node: SemanticsNode): List<SemanticsNode> = listOfNotNull(node.takeIf(matches)) + node.children.flatMap(::inNode)
        fun inView(view: View): List<SemanticsNode> = (view as? ViewRootForTest)?.let { inNode(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { inView(group.getChildAt(it)) } }.orEmpty()
        return inView(root)
    }

    private fun startIntent(packageName: String): Intent {
        val uri = System.getProperty("start.uri")?.takeIf { it.isNotBlank() }
        // -Dstart.share=<uri> shares a PDF with the app, as another app's share sheet does.
        System.getProperty("start.share")?.takeIf { it.isNotBlank() }?.let {
            return Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, Uri.parse(it)).setPackage(packageName)
        }
        return if (uri != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName)
        } else {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName)
        }
    }

    /** Resolves the intent through the manifest and takes the activity through create to resume. */
    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): ActivityController<out Activity>? {
        val app = RuntimeEnvironment.getApplication()
        val component = intent.component
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.let {
                android.content.ComponentName(it.packageName, it.name)
            }
        if (component == null) {
            println("== No activity of the manifest handles $intent")
            return null
        }
        return try {
            val type = Class.forName(component.className, true, javaClass.classLoader) as Class<Activity>
            Robolectric.buildActivity(type, Intent(intent).setComponent(component)).setup().also {
                println("== Resumed ${component.className}")
            }
        } catch (t: Throwable) {
            println("== ${component.className} failed to start")
            printCauses(t)
            null
        }
    }

    /**
     * Runs the main looper's tasks for up to [millis] of real time, so timers and network answers
     * can land, or until [done].
     */
    private fun idle(millis: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        do {
            // One frame at a time: a screen with a running animation posts frames without end.
            runCatching { shadowOf(Looper.getMainLooper()).idleFor(FRAME) }
                .onFailure { println("== A main-thread task failed: $it"); printCauses(it) }
            if (done()) return
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
    }

    private fun report(activity: Activity): List<String> {
        val decor = activity.window.decorView
        screenshot(decor)
        println("== Screen: ${activity.javaClass.name} \"${activity.title}\"")
        println("== Text on the screen:")
        val texts = screenText(decor)
        if (texts.isEmpty()) println("   (no text)") else texts.forEach { println("   $it") }
        println("== View tree:")
        outline(decor, 0)
        return texts
    }

    /** The screen's (or another window's) text. Drawing first lays out what Compose has not measured yet (lazy lists). */
    fun screenText(decor: View = activity.window.decorView): List<String> {
        runCatching { decor.draw(Canvas(Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888))) }
        return mutableListOf<String>().also { collectText(decor, it) }
    }

    private fun collectText(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let(into::add)
        else view.contentDescription?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { into.add("[$it]") }
        if (view is ViewRootForTest) collectComposeText(view.semanticsOwner.unmergedRootSemanticsNode, into)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectText(view.getChildAt(i), into)
    }

    /** The text and descriptions of a Compose screen, from its semantics tree. */
    private fun collectComposeText(node: SemanticsNode, into: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.trim()?.takeIf { it.isNotEmpty() }?.let(into::add)
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.trim()
            ?.takeIf { it.isNotEmpty() }?.let { into.add("[$it]") }
        node.children.forEach { collectComposeText(it, into) }
    }

    private fun outline(view: View, depth: Int) {
        if (depth > MAX_DEPTH) return
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val vis = when (view.visibility) { View.GONE -> " (gone)"; View.INVISIBLE -> " (invisible)"; else -> "" }
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }?.let { " \"${it.take(40)}\"" } ?: ""
        println("   " + "  ".repeat(depth) + view.javaClass.simpleName + id + " ${view.width}x${view.height}" + vis + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) outline(view.getChildAt(i), depth + 1)
    }

    private fun screenshot(decor: View) {
        val file = File(System.getProperty("start.png") ?: "target/start.png")
        try {
            val width = decor.width.takeIf { it > 0 } ?: 1080
            val height = decor.height.takeIf { it > 0 } ?: 1920
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            file.absoluteFile.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== Screenshot: ${file.path} (${width}x$height)")
        } catch (t: Throwable) {
            println("== Screenshot failed")
            printCauses(t)
        }
    }

    companion object {
        const val PORT = 10031
        /** The system property that holds the stand-in server's log of served requests. */
        const val REQUESTS = "start.requests"
        private const val MAX_HOPS = 3
        private val FRAME = Duration.ofMillis(16)
        private const val MAX_DEPTH = 14

        /** The cause chain, one line each, with the first frames of the app's own code. */
        fun printCauses(t: Throwable) {
            var cause: Throwable? = t
            var level = 0
            while (cause != null && level < 8) {
                println("   ${"  ".repeat(level)}${cause.javaClass.name}: ${cause.message?.lines()?.firstOrNull()}")
                cause.stackTrace.filter { it.className.startsWith("com.galrotro") && !it.className.startsWith(StartProgram::class.java.name) }
                    .take(4).forEach { println("   ${"  ".repeat(level)}    at $it") }
                cause = cause.cause.takeIf { it !== cause }
                level++
            }
        }
    }
}
