package com.galrotro.android.start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.galrotro.stubs.apiserver.ApiStore
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.time.Duration

/**
 * The help job: on the settings screen (the settings link), a tap on Get help opens the contact-support
 * sheet, which lists the stand-in's support categories for the settings source; a tap on the contact category
 * lists its contact methods.
 */
@RunWith(StartTest.Runner::class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartHelpTest {

    @Test
    fun getHelpOpensTheContactSupportSheet() {
        val support = ApiStore.load().seed.getValue("support").jsonArray.map { it.jsonObject }
            .first { it["source"]?.jsonPrimitive?.content == "account_settings" }
        val categories = support.getValue("actions").jsonArray.map { it.jsonObject.getValue("text").jsonPrimitive.content }
        System.setProperty("start.uri", "https://galrotro.com/account/delete/success")
        try {
            val program = StartProgram()
            program.run { "Get help" in it }
            program.click("Get help")
            program.follow { false }
            // The sheet is a dialog of its own window: its text is read from there.
            var text = emptyList<String>()
            val end = System.currentTimeMillis() + 8_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                text = sheetDecor(program)?.let(::textOf).orEmpty()
                if (categories.all { it in text }) break
                Thread.sleep(50)
            }
            println("== Contact support sheet: $text")
            categories.forEach { assertTrue("the sheet lists the category \"$it\": $text", it in text) }

            // The contact category's step lists its methods but chat, which the sheet does not offer.
            val contact = support.getValue("actions").jsonArray.map { it.jsonObject }.first { it.getValue("type").jsonPrimitive.content == "category" }
            val methods = contact.getValue("meta").jsonObject.getValue("actions").jsonArray.map { it.jsonObject }
                .filter { it.getValue("type").jsonPrimitive.content != "chat" }.map { it.getValue("text").jsonPrimitive.content }
            clickIn(sheetDecor(program)!!, contact.getValue("text").jsonPrimitive.content)
            val untilMethods = System.currentTimeMillis() + 8_000
            while (System.currentTimeMillis() < untilMethods) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                text = sheetDecor(program)?.let(::textOf).orEmpty()
                if (methods.all { it in text }) break
                Thread.sleep(50)
            }
            println("== Contact methods: $text")
            methods.forEach { assertTrue("the contact step lists the method \"$it\": $text", it in text) }
        } finally {
            System.clearProperty("start.uri")
        }
    }

    private fun sheetDecor(program: StartProgram): View? =
        ((program.activity as FragmentActivity).supportFragmentManager.findFragmentByTag("ContactSupportFragment") as? DialogFragment)
            ?.dialog?.window?.decorView

    /** Taps the Compose element of [root] that shows [text] (its nearest clickable node). */
    private fun clickIn(root: View, text: String) {
        fun nodes(view: View): List<SemanticsNode> =
            (view as? ViewRootForTest)?.let { all(it.semanticsOwner.unmergedRootSemanticsNode) }
                ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } }.orEmpty()
        var node = nodes(root).lastOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == text }
            ?: throw AssertionError("no element shows \"$text\"")
        while (SemanticsActions.OnClick !in node.config) node = node.parent ?: throw AssertionError("\"$text\" is not clickable")
        println("== Click: \"$text\"")
        node.config[SemanticsActions.OnClick].action?.invoke()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun textOf(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        val compose = (view as? ViewRootForTest)?.let { semanticsText(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { textOf(g.getChildAt(it)) } }.orEmpty()
        return listOfNotNull(own) + compose + children
    }

    private fun semanticsText(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::semanticsText)
}
