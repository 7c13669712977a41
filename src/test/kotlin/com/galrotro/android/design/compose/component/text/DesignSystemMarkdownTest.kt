/*
 * Composes buildDesignSystemAnnotatedTextFromMarkdown under the design system theme in a
 * Robolectric activity and captures the returned value from inside the composition. After the
 * looper has run, it inspects the annotated string: the plain text with markup removed, the ranges
 * styled bold, and the ranges carrying link annotations.
 */
package com.galrotro.android.design.compose.component.text

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Markdown text built with the default content: bold text is drawn bold and a link can be tapped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DesignSystemMarkdownTest {

    @Test
    fun defaultContentKeepsBoldAndLinks() {
        // Assigned from within setContent; it stays null if composition never ran, which the !!
        // below turns into a test failure.
        var built: DesignSystemAnnotatedText? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent {
            DesignSystemTheme(sgTheme = GalroTroTheme) {
                built = buildDesignSystemAnnotatedTextFromMarkdown(
                    markdown = "**Sold** out, see [terms](https://example.com)",
                    style = DesignSystemTypography.Style.Text2,
                )
            }
        }
        // Runs the pending composition so that built is assigned.
        shadowOf(Looper.getMainLooper()).idle()
        val text = built!!.annotatedText

        // The ** markers and the [text](url) syntax are gone, leaving only the visible words.
        assertEquals("Sold out, see terms", text.text)
        // "Sold" occupies characters 0 to 3, so the only bold span is 0 until 4.
        assertEquals(listOf(0 until 4), text.spanStyles.filter { it.item.fontWeight == FontWeight.Bold }.map { it.start until it.end })
        // In "Sold out, see terms" the word "terms" starts at index 14 and ends before 19, so the
        // single link covers 14 until 19.
        assertEquals(listOf(14 until 19), text.getLinkAnnotations(0, text.length).map { it.start until it.end })
    }
}
