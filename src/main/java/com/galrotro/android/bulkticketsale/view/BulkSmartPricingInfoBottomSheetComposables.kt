/*
 * Builds the Jetpack Compose body of a bottom sheet that explains smart pricing and lets the user
 * turn it on or dismiss it. SmartPricingInfoBottomSheetContent reads the props, reports the sheet
 * as shown, and chooses the primary button from one flag. It then lays out a scrolling section
 * above a fixed divider and button. HeaderImage, ControlImage and DismissButton are the pieces it
 * places inside that section. The object keeps no state: the sheet's side effects go either to the
 * props callbacks or to the caller's onDismiss, together with a dismissal reason.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.props.BulkSmartPricingInfoBottomSheetProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider

/**
 * Stateless namespace for the composables; every value comes from parameters, resources or the
 * design system theme.
 */
object BulkSmartPricingInfoBottomSheetComposables {

    /**
     * Info sheet body: a scrolling explanation above a divider and one primary button fixed at the
     * bottom. onDismiss hides the sheet and records why: ACTION_TAKEN once smart pricing has been
     * turned on, USER_DISMISSED for a plain dismissal.
     */
    @Composable
    fun SmartPricingInfoBottomSheetContent(
        props: BulkSmartPricingInfoBottomSheetProps,
        onDismiss: (SmartPricingInfoBottomSheetDismissalReason) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // One flag drives two choices: the primary button's text and action, and whether the round
        // close button appears over the header. When it is true there are two ways out: the close
        // button sends USER_DISMISSED and the primary button sends ACTION_TAKEN. When it is false
        // the primary button is the only way out, and it sends USER_DISMISSED.
        val showTurnOnSmartPricingButton = props.showTurnOnSmartPricingButton

        // The key is the constant Unit, so onShown runs once when this content enters composition
        // and not on each recomposition. It runs again only if the content leaves composition and
        // comes back. A key such as props would fire it again whenever a new props instance
        // arrives.
        LaunchedEffect(Unit) {
            props.onShown()
        }

        // The primary button either turns smart pricing on and then dismisses with ACTION_TAKEN,
        // or just dismisses.
        val (primaryButtonText, primaryButtonOnClickListener) = if (showTurnOnSmartPricingButton) {
            // stringResource can only be called in composable scope, so the text is resolved here.
            // The click lambda is a plain function and could not resolve it.
            val buttonText = stringResource(R.string.bulk_smart_pricing_turn_on)
            // onTurnOnSmartPricing runs before onDismiss, so the caller handles the turn-on
            // request before the sheet is told to hide.
            buttonText to {
                props.onTurnOnSmartPricing()
                onDismiss(SmartPricingInfoBottomSheetDismissalReason.ACTION_TAKEN)
            }
        } else {
            val buttonText = stringResource(R.string.bulk_smart_pricing_dismiss)
            buttonText to { onDismiss(SmartPricingInfoBottomSheetDismissalReason.USER_DISMISSED) }
        }

        // This outer Column does not scroll. It holds the scrolling section, then the divider,
        // then the primary button, so the last two stay pinned at the bottom.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(DesignSystemTheme.colors.backgroundPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives this section the height left after the divider and button are
            // measured, and long text scrolls inside it. The padding comes after verticalScroll,
            // so it is added at the end of the scrolled content rather than around the viewport.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
                horizontalAlignment = Alignment.Start,
            ) {
                // Box children are drawn in order, so the close button declared after HeaderImage
                // sits on top of the image at its top-end corner.
                Box(contentAlignment = Alignment.TopStart) {
                    HeaderImage()
                    if (showTurnOnSmartPricingButton) {
                        DismissButton(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(
                                    top = DesignSystemTheme.dimensions.contentVerticalSpacingMedium,
                                    end = 8.dp,
                                ),
                            onDismiss = { onDismiss(SmartPricingInfoBottomSheetDismissalReason.USER_DISMISSED) }
                        )
                    }
                }

                // Title block: heading, then two secondary paragraphs spaced 8dp apart, inset 20dp
                // from the edges.
                Column(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    DesignSystemText(
                        text = stringResource(R.string.bulk_smart_pricing_title),
                        style = DesignSystemTypography.Style.Heading2,
                        color = DesignSystemTypography.Color.Primary,
                    )
                    DesignSystemText(
                        text = stringResource(R.string.bulk_smart_pricing_description),
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Secondary,
                    )
                    DesignSystemText(
                        text = stringResource(R.string.bulk_smart_pricing_estimate_explanation),
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Secondary,
                    )
                }

                Column(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    DesignSystemText(
                        text = stringResource(R.string.bulk_smart_pricing_why_not_price_myself),
                        style = DesignSystemTypography.Style.Text2Strong,
                        color = DesignSystemTypography.Color.Primary,
                    )
                    DesignSystemText(
                        text = stringResource(R.string.bulk_smart_pricing_algorithm_explanation),
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Secondary,
                    )
                }

                // This Column has no horizontal padding of its own. Each child below adds its own
                // 20dp inset, so a new child without that padding would run edge to edge.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    DesignSystemText(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        text = stringResource(R.string.bulk_smart_pricing_want_more_control),
                        style = DesignSystemTypography.Style.Text2Strong,
                        color = DesignSystemTypography.Color.Primary,
                    )
                    // The image is padded like the text around it and, per ControlImage, clipped
                    // to rounded corners.
                    ControlImage(
                        modifier = Modifier.padding(horizontal = 20.dp),
                    )
                    Column(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        DesignSystemText(
                            text = stringResource(R.string.bulk_smart_pricing_control_explanation),
                            style = DesignSystemTypography.Style.Text3,
                            color = DesignSystemTypography.Color.Secondary,
                        )
                        DesignSystemText(
                            text = stringResource(R.string.bulk_smart_pricing_price_changes_explanation),
                            style = DesignSystemTypography.Style.Text3,
                            color = DesignSystemTypography.Color.Secondary,
                        )
                    }
                }

                // Uses the larger theme spacing between the question and the FAQ button. onReadFaq
                // is passed straight through and does not dismiss the sheet.
                Column(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingLarge),
                    horizontalAlignment = Alignment.Start,
                ) {
                    DesignSystemText(
                        text = stringResource(R.string.bulk_smart_pricing_still_have_questions),
                        style = DesignSystemTypography.Style.Text2Strong,
                        color = DesignSystemTypography.Color.Primary,
                    )
                    DesignSystemTextButton(
                        modifier = Modifier.fillMaxWidth(),
                        style = DesignSystemButtonStyle.Secondary,
                        text = stringResource(R.string.bulk_smart_pricing_read_faq),
                        onClick = props.onReadFaq,
                    )
                }
            }

            // Marks the boundary between the scrolling content and the fixed primary button.
            DesignSystemDivider()

            // The text and click action come from the pair chosen above, so this button never
            // mixes one case's label with the other case's action.
            DesignSystemTextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 20.dp,
                        vertical = DesignSystemTheme.dimensions.contentVerticalSpacingMedium,
                    ),
                style = DesignSystemButtonStyle.Primary,
                text = primaryButtonText,
                onClick = primaryButtonOnClickListener,
            )
        }
    }

    /**
     * The header fills the width at a fixed 240dp height. ContentScale.Crop scales the drawable to
     * cover that box and cuts off any overflow. A null contentDescription marks the image as
     * decorative, so accessibility services skip it.
     */
    @Composable
    fun HeaderImage(
        modifier: Modifier = Modifier,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_smart_pricing_header),
            contentDescription = null,
            modifier = modifier
                .fillMaxWidth()
                .height(240.dp),
            contentScale = ContentScale.Crop,
        )
    }

    @Composable
    fun ControlImage(
        modifier: Modifier = Modifier,
    ) {
        // The clip comes before the border, so the picture is cut to the same 16dp rounded shape
        // the border outlines. A 0.dp border width is Compose's hairline and draws a single-pixel
        // stroke.
        Image(
            painter = painterResource(R.drawable.ic_smart_pricing_control),
            contentDescription = null,
            modifier = modifier
                .fillMaxWidth()
                .height(174.dp)
                .clip(RoundedCornerShape(16.dp))
                .border(
                    width = 0.dp,
                    color = DesignSystemTheme.colors.borderPrimary,
                    shape = RoundedCornerShape(16.dp),
                ),
            contentScale = ContentScale.Crop,
        )
    }

    /**
     * modifier has no default, so callers must supply the placement, as the header Box does with
     * align and padding.
     */
    @Composable
    fun DismissButton(
        onDismiss: () -> Unit,
        modifier: Modifier,
    ) {
        val shape = CircleShape

        // Modifier order matters here. The shadow is applied before the clip, so the shadow shows
        // outside the circle. The clip comes before the background and clickable, so the fill and
        // the click ripple are both circular within the 40dp box.
        Box(
            modifier = modifier
                .size(40.dp)
                .shadow(4.dp, shape)
                .clip(shape)
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .clickable(onClick = onDismiss),
            contentAlignment = Alignment.Center
        ) {
            // The close icon comes from the platform's own drawables and is tinted to the theme
            // icon color. Its description reuses the dismiss string that labels the primary button
            // when smart pricing cannot be turned on.
            Image(
                painter = painterResource(android.R.drawable.ic_menu_close_clear_cancel),
                contentDescription = stringResource(R.string.bulk_smart_pricing_dismiss),
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(DesignSystemTheme.colors.iconPrimary),
            )
        }
    }
}
