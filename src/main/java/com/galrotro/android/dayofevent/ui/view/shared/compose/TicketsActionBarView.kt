/*
 * Renders a card-shaped action bar for ticket screens that shows one or two tappable actions side
 * by side, each with an optional icon and a label. TicketsActionBarView checks the props, picks
 * the surface color from the background enum and lays the actions out in a row, putting a thin
 * divider before every action after the first. IconAndText maps each Action subtype to a drawable
 * and a string and forwards taps to that action's onClick. The previews render copies of one
 * shared base props value with different action lists and backgrounds.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galrotro.android.dayofevent.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview
import kotlinx.collections.immutable.persistentListOf

/**
 * Draws nothing when props is null or the action list has zero or more than two entries, so three
 * actions give no bar at all rather than a bar cut down to two.
 */
@Composable
fun TicketsActionBarView(props: TicketsActionBarProps?) {
  // The bar is only drawn for one or two actions
  props
      ?.takeIf { it.actions.isNotEmpty() && it.actions.size <= 2 }
      ?.let { safeProps ->
        Surface(
            modifier = Modifier
                .padding(
                    horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin,
                    vertical = DesignSystemTheme.dimensions.contentVerticalSpacingSmall
                )
                .shadow(
                    elevation = DesignSystemTheme.dimensions.surfaceElevationStandard,
                    shape = DesignSystemTheme.shapes.card,
                    ambientColor = colorResource(id = R.color.ds_global_shadow_ambient_mid),
                    spotColor = colorResource(id = R.color.ds_global_shadow_spot_mid)
                ),
            shape = DesignSystemTheme.shapes.card,
            color = when (safeProps.backgroundColor) {
              // The same background enum also picks the label color further down, so a new enum
              // value must be handled in both when expressions.
              TicketsActionBarBackground.DARK -> DesignSystemTheme.colors.backgroundButtonSecondary
              TicketsActionBarBackground.LIGHT -> DesignSystemTheme.colors.palette.whiteAlpha12
            }
        ) {
          // IntrinsicSize.Min makes the row as tall as its tallest child, which gives the
          // dividers' fillMaxHeight a bounded height to fill.
          Row(
              modifier = Modifier
                  .fillMaxWidth()
                  .height(IntrinsicSize.Min),
              horizontalArrangement = Arrangement.Center,
              verticalAlignment = Alignment.Top
          ) {
            // Each action gets weight 1 with fill, so two actions split the width evenly and a
            // single action takes all of it.
            safeProps.actions.forEachIndexed { index, action ->
              if (index > 0) {
                // Drawn only before indexes above 0, so two actions get exactly one divider
                // between them, 1 dp wide and inset top and bottom by the vertical margin.
                Divider(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                        .padding(vertical = DesignSystemTheme.dimensions.contentVerticalMargin),
                    color = DesignSystemTheme.colors.divider.copy(alpha = 0.2f)
                )
              }

              IconAndText(
                  action = action,
                  textColor = when (safeProps.backgroundColor) {
                    // Light surfaces get PrimaryAlt text and dark surfaces get Primary, pairing
                    // each label color with its background.
                    TicketsActionBarBackground.LIGHT -> DesignSystemTypography.Color.PrimaryAlt
                    TicketsActionBarBackground.DARK -> DesignSystemTypography.Color.Primary
                  },
                  imageTint = safeProps.iconTint,
                  modifier = Modifier.weight(1f, true),
              )
            }
          }
        }
      }
}

/**
 * Lays out one action as a centered row of icon and label that works as a single tap target.
 */
@Composable
private fun IconAndText(
    action: Action,
    textColor: DesignSystemTypography.Color,
    imageTint: Color,
    modifier: Modifier = Modifier
) {
  // ViewParty has no drawable, so icon is null for it and only its label is shown.
  val (icon, text) = when (action) {
    is Action.Sell -> R.drawable.ic_sell_24 to stringResource(R.string.ticket_management_action_sell_return_label)
    is Action.Send -> R.drawable.ic_send_24 to stringResource(R.string.ticket_management_action_send_label)
    is Action.ManageParty -> R.drawable.ic_manage_party_24 to stringResource(R.string.ticket_management_action_manage_party_label)
    is Action.ViewParty -> null to stringResource(R.string.ticket_management_action_view_party_label)
  }

  // clickable comes before padding, so the padded area also receives taps.
  Row(
      modifier = modifier
          .clickable { action.onClick() }
          .padding(vertical = DesignSystemTheme.dimensions.contentVerticalMargin),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
  ) {
    if (icon != null) {
      // The content description is the Action subclass's simple class name, and the tint is
      // iconTint from props whatever the background is.
      Image(
          painter = painterResource(id = icon),
          contentDescription = action::class.java.simpleName,
          modifier = Modifier.padding(end = DesignSystemTheme.dimensions.contentHorizontalSpacing),
          colorFilter = ColorFilter.tint(imageTint)
      )
    }
    // The label style is fixed at Text3Strong; only its color changes with the background.
    DesignSystemText(
        text = text,
        style = DesignSystemTypography.Style.Text3Strong,
        color = textColor
    )
  }
}

/**
 * Base props for the previews, which override fields with copy. The dark previews keep the LIGHT
 * background set here.
 */
private val props = TicketsActionBarProps(
    actions = persistentListOf(Action.ManageParty { }),
    backgroundColor = TicketsActionBarBackground.LIGHT,
    iconTint = Color(0xFF000000)
)

/**
 * Despite its Light name, this preview passes the DARK background in day mode.
 */
@Preview
@Composable
private fun SellSendBarPreviewLight() {
  SgPreview {
    TicketsActionBarView(
        props = props.copy(
            actions = persistentListOf(Action.Sell { }, Action.Send { }),
            backgroundColor = TicketsActionBarBackground.DARK
        )
    )
  }
}

/**
 * Uses the same Sell and Send pair as the light preview, rendered with the night UI mode.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun SellSendBarPreviewDark() {
  SgPreview {
    TicketsActionBarView(props = props.copy(actions = persistentListOf(Action.Sell { }, Action.Send { })))
  }
}

/**
 * With one action no divider is drawn and Sell spans the full width.
 */
@Preview
@Composable
private fun SellBarPreviewLight() {
  SgPreview {
    TicketsActionBarView(
        props = props.copy(
            actions = persistentListOf(Action.Sell { }),
            backgroundColor = TicketsActionBarBackground.DARK
        )
    )
  }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun SellBarPreviewDark() {
  SgPreview {
    TicketsActionBarView(props = props.copy(actions = persistentListOf(Action.Sell { })))
  }
}

/**
 * ManageParty and Send both have icons, so this shows two icon-and-label halves split by one
 * divider.
 */
@Preview
@Composable
private fun ManagePartySendBarPreviewLight() {
  SgPreview {
    TicketsActionBarView(
        props = props.copy(
            actions = persistentListOf(Action.ManageParty { }, Action.Send { }),
            backgroundColor = TicketsActionBarBackground.DARK
        )
    )
  }
}

/**
 * ViewParty has no icon, so this preview shows a bar with only a label.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ViewPartyBarPreviewDark() {
  SgPreview {
    TicketsActionBarView(props = props.copy(actions = persistentListOf(Action.ViewParty { })))
  }
}
