package com.galrotro.mytickets.legacy.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

public object MyTicketsBannerComposables {
  /**
   * The notice banner of the tickets list: the header (icon) line, the title and the description,
   * in that order, on an 8dp rounded card. It has no click handling of its own.
   */
  @Composable
  fun MyTicketsBanner(
    props: MyTicketsBannerProps,
    modifier: Modifier = Modifier,
  ) {
    Column(
      modifier = modifier
        .fillMaxWidth()
        .background(color = DesignSystemTheme.colors.backgroundPrimary, shape = RoundedCornerShape(8.dp))
        .padding(16.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // Each text is skipped when empty, so no blank line is laid out.
      if (props.icon.isNotEmpty()) {
        DesignSystemText(
          text = props.icon,
          style = DesignSystemTypography.Style.Text4,
          color = DesignSystemTypography.Color.Secondary,
        )
      }

      if (props.title.isNotEmpty()) {
        DesignSystemText(
          text = props.title,
          style = DesignSystemTypography.Style.Text2,
        )
      }

      if (props.description.isNotEmpty()) {
        DesignSystemText(
          modifier = Modifier.padding(0.dp, 2.dp, 0.dp, 0.dp),
          text = props.description,
          style = DesignSystemTypography.Style.Text4,
          color = DesignSystemTypography.Color.Secondary,
        )
      }
    }
  }
}
