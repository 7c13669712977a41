/*
 * Draws a rounded card with a coloured status tile holding a white-tinted PDF icon, optional title
 * and body text, an optional round dismiss button, and an optional file-name footer under a thin
 * divider. MyTicketsIngestion reads the props and builds the layout from StatusTile and
 * DismissButton. Its onClick is wrapped once by rememberDebouncedClick and attached only to the
 * dismiss button, so the card body itself takes no clicks.
 */
package com.galrotro.mytickets.legacy.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentIngestion
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentIngestion.Data.Status

public object MyTicketsIngestionComposables {
  /**
   * ARGB with alpha 0x4D (77 of 255), about 30% opaque black behind the white close icon.
   */
  val DISMISS_CIRCLE_COLOR: Color = Color(0x4D000000)

  @Composable
  fun DismissButton(onClick: () -> Unit) {
    // The click area is the full 48dp box, since clickable comes before padding. Padding of 16+8
    // leaves 24dp wide and 32dp tall for the 24dp circle. The ripple is unbounded, so it is not
    // clipped to the box.
    Box(
      modifier = Modifier
        .size(48.dp)
        .clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = ripple(bounded = false),
          onClick = onClick,
        )
        .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
      contentAlignment = Alignment.Center,
    ) {
      Box(
        modifier = Modifier
          .size(24.dp)
          .clip(CircleShape)
          .background(color = DISMISS_CIRCLE_COLOR),
        contentAlignment = Alignment.Center,
      ) {
        Image(
          painter = painterResource(R.drawable.sg_ic_close_white_24dp),
          contentDescription = stringResource(R.string.sg_dismiss),
          modifier = Modifier.size(10.dp),
        )
      }
    }
  }

  @Composable
  public fun MyTicketsIngestion(
    props: MyTicketsIngestionProps,
    onClick: (() -> Unit),
    modifier: Modifier,
  ) {
    // The wrapped callback reaches the UI only through DismissButton, so when isDismissible is
    // false, onClick is never attached.
    val debouncedOnClick = rememberDebouncedClick(onClick = onClick)
    Column(
      modifier = modifier
        .fillMaxWidth()
        .background(color = DesignSystemTheme.colors.backgroundPrimary, shape = RoundedCornerShape(8.dp)),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
      ) {
        // The tile has no bottom padding, so it sits flush with the row's bottom before the
        // spacer.
        StatusTile(status = props.status, modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 0.dp))

        // Weight 1 gives this column all width left between the tile and the optional 48dp dismiss
        // button. It has no start padding because the tile's 16dp end padding already separates
        // them.
        Column(
          modifier = Modifier
            .weight(weight = 1F, fill = true)
            .padding(0.dp, 16.dp, 16.dp, 0.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          // A null or empty title renders nothing. isNullOrEmpty also smart-casts titleText to a
          // non-null String for the call.
          if (!props.titleText.isNullOrEmpty()) {
            DesignSystemText(
              text = props.titleText,
              style = DesignSystemTypography.Style.Text2,
            )
          }

          if (!props.bodyText.isNullOrEmpty()) {
            DesignSystemText(
              modifier = Modifier.padding(0.dp, 2.dp, 0.dp, 0.dp),
              text = props.bodyText,
              style = DesignSystemTypography.Style.Text4,
              color = DesignSystemTypography.Color.Secondary,
            )
          }
        }

        if (props.isDismissible) {
          DismissButton(onClick = debouncedOnClick)
        }
      }

      // This gap is added even when both texts are absent.
      DesignSystemSpacer(spacing = Spacing.Vertical.Standard)

      // The divider and the file name appear only together. The 0.5dp line is inset 12dp per side,
      // while the text uses 16dp.
      if (!props.fileName.isNullOrEmpty()) {
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .height(0.5.dp)
            .background(color = DesignSystemTheme.colors.divider),
        )

        DesignSystemText(
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
          text = props.fileName,
          style = DesignSystemTypography.Style.Text4,
          color = DesignSystemTypography.Color.Secondary,
          textAlign = TextAlign.Center,
        )
      }
    }
  }

  @Composable
  fun StatusTile(
    status: MyTicketsBuzzfeedContentIngestion.Data.Status?,
    modifier: Modifier,
  ) {
    // This when is used as a value, so it must cover every Status constant and null. A new
    // constant fails compilation here until it is mapped. PENDING, PROCESSING and null share one
    // colour.
    val iconTileBackgroundColor = when (status) {
      Status.PENDING -> DesignSystemTheme.colors.iconPrimary
      Status.PROCESSING -> DesignSystemTheme.colors.iconPrimary
      Status.FAILED -> DesignSystemTheme.colors.backgroundDestructive
      Status.SUCCESS -> DesignSystemTheme.colors.backgroundSuccess
      null -> DesignSystemTheme.colors.iconPrimary
    }

    Box(
      modifier = modifier
        .width(80.dp)
        .clip(RoundedCornerShape(8.dp))
        .background(color = iconTileBackgroundColor),
      contentAlignment = Alignment.TopStart,
    ) {
      // The icon width is 80dp minus 20dp padding on each side, which is 40dp. Its height is 40 /
      // 0.8372093 ≈ 47.8dp, so the tile grows to about 87.8dp tall. A null contentDescription
      // marks the icon as decorative.
      Image(
        modifier = Modifier
          .padding(20.dp)
          .fillMaxWidth()
          .aspectRatio(ratio = 0.8372093f),
        painter = painterResource(R.drawable.sge_ic_pdf),
        contentDescription = null,
        colorFilter = ColorFilter.tint(DesignSystemTheme.colors.palette.white),
      )
    }
  }
}
