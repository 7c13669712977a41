/*
 * Renders the checkout web view app bar in a real ComposeView on a Robolectric activity and reads
 * the semantics tree directly, without a compose test rule, to check the content description of
 * the first clickable node.
 */
package com.galrotro.listingdetail.view.compose

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The checkout web view's app bar: what a screen reader announces for its buttons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutWebViewAppBarComposablesTest {

    @Test
    fun theBackButtonIsAnnouncedAsBack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent {
            DesignSystemTheme(sgTheme = GalroTroTheme) {
                CheckoutWebViewAppBarComposables.WebViewAppBar(onBackClick = {}, onShareClick = {})
            }
        }
        // Runs the main looper's queued work so composition and layout finish before the semantics
        // tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Depth-first search that checks a node before its children, so the first node with an
        // OnClick action in tree order is returned, or null if none has one.
        fun clickable(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsActions.OnClick in it.config } ?: node.children.firstNotNullOfOrNull(::clickable)
        // The ComposeView's first child is cast to ViewRootForTest to reach the semantics owner;
        // the !! fails the test if no node is clickable.
        val back = clickable((view.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)!!

        // A content description is a list of strings, so exactly one entry, "Back", is expected.
        assertEquals(listOf("Back"), back.config[SemanticsProperties.ContentDescription])
    }
}
