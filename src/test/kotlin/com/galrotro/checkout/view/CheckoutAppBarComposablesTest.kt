/*
 * Renders the checkout app bar in a Compose view under native Robolectric graphics and takes its
 * first clickable semantics node as the back button. It then draws the view to a bitmap and checks
 * a pixel just inside that node's left edge.
 */
package com.galrotro.checkout.view

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.checkout.presentation.props.AppBarProps
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The checkout's app bar: its buttons sit on the app bar button colour.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutAppBarComposablesTest {

    @Test
    fun theBackButtonSitsOnTheButtonBackground() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent {
            DesignSystemTheme(sgTheme = GalroTroTheme) {
                // The white box gives the translucent button colour a known colour to blend over.
                Box(Modifier.background(Color.White)) {
                    CheckoutAppBarComposables.AppBarContent(AppBarProps({}, {}))
                }
            }
        }
        // A second of main-looper time lets composition and layout finish, so the view has a size
        // and semantics.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Searches depth-first: it returns a node with an OnClick action, or else the first match
        // among its children in order.
        fun clickable(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsActions.OnClick in it.config } ?: node.children.firstNotNullOfOrNull(::clickable)
        // The view's first child gives the semantics tree; boundsInRoot are in the same
        // coordinates as the drawn bitmap.
        val back = clickable((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)!!.boundsInRoot
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

        // Beside the icon: checkout_app_bar_button_background (#66000000) over white gives #999999.
        val pixel = shot.getPixel((back.left + back.width / 10).toInt(), back.center.y.toInt())
        // The sample point sits a tenth of the button's width from its left edge, at its vertical
        // centre. Red, green and blue are each shifted out of the ARGB int and must lie within one
        // of 0x99, which allows for rounding; alpha is not checked.
        assertTrue("the back button's background is ${Integer.toHexString(pixel)}",
            listOf(16, 8, 0).all { shift -> (pixel shr shift and 0xFF) in 0x98..0x9A })
    }
}
