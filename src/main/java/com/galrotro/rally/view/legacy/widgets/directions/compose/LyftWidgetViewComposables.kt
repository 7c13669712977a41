/*
 * Renders a promotional ride widget: a row with a title, a description and a branded ride button,
 * plus an optional remote image at the end. LyftRideDirectionsWidget reads cost estimate, ETA,
 * click handler and image URL from MapWidgetViewProps and hands the first three to LyftButton. The
 * button picks its label from the cost and ETA it is given, and the image only appears when a URL
 * is present. Neither composable holds state beyond the button's remembered interaction source.
 */
package com.galrotro.rally.view.legacy.widgets.directions.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.rally.view.legacy.widgets.directions.MapWidgetViewProps

@Suppress("UnknownNullness")
object LyftWidgetViewComposables {
    @Composable
    fun LyftButton(
        lyftCostEstimate: String?,
        lyftEta: String?,
        onClick: () -> Unit
    ) {
        // Remembered so the same interaction source survives recomposition; the ripple indication
        // reads press state from it.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = onClick,
                    role = Role.Button
                )
                .background(
                    color = colorResource(id = R.color.sg_social_lyft),
                    shape = MaterialTheme.shapes.small
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.padding(all = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Left without a description so screen readers skip the icon; the text beside it
                // carries the meaning.
                Image(painter = painterResource(id = R.drawable.sg_ic_lyft), contentDescription = null)

                // Both values must be non-empty to show the detailed lines; for example, an ETA of
                // "5 min" with a null or empty cost still falls back to the generic label.
                if (lyftEta.isNullOrEmpty() || lyftCostEstimate.isNullOrEmpty()) {
                    DesignSystemText(
                        text = stringResource(R.string.sg_lyft_get_a_ride),
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.PrimaryAlt
                    )
                }
                else {
                    Column(
                        modifier = Modifier,
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Each value is inserted as a format argument into its string resource; in
                        // this branch both have already been checked as non-empty.
                        val pricePrefix =
                            stringResource(
                                R.string.sg_lyft_button_text_with_cost_estimate,
                                lyftCostEstimate
                            )
                        val ridePrefix =
                            stringResource(R.string.sg_lyft_button_text_with_eta, lyftEta)
                        
                        DesignSystemText(
                            text = pricePrefix,
                            style = DesignSystemTypography.Style.Text3,
                            color = DesignSystemTypography.Color.PrimaryAlt
                        )
                        DesignSystemText(
                            text = ridePrefix,
                            style = DesignSystemTypography.Style.Text3,
                            color = DesignSystemTypography.Color.PrimaryAlt
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun LyftRideDirectionsWidget(
        props: MapWidgetViewProps,
        modifier: Modifier
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth(1f)
                .background(
                    color = DesignSystemTheme.colors.backgroundPrimary,
                    shape = RectangleShape
                )
                .padding(
                    start = 20.dp,
                    top = 20.dp,
                    end = 0.dp,
                    bottom = 20.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .padding(end = DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                DesignSystemText(
                    text = stringResource(R.string.sg_lyft_widget_title),
                    style = DesignSystemTypography.Style.Heading4
                )

                DesignSystemText(
                    text = stringResource(R.string.sg_lyft_widget_description),
                    style = DesignSystemTypography.Style.Text3
                )

                // Because the column also spaces every child by 4dp, the total gap between the
                // description and the button comes to 4 + 12 + 4 = 20dp.
                Spacer(Modifier.height(12.dp))

                LyftButton(props.lyftCostEstimate, props.lyftEta, props.onLyftButtonClick)
            }

            // The safe-call chain yields null when the widget data, its image, the image value or
            // the URL itself is missing.
            val imageUrl = props.lyftWidgetData?.image?.value?.url

            // If the image is not loaded remotely, don't show the image box
            if (imageUrl.isNotNullOrEmpty()) {
                // Centered vertically on its own, overriding the row's top alignment, so the 120dp
                // square lines up with the middle of the text column.
                SgImage(
                    url = imageUrl,
                    contentDescription = stringResource(R.string.sg_lyft_image),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(120.dp)
                )
            }
        }
    }
}
