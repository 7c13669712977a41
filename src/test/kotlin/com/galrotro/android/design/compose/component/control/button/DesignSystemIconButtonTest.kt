/*
 * Renders a medium primary icon button inside the design system theme in a Robolectric activity
 * and drains the main looper so composition runs. It then finds the first semantics node that
 * carries an OnClick action and invokes that action directly. The counter captured by the onClick
 * lambda shows how many times the button's handler ran.
 */
package com.galrotro.android.design.compose.component.control.button

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The design system's icon button: a tap calls the caller's onClick.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DesignSystemIconButtonTest {

    @Test
    fun aTapCallsOnClick() {
        // The lambda captures this variable by reference, so an increment made from inside the
        // composition is visible to the assertion.
        var taps = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent {
            DesignSystemTheme(sgTheme = GalroTroTheme) {
                DesignSystemIconButton(
                    size = DesignSystemButtonSize.Medium,
                    style = DesignSystemButtonStyle.Primary,
                    onClick = { taps++ },
                    icon = DesignSystemButtonIconSpec.DefaultTint(ColorPainter(Color.Black)),
                )
            }
        }
        // Idling the main looper runs the pending composition; without it the semantics tree may
        // still be empty and the search would find nothing.
        shadowOf(Looper.getMainLooper()).idle()
        // Pre-order depth-first search: returns the node itself if its config holds OnClick,
        // otherwise the first descendant that does, otherwise null.
        fun clickable(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsActions.OnClick in it.config } ?: node.children.firstNotNullOfOrNull(::clickable)
        // The ComposeView's first child is its compose root, which exposes the semantics owner;
        // the unmerged tree keeps each node's own actions rather than folding them into a parent.
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

        // Both !! fail the test with a NullPointerException if no clickable node exists or its
        // action is null.
        clickable(root)!!.config[SemanticsActions.OnClick].action!!.invoke()

        // One invocation of the action must produce exactly one handler call.
        assertEquals(1, taps)
    }
}
