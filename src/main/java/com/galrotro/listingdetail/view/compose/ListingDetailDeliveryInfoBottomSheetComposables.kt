/*
 * Draws the delivery more-info bottom sheet as a full-width column. The column has a header, then
 * a body with a title and text whose in-hand date placeholder is filled in. When the props carry a
 * learn-more action, the body ends with a divider and a learn-more button. The public entry point
 * takes the props and hands them whole to the private body, which reads every field except the
 * header's image and close action.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.formatting.date.compose.dateFormatter
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.BottomSheetProps

internal object ListingDetailDeliveryInfoBottomSheetComposables {
    @Composable
    fun DeliveryInfoMoreInfoBottomSheet(props: BottomSheetProps.DeliveryInfoMoreInfo) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header receives only the image URL and the close action from the props.
            ListingDetailDeliveryInfoBottomSheetHeaderComposables.BottomSheetHeader(
                imageUrl = props.imageUrl,
                closeAction = props.closeAction,
            )
            Body(info = props)
        }
    }

    @Composable
    private fun Body(info: BottomSheetProps.DeliveryInfoMoreInfo) {
        // The pattern "MMM d" gives a month abbreviation and day with no year. The formatter is
        // read through a delegate and then called as a function on the date below.
        val dateFormatter by dateFormatter(pattern = "MMM d")

        Column(
            modifier = Modifier.paddingLayoutMargins(),
            verticalArrangement = Arrangement.spacedBy(
                DesignSystemTheme.dimensions.contentVerticalSpacingGrouped,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            DesignSystemText(
                text = info.title,
                style = DesignSystemTypography.Style.Heading3,
            )

            // With no in-hand date this is an empty string, so the placeholder in the body is
            // removed rather than left as literal text.
            val inHandDate = info.inHandDate?.let { dateFormatter(it) }.orEmpty()

            // body
            DesignSystemText(
                text = info.body.replace("{in_hand_date}", inHandDate),
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Secondary,
            )

            // Returning from the Column lambda stops the layout here when there is no learn-more
            // action, so neither the divider nor the button is drawn.
            val learnMoreAction = info.learnMoreAction ?: return@Column

            DesignSystemDivider(
                modifier = Modifier.padding(
                    vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                ),
            )

            // The label comes from a string resource, and a click runs the action taken from the
            // props.
            DesignSystemTextButton(
                text = stringResource(R.string.learn_more),
                style = DesignSystemButtonStyle.Secondary,
                onClick = learnMoreAction,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
