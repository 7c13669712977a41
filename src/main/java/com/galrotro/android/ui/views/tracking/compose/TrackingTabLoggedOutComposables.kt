/*
 * Shows the logged-out tracking tab as a full-size box holding a single pulsing heart. The heart
 * is a 160 dp circle with the primary background colour and a 1 dp brand-coloured ring. It is
 * drawn through a custom drawable wrapped in a Compose painter.
 */
package com.galrotro.android.ui.views.tracking.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.ui.drawable.PulsingHeartDrawable
import com.galrotro.android.ui.views.tracking.compose.props.TrackingTabLoggedOutProps

object TrackingTabLoggedOutComposables {

    @Composable
    fun LoggedOutState(props: TrackingTabLoggedOutProps, modifier: Modifier) {
        BoxWithConstraints(
            modifier = modifier.fillMaxSize(),
        ) {
            // In a box with default alignment, the heart sits at the top-start corner of the
            // full-size area.
            PulsingHeart()
        }
    }

    @Composable
    fun PulsingHeart() {
        val context = LocalContext.current
        // The drawable is keyed on the context, so it is rebuilt only when the context changes and
        // is not recreated on every recomposition.
        val drawable = remember(context) {
            PulsingHeartDrawable(context)
        }

        // rememberDrawablePainter registers a callback on the drawable, so the image redraws
        // whenever the drawable invalidates itself, which is what lets it animate. The background
        // is painted first and the border after it, both using CircleShape.
        Image(
            painter = rememberDrawablePainter(drawable = drawable),
            contentDescription = null,
            modifier = Modifier
                .size(160.dp)
                .background(DesignSystemTheme.colors.backgroundPrimary, CircleShape)
                .border(
                    width = 1.dp,
                    color = DesignSystemTheme.colors.palette.brandPrimary,
                    shape = CircleShape,
                ),
        )
    }
}
