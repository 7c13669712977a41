/*
 * Draws the delivery method "more info" bottom sheet. The sheet has a header with a close action
 * and an image, then a body with a title and a text whose {in_hand_date} token is filled with a
 * formatted date, and an optional learn-more button. DeliveryInfoMoreInfoBottomSheet builds the
 * shared header and then Body from the same props. The singleton object holds the two preview
 * bodies as composable lambda instances.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.formatting.date.compose.dateFormatter
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.BottomSheetProps
import com.galrotro.listingdetail.view.compose.ListingDetailBottomSheetHeaderComposables

/**
 * Wraps the two preview bodies in this package as composable lambda instances, keyed by the given
 * integers with tracking off.
 */
object ListingDetailDeliveryInfoBottomSheetComposableSingletons {
  val lambda_1 = composableLambdaInstance(-281049942, false, ListingDetailDeliveryInfoBottomSheetLambda1)

  val lambda_2 = composableLambdaInstance(170312665, false, ListingDetailDeliveryInfoBottomSheetLambda2)
}

internal object ListingDetailDeliveryInfoBottomSheetComposables {

    @Composable
    public fun DeliveryInfoMoreInfoBottomSheet(props: BottomSheetProps.DeliveryInfoMoreInfo) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            ListingDetailBottomSheetHeaderComposables.BottomSheetHeader(
                closeAction = props.closeAction,
                style = ListingDetailBottomSheetHeaderComposables.Style.DeliveryMethod(
                    imageUrl = props.imageUrl,
                )
            )

            Body(props)
        }
    }

    @Composable
    public fun Body(info: BottomSheetProps.DeliveryInfoMoreInfo) {
        // The pattern asks for the abbreviated month name followed by the day number, with no
        // year; the formatter's value is then called on the date.
        val dateFormatter = dateFormatter(pattern = "MMM d")
        Column(
            modifier = Modifier.paddingLayoutMargins(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DesignSystemText(
                text = info.title,
                style = DesignSystemTypography.Style.Heading3,
            )
            // The body text carries an {in_hand_date} placeholder; it is emptied when no date is known
            DesignSystemText(
                text = info.body.replace("{in_hand_date}", info.inHandDate?.let { dateFormatter.value(it) } ?: ""),
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Secondary,
            )
            // When learnMoreAction is null, neither the divider nor the button is drawn. Otherwise
            // a padded divider comes first, then a full-width secondary text button that calls the
            // action.
            info.learnMoreAction?.let {
                DesignSystemDivider(
                    modifier = Modifier.padding(
                        vertical = GalroTroTheme.dimensions.contentVerticalSpacingStandard,
                    ),
                )

                // Uses the shared common learn-more string resource.
                DesignSystemTextButton(
                    text = stringResource(R.string.app_common_learn_more),
                    onClick = it,
                    style = DesignSystemButtonStyle.Secondary,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
