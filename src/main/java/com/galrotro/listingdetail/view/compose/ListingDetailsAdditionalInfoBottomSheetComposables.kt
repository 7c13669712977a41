/*
 * Builds the bottom sheet that explains delivery details for a listing. AdditionalInfoBottomSheet
 * stacks a header, wired to the sheet's close action, above Body, and both receive the same
 * DeliveryInfo. Body shows the title and the body text with its in-hand date placeholder filled
 * in. When a learn-more action is present, it appends a divider and a full-width button.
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

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.formatting.date.compose.dateFormatter
import com.galrotro.listingdetail.presentation.props.AdditionalInfoSheetContent.DeliveryInfo
import com.galrotro.listingdetail.presentation.props.ListingDetailBottomSheetProps

internal object ListingDetailsAdditionalInfoBottomSheetComposables {
    /**
     * The header's back icon runs info.closeAction, so going back from the header closes the
     * sheet.
     */
    @Composable
    fun AdditionalInfoBottomSheet(info: ListingDetailBottomSheetProps.AdditionalInfo) {
        val content = info.content
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header
            ListingDetailsAdditionalInfoHeaderComposables.BottomSheetHeader(
                onBackIconClicked = info.closeAction,
                info = content,
            )

            // Body: Title, Body, LearnMore (optional)
            Body(content)
        }
    }

    @Composable
    fun Body(info: DeliveryInfo) {
        // The formatter is read as a delegated value and used as a function from the in-hand date
        // to text in the "MMM d" pattern, so a date in March would appear like "Mar 5".
        val formatting by dateFormatter("MMM d")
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

            // Every "{in_hand_date}" token in the body is replaced. If inHandDate is null, the
            // token becomes an empty string. A body without the token is shown unchanged.
            DesignSystemText(
                text = info.body
                    .replace(
                        oldValue = "{in_hand_date}",
                        newValue = info.inHandDate?.let(formatting) ?: "",
                    ),
                color = DesignSystemTypography.Color.Secondary,
                style = DesignSystemTypography.Style.Text2,
            )

            // Learn More Button (optional)
            info.learnMoreAction?.let {
                LearnMoreButton(onClick = it)
            }
        }
    }

    /**
     * The divider and the button are emitted as two children of the caller's Column. Each
     * therefore gets that Column's grouped spacing, and the divider adds its own vertical padding
     * on top.
     */
    @Composable
    fun LearnMoreButton(onClick: () -> Unit) {
        DesignSystemDivider(
            modifier = Modifier.padding(
                vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
            ),
        )
        DesignSystemTextButton(
            text = stringResource(R.string.sg_learn_more),
            onClick = onClick,
            style = DesignSystemButtonStyle.Secondary,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
