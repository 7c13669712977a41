/*
 * Renders a return-policy bottom sheet in Jetpack Compose: a Swaps-styled header with a close
 * action, then a padded body with a title, body text, two numbered bullet rows between dividers,
 * and a full-width learn-more button. ReturnPolicyMoreInfoBottomSheet stacks the header above
 * Body. Body reads every piece of text and both actions from one
 * BottomSheetProps.ReturnPolicyMoreInfo, and NumberedRow draws each bullet. The object keeps no
 * state; its colors and circle size are shared constants, and a private extension adapts a plain
 * Color to the design system's custom color type for the circled digit.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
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
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.BottomSheetProps
import com.galrotro.listingdetail.view.compose.ListingDetailBottomSheetHeaderComposables

internal object ListingDetailReturnPolicyBottomSheetComposables {
    val SWAPS_BACKGROUND_COLOR = Color(0xFF9837FF)
    val SWAPS_CIRCLED_NUMBER_TEXT_COLOR = Color(0xFF6400CF)
    val SWAPS_CIRCLED_NUMBER_BACKGROUND_COLOR = Color(0xFFF7EFFF)
    /**
     * NumberedRow uses this size for the circle and adds it to the body text's start padding, so
     * changing it moves both the circle and the body alignment.
     */
    val SWAPS_CIRCLED_NUMBER_SIZE = 28.dp

    @Composable
    fun ReturnPolicyMoreInfoBottomSheet(props: BottomSheetProps.ReturnPolicyMoreInfo) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The header sits outside Body's paddingLayoutMargins, so it is not inset by the
            // layout margins; closeAction is handed through unchanged.
            ListingDetailBottomSheetHeaderComposables.BottomSheetHeader(
                closeAction = props.closeAction,
                style = ListingDetailBottomSheetHeaderComposables.Style.Swaps
            )

            Body(props = props)
        }
    }

    @Composable
    fun Body(
        props: BottomSheetProps.ReturnPolicyMoreInfo,
    ) {
        Column(
            modifier = Modifier
                .paddingLayoutMargins()
        ) {
            DesignSystemText(
                text = props.title,
                style = DesignSystemTypography.Style.Heading3
            )

            DesignSystemText(
                text = props.body,
                style = DesignSystemTypography.Style.Text1
            )

            // Vertical padding puts the standard spacing both above and below each divider; the
            // Spacer between the two rows uses the same value, so the gaps match.
            DesignSystemDivider(
                modifier = Modifier.padding(
                    vertical = GalroTroTheme.dimensions.contentVerticalSpacingStandard
                ),
            )

            NumberedRow(
                number = 1,
                header = props.bulletOneHeader,
                body = props.bulletOneBody
            )

            Spacer(
                modifier = Modifier.height(GalroTroTheme.dimensions.contentVerticalSpacingStandard)
            )

            NumberedRow(
                number = 2,
                header = props.bulletTwoHeader,
                body = props.bulletTwoBody
            )

            DesignSystemDivider(
                modifier = Modifier.padding(
                    vertical = GalroTroTheme.dimensions.contentVerticalSpacingStandard
                ),
            )

            // learnMoreAction becomes the click handler, while the label comes from a string
            // resource rather than from props.
            DesignSystemTextButton(
                modifier = Modifier
                    .fillMaxWidth(),
                style = DesignSystemButtonStyle.Secondary,
                onClick = props.learnMoreAction,
                text = stringResource(R.string.listing_detail_view_button_learn_more_label)
            )
        }
    }

    // Circled number next to the header, with the body text indented below to line up with the header.
    @Composable
    fun NumberedRow(
        header: String,
        body: String,
        number: Int
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // clip comes before background so the fill is painted inside the circle; with
                // background first, the fill would be drawn as a square before clipping applies.
                Box(
                    modifier = Modifier
                        .size(SWAPS_CIRCLED_NUMBER_SIZE)
                        .clip(CircleShape)
                        .background(SWAPS_CIRCLED_NUMBER_BACKGROUND_COLOR),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The digit's own align(Center) overrides the Box's TopStart contentAlignment,
                    // centering it inside the circle.
                    DesignSystemText(
                        modifier = Modifier.align(Alignment.Center),
                        text = number.toString(),
                        style = DesignSystemTypography.Style.Text3Strong,
                        color = SWAPS_CIRCLED_NUMBER_TEXT_COLOR.toDesignSystemColor()
                    )
                }

                DesignSystemText(
                    modifier = Modifier
                        .padding(start = GalroTroTheme.dimensions.contentHorizontalMargin),
                    text = header,
                    style = DesignSystemTypography.Style.Text2Strong
                )
            }

            // The start padding is the circle width plus the header's start padding, so the body
            // lines up under the header text; for example, with a 16 dp margin it is 28 + 16 = 44
            // dp.
            DesignSystemText(
                modifier = Modifier
                    .padding(
                        start = SWAPS_CIRCLED_NUMBER_SIZE + GalroTroTheme.dimensions.contentHorizontalMargin
                    ),
                text = body,
                style = DesignSystemTypography.Style.Text2
            )
        }
    }

    /**
     * Wraps the receiver in an anonymous CustomColor whose composeColor returns the original
     * Color; this@toDesignSystemColor names the extension receiver, not the anonymous object.
     */
    private fun Color.toDesignSystemColor(): DesignSystemTypography.CustomColor =
        object : DesignSystemTypography.CustomColor {
            @Composable
            override fun composeColor(): Color = this@toDesignSystemColor
        }
}
