/*
 * Builds the return-policy "more info" bottom sheet: a header with a close action, then a title,
 * body text, two numbered rows between dividers and a full-width learn-more button.
 * ReturnPolicyMoreInfoBottomSheet stacks the header above Body. Body reads every text field and
 * both actions from one BottomSheetProps.ReturnPolicyMoreInfo and hands each bullet pair to
 * NumberedRow. NumberedRow draws the number inside a clipped circle and indents the body text by
 * the circle size plus the margin, so it lines up under the header. The color and size constants
 * are shared by both rows.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.BottomSheetProps

/**
 * Renders the sheet with sample copy and no-op lambdas, so neither the close nor the learn-more
 * action does anything in the preview.
 */
@Preview(name = "Return policy sheet", showBackground = true)
@Composable
internal fun PreviewReturnPolicyBottomSheet() {
    SgPreview {
        ListingDetailReturnPolicyBottomSheetComposables.ReturnPolicyMoreInfoBottomSheet(
            props = BottomSheetProps.ReturnPolicyMoreInfo(
                closeAction = {},
                learnMoreAction = {},
                title = "GalroTro Swaps",
                body = "Return your tickets for no cost anytime up until August 15, 2023. No questions asked.",
                bulletOneHeader = "Included with your ticket",
                bulletOneBody = "Buy your tickets with confidence and return them up to 72 hours before your event, for no extra cost.",
                bulletTwoHeader = "Easy & Fast returns",
                bulletTwoBody = "We'll add a one-time-use promo code worth your full order, that's good for one year on GalroTro.",
            ),
        )
    }
}

/**
 * Holds no state: all content comes from parameters and the constants below, so these composables
 * recompose purely from the props they receive.
 */
internal object ListingDetailReturnPolicyBottomSheetComposables {
  val SWAPS_BACKGROUND_COLOR = Color(0xFF9837FF)
  val SWAPS_CIRCLED_NUMBER_TEXT_COLOR = Color(0xFF6400CF)
  val SWAPS_CIRCLED_NUMBER_BACKGROUND_COLOR = Color(0xFFF7EFFF)
  /**
   * Diameter of the number circle; NumberedRow also adds it to the body indent, so changing it
   * moves both the circle and the body text.
   */
  val SWAPS_CIRCLED_NUMBER_SIZE = 28.dp

  @Composable
  fun ReturnPolicyMoreInfoBottomSheet(props: BottomSheetProps.ReturnPolicyMoreInfo) {
    Column(modifier = Modifier.fillMaxWidth()) {
      // closeAction is forwarded unchanged, so dismissing the sheet is handled by whoever built
      // the props.
      ListingDetailBottomSheetHeaderComposables.BottomSheetHeader(
        closeAction = props.closeAction,
        style = ListingDetailBottomSheetHeaderComposables.Style.Swaps,
      )
      Body(props = props)
    }
  }

  @Composable
  fun Body(props: BottomSheetProps.ReturnPolicyMoreInfo) {
    // Every child inherits this single layout-margin modifier rather than adding its own.
    Column(
      modifier = Modifier.paddingLayoutMargins(),
    ) {
      DesignSystemText(
        text = props.title,
        style = DesignSystemTypography.Style.Heading3,
      )
      DesignSystemSpacer(spacing = Spacing.Vertical.Grouped)
      DesignSystemText(
        text = props.body,
        style = DesignSystemTypography.Style.Text1,
      )

      // Vertical padding puts standard spacing above and below the divider; the second divider
      // repeats it, so the numbered rows sit in an evenly spaced band.
      DesignSystemDivider(
        modifier = Modifier.padding(vertical = GalroTroTheme.dimensions.contentVerticalSpacingStandard),
      )

      // Numbers are hard-coded as 1 and 2 rather than derived from a list, so a third bullet would
      // need a new props field and another call.
      NumberedRow(
        number = 1,
        header = props.bulletOneHeader,
        body = props.bulletOneBody,
      )

      // A plain Spacer is needed because this column has no spacedBy arrangement; it is the only
      // gap between the two rows.
      Spacer(modifier = Modifier.height(GalroTroTheme.dimensions.contentVerticalSpacingStandard))

      NumberedRow(
        number = 2,
        header = props.bulletTwoHeader,
        body = props.bulletTwoBody,
      )

      DesignSystemDivider(
        modifier = Modifier.padding(vertical = GalroTroTheme.dimensions.contentVerticalSpacingStandard),
      )

      // fraction = 1f spans the full column width; the label comes from string resources, while
      // every other text comes from props.
      DesignSystemTextButton(
        modifier = Modifier
          .fillMaxWidth(fraction = 1f),
        text = stringResource(R.string.listing_detail_view_button_learn_more_label),
        onClick = props.learnMoreAction,
        style = DesignSystemButtonStyle.Secondary,
      )
    }
  }

  /**
   * Lays out a header line led by a circled number, with the body text on its own line beneath.
   */
  @Composable
  fun NumberedRow(
    header: String,
    body: String,
    number: Int,
  ) {
    // spacedBy inserts grouped spacing only between the header row and the body text, not around
    // them.
    Column(
      verticalArrangement = Arrangement.Absolute.spacedBy(space = GalroTroTheme.dimensions.contentVerticalSpacingGrouped),
    ) {
      Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
      ) {
        // clip comes before background so the fill is painted inside the circle; reversing the two
        // would paint a square behind the number.
        Box(
          modifier = Modifier
            .size(SWAPS_CIRCLED_NUMBER_SIZE)
            .clip(CircleShape)
            .background(color = SWAPS_CIRCLED_NUMBER_BACKGROUND_COLOR),
        ) {
          // The number is drawn with toString, so a two-digit value like 10 is drawn in the same
          // 28 dp circle.
          DesignSystemText(
            modifier = Modifier.align(Alignment.Center),
            text = number.toString(),
            style = DesignSystemTypography.Style.Text3Strong,
            color = SWAPS_CIRCLED_NUMBER_TEXT_COLOR.toDesignSystemColor(),
          )
        }

        DesignSystemText(
          text = header,
          style = DesignSystemTypography.Style.Text2Strong,
          modifier = Modifier
            .padding(start = GalroTroTheme.dimensions.contentHorizontalMargin),
        )
      }

      // Start padding equals the circle size plus the header's start padding (28 dp +
      // contentHorizontalMargin), so the body's left edge aligns with the header text, not the
      // circle.
      DesignSystemText(
        text = body,
        style = DesignSystemTypography.Style.Text2,
        modifier = Modifier
          .padding(
            start = SWAPS_CIRCLED_NUMBER_SIZE + GalroTroTheme.dimensions.contentHorizontalMargin,
          ),
      )
    }
  }

  // Wraps a plain Compose color as a design system text color.
  private fun Color.toDesignSystemColor(): DesignSystemTypography.CustomColor =
    object : DesignSystemTypography.CustomColor {
      // Returns the receiver color on each call; no theme lookup happens.
      @Composable
      override fun composeColor(): Color = this@toDesignSystemColor
    }
}
