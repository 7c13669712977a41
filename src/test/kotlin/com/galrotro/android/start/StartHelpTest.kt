package com.galrotro.android.start

import android.os.Looper
import android.view.View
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
        // Only the support entry whose source is account_settings is used; first throws if the
        // seed holds none.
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
            // The loop breaks once every category shows; on timeout, text keeps the last read, so
            // the failing assertion prints what the sheet did show.
            val end = System.currentTimeMillis() + 8_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                // While the sheet is not yet up, sheetDecor gives null and the read is an empty
                // list, so polling goes on rather than failing.
                text = sheetDecor(program)?.let(program::screenText).orEmpty()
                if (categories.all { it in text }) break
                Thread.sleep(50)
            }
            println("== Contact support sheet: $text")
            categories.forEach { assertTrue("the sheet lists the category \"$it\": $text", it in text) }

            // The contact category's step lists its methods but chat, which the sheet does not offer.
            val contact = support.getValue("actions").jsonArray.map { it.jsonObject }.first { it.getValue("type").jsonPrimitive.content == "category" }
            val methods = contact.getValue("meta").jsonObject.getValue("actions").jsonArray.map { it.jsonObject }
                .filter { it.getValue("type").jsonPrimitive.content != "chat" }.map { it.getValue("text").jsonPrimitive.content }
            // The click is limited to the sheet's decor view; the !! fails the test if the sheet
            // has closed by then.
            program.click(contact.getValue("text").jsonPrimitive.content, root = sheetDecor(program)!!)
            val untilMethods = System.currentTimeMillis() + 8_000
            while (System.currentTimeMillis() < untilMethods) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                text = sheetDecor(program)?.let(program::screenText).orEmpty()
                if (methods.all { it in text }) break
                Thread.sleep(50)
            }
            println("== Contact methods: $text")
            methods.forEach { assertTrue("the contact step lists the method \"$it\": $text", it in text) }
        } finally {
            System.clearProperty("start.uri")
        }
    }

    /**
     * Null while no fragment is tagged ContactSupportFragment, or it is not a DialogFragment, or
     * it has no dialog or window yet; the cast to FragmentActivity throws if the current activity
     * is not one.
     */
    private fun sheetDecor(program: StartProgram): View? =
        ((program.activity as FragmentActivity).supportFragmentManager.findFragmentByTag("ContactSupportFragment") as? DialogFragment)
            ?.dialog?.window?.decorView
}
