/*
 * Shows a bottom sheet that lists one full-width secondary text button per option, with a
 * translucent scrim drawn over the status-bar strip at its top. The public GoogleWalletBottomSheet
 * reads the status-bar inset and remembers the list state, then hands both to the internal
 * overload. offsetPx is converted to dp to push the list content down. It is also passed to the
 * scrim, which fills only the bottom offsetPx pixels of its strip.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton

internal object GoogleWalletBottomSheetComposables {

  @Composable
  fun GoogleWalletBottomSheet(
    props: GoogleWalletBottomSheetProps,
    offsetPx: Int,
    modifier: Modifier = Modifier,
  ) {
    // The status-bar inset sets the scrim's height in the overload.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // The list state is remembered here so the scroll position survives recomposition; the
    // overload takes it as a parameter.
    val state = rememberLazyListState()
    GoogleWalletBottomSheet(props, offsetPx, statusBarHeight, state, modifier)
  }

  @Composable
  internal fun GoogleWalletBottomSheet(
    props: GoogleWalletBottomSheetProps,
    offsetPx: Int,
    statusBarHeight: Dp,
    state: LazyListState,
    modifier: Modifier,
  ) {
    // This converts pixels to dp with the current density so the offset can be added to the
    // padding: for example, 48 px at density 2 gives 24 dp.
    val offsetDp = with (LocalDensity.current) { offsetPx.toDp() }
    // The navigation-bar inset is added to the bottom padding so the last button is not hidden
    // behind the system navigation bar.
    val navigationBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
      // The interop connection passes this list's nested scroll deltas to an enclosing View-based
      // scrolling parent. The top padding of 16 dp plus the offset pushes the first button below
      // the area the sheet has slid under.
      LazyColumn(
        state = state,
        modifier = Modifier
          .fillMaxWidth()
          .nestedScroll(rememberNestedScrollInteropConnection()),
        contentPadding = PaddingValues(
          top = 16.dp + offsetDp,
          bottom = 16.dp + navigationBottom,
          start = 20.dp,
          end = 20.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp)
      ) {
        // Keying by option.key keeps each item's identity stable when the list changes. LazyColumn
        // rejects duplicate keys, so each key must be unique.
        items(items = props.options, key = { it.key }) { option ->
          DesignSystemTextButton(
            text = option.label,
            style = DesignSystemButtonStyle.Secondary,
            size = DesignSystemButtonSize.Medium,
            modifier = Modifier.fillMaxWidth(),
            onClick = option.onClick,
          )
        }
      }
      // The scrim is declared after the list, so inside the Box it draws on top of the scrolled
      // content.
      StatusBarScrim(
        offsetPx,
        statusBarHeight,
        modifier = Modifier.align(Alignment.TopCenter),
      )
    }
  }

  // Translucent scrim covering the status bar area at the top of the sheet.
  @Composable
  fun StatusBarScrim(
    offsetPx: Int,
    statusBarHeight: Dp,
    modifier: Modifier,
  ) {
    val white80 = DesignSystemTheme.colors.palette.whiteAlpha80
    // The corner radius is a dimension resource. It is converted to pixels inside the draw scope.
    val radius = dimensionResource(R.dimen.sg_shape_large_component_corner_size)

    Box(
      modifier = modifier
        .fillMaxWidth()
        .height(statusBarHeight)
        .drawBehind {
          // This runs in the draw phase, using the offsetPx captured from the last composition.
          drawRopeBackgroundWithoutAlpha(
            offsetPx = offsetPx,
            radius = radius.toPx(),
            color = white80,
          )
        }
    )
  }
}

/**
 * Fills the part of the scrim the sheet has slid under (the bottom offsetPx) as one shape with
 * rounded top corners, matching the sheet's corners. Drawing a single path, rather than a rounded
 * rect plus a square patch, keeps overlapping pieces from stacking the colour's alpha.
 */
private fun DrawScope.drawRopeBackgroundWithoutAlpha(
  offsetPx: Int,
  radius: Float,
  color: Color,
) {
  // With no offset the sheet is not under the strip, so nothing is drawn.
  if (offsetPx <= 0) return
  // The top is clamped: with a 60 px strip, an offset of 20 gives top 40, and an offset of 100
  // gives top 0, so the whole strip is filled.
  val top = (size.height - offsetPx).coerceAtLeast(0f)
  val corner = CornerRadius(radius, radius)
  val path = Path().apply {
    addRoundRect(
      RoundRect(
        rect = Rect(0f, top, size.width, size.height),
        topLeft = corner,
        topRight = corner,
        bottomRight = CornerRadius.Zero,
        bottomLeft = CornerRadius.Zero,
      ),
    )
  }
  drawPath(path, color)
}
