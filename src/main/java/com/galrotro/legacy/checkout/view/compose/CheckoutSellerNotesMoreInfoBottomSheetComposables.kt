/*
 * Renders the explanatory bottom sheet for seller notes, stacked top to bottom: a close button at
 * the end edge, a centered badge image, a centered heading, a bordered description box, a divider,
 * and a full-width outlined learn-more button. The composable holds no state of its own. Both
 * interactions go straight to the props: the close button calls closeAction and the bottom button
 * calls learnMoreAction. The text comes from design-system string resources, while the badge
 * drawable comes from the checkout module's own resources.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.legacy.checkout.R
import com.galrotro.android.design.R as DesignSystemR
import com.galrotro.listingdetail.presentation.props.ListingDetailBottomSheetProps

/**
 * Serves as a namespace for the bottom-sheet composable and holds no fields or state.
 */
object CheckoutSellerNotesMoreInfoBottomSheetComposables {

    @Composable
    fun SellerNotesMoreInfoBottomSheet(props: ListingDetailBottomSheetProps.SellerNotesMoreInfo) {
        // Children default to Start alignment, and only the close box and the badge override it
        // with their own align modifiers.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // align(Alignment.End) moves the close button to the trailing edge, and the 8dp top
            // and end padding keeps it off the sheet's corner.
            Box(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = 8.dp, end = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Flat circular close button
                Button(
                    onClick = { props.closeAction() },
                    modifier = Modifier.size(40.dp),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp,
                        hoveredElevation = 0.dp
                    ),
                    shape = CircleShape,
                    colors = ButtonDefaults.textButtonColors(),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null
                    )
                }
            }

            // A null contentDescription marks the badge as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.shield_badge_tag_16),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            // fillMaxWidth is what lets TextAlign.Center center the heading. Without it, the text
            // would take its own width and sit at Start like the other Column children. Because
            // the padding comes first, the text fills the width left after the 20dp insets on each
            // side.
            DesignSystemText(
                text = stringResource(DesignSystemR.string.seller_notes_more_info_bottom_sheet_title),
                style = DesignSystemTypography.Style.Heading2,
                modifier = Modifier
                    .padding(
                        horizontal = 20.dp,
                        vertical = 24.dp
                    )
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            // The padding is applied before the border, so the border sits inside the 20dp side
            // margins and the 32dp bottom gap instead of around them.
            Box(
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        bottom = 32.dp,
                        end = 20.dp
                    )
                    .border(
                        width = 1.dp,
                        color = DesignSystemTheme.colors.borderPrimary,
                        shape = MaterialTheme.shapes.medium
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The 20dp padding on every side separates the description text from the border
                // drawn by the enclosing Box.
                DesignSystemText(
                    text = stringResource(DesignSystemR.string.seller_notes_more_info_bottom_sheet_description),
                    style = DesignSystemTypography.Style.Text3,
                    modifier = Modifier
                        .padding(20.dp)
                )
            }

            // fillMaxWidth is applied before the horizontal padding, so the 1dp line spans the
            // full width minus 20dp at each end, which lines it up with the box above.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(horizontal = 20.dp)
            )

            // The medium shape and the 1dp borderPrimary stroke match the description box.
            // textButtonColors with zero elevation gives it a flat outlined look, and the 52dp
            // bottom padding leaves space below the last element of the sheet.
            Button(
                onClick = { props.learnMoreAction() },
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 20.dp,
                        end = 20.dp,
                        bottom = 52.dp
                    )
                    .fillMaxWidth(),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    disabledElevation = 0.dp,
                    hoveredElevation = 0.dp,
                    focusedElevation = 0.dp
                ),
                shape = MaterialTheme.shapes.medium,
                border = BorderStroke(1.dp, DesignSystemTheme.colors.borderPrimary),
                colors = ButtonDefaults.textButtonColors(),
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp)
            ) {
                // The label uses the same Text3 style as the description, so the button text
                // matches the body copy.
                DesignSystemText(
                    text = stringResource(id = DesignSystemR.string.learn_more),
                    style = DesignSystemTypography.Style.Text3
                )
            }
        }
    }
}
