/*
 * Builds a minimal custom typography style in which only the casing varies, renders
 * DesignSystemText with it in a Robolectric activity, and reads back every Text semantics value in
 * the tree. shownTexts does the activity setup, drains the main looper so composition runs, then
 * walks the unmerged semantics tree depth-first and collects the texts in visit order. Each test
 * compares that list with the expected display string.
 */
package com.galrotro.android.design.compose.component.text

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextStyle
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * What the shared design system text shows: a style with upper casing shows the caller's words in
 * capitals, a style without casing shows them as written.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DesignSystemTextTest {

    /**
     * Uses the default text style and an empty Modifier, so casing is the only part of the style
     * that can change what is shown.
     */
    private fun style(casing: DesignSystemTypography.Casing) = object : DesignSystemTypography.CustomStyle {
        @Composable
        override fun typestyle() = DesignSystemTypography.Typestyle(TextStyle.Default, casing, Modifier)
    }

    /**
     * Returns texts in pre-order of the semantics tree; a node can carry several text entries, and
     * all of them are appended.
     */
    private fun shownTexts(content: @Composable () -> Unit): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent(content)
        // Without idling the looper, composition would not have run and the returned list would be
        // empty.
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree makes each text node report its own text instead of a value merged
        // into a parent.
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::collect)
        }
        collect(root)
        return texts
    }

    @Test
    fun upperCasingStyleShowsTheTextInCapitals() {
        val shown = shownTexts {
            DesignSystemText(text = "Sold out", style = style(DesignSystemTypography.Casing.Upper))
        }

        // A single-entry list also checks that no other node exposes text.
        assertEquals(listOf("SOLD OUT"), shown)
    }

    @Test
    fun styleWithoutCasingShowsTheTextAsWritten() {
        val shown = shownTexts {
            DesignSystemText(text = "Sold out", style = style(DesignSystemTypography.Casing.None))
        }

        // The caller's mixed-case words come back unchanged.
        assertEquals(listOf("Sold out"), shown)
    }
}
