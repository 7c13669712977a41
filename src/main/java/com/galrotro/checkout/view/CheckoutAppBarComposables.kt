/*
 * Draws the checkout top bar: an outer Box whose background changes from transparent to the
 * theme's black once an animation finishes, and which reports its measured height. Inside it,
 * AppBarContent lays out a dismiss button on the left and a share button on the right. Taps go
 * straight to the callbacks in AppBarProps.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.checkout.presentation.props.AppBarProps

object CheckoutAppBarComposables {
    @Composable
    fun AppBar(
        appBarProps: AppBarProps,
        animationProgress: State<Float>,
        onAppBarHeightChanged: (Int) -> Unit
    ) {
        // The theme colour is read during composition so the derived state below can capture it.
        // Because remember has no keys, it keeps the animationProgress State and black from the
        // first composition.
        val black = DesignSystemTheme.colors.palette.black
        // Transparent until the animation has fully completed
        val color by remember {
            // derivedStateOf only notifies readers when its result changes, so per-frame progress
            // updates such as 0.3 then 0.6 do not recompose the Box. Only crossing 1f does: 0.99
            // gives Transparent, while 1.0 or anything above gives black.
            derivedStateOf {
                if (animationProgress.value < 1f) {
                    Color.Transparent
                } else {
                    black
                }
            }
        }

        // onSizeChanged reports the height in pixels after layout, including the first
        // measurement. The height includes the status bar inset that AppBarContent adds.
        Box(
            modifier = Modifier
                .background(color, RectangleShape)
                .onSizeChanged { onAppBarHeightChanged(it.height) },
            contentAlignment = Alignment.TopStart,
        ) {
            AppBarContent(appBarProps)
        }
    }

    @Composable
    fun AppBarContent(appBarProps: AppBarProps) {
        // statusBarsPadding comes first so the 8.dp padding is applied below the status bar.
        // SpaceBetween pushes the two buttons to opposite edges.
        Row(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // clip comes before background and clickable, so both the fill and the ripple follow
            // the small shape within the 40dp square.
            Box(
                modifier = Modifier
                    .clip(MaterialTheme.shapes.small)
                    .background(colorResource(id = 2131100355))
                    .size(40.dp)
                    .clickable { appBarProps.onDismissCheckout() },
                contentAlignment = Alignment.Center,
            ) {
                // A 24dp icon centred in the 40dp box leaves an 8dp margin on each side.
                Icon(
                    painter = painterResource(R.drawable.galrotro_icon_arrow_down),
                    contentDescription = stringResource(id = R.string.abi_a11y_desc_back),
                    modifier = Modifier.size(24.dp),
                    tint = DesignSystemTheme.colors.iconPrimaryAlt,
                )
            }
            // This mirrors the dismiss button, but a tap calls onShareEvent instead.
            Box(
                modifier = Modifier
                    .clip(MaterialTheme.shapes.small)
                    .background(colorResource(id = 2131100355))
                    .size(40.dp)
                    .clickable { appBarProps.onShareEvent() },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.galrotro_icon_share),
                    contentDescription = stringResource(id = R.string.event_event_info_share_cd),
                    modifier = Modifier.size(24.dp),
                    tint = DesignSystemTheme.colors.iconPrimaryAlt,
                )
            }
        }
    }
}
