/*
 * Draws the bottom sheet that explains seller notes in checkout. It is a vertical column holding a
 * circular close button pinned to the top end, an illustration, a centred title, body text inside
 * a bordered rounded box, a divider and a full-width outlined learn-more button. The sheet keeps
 * no state of its own: both buttons only invoke the callbacks carried in
 * BottomSheetProps.SellerNotesMoreInfo, so dismissing the sheet and acting on learn-more are left
 * to whoever builds the props. Title and body come from string resources, while the button label
 * is a literal.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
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
import com.galrotro.checkout.R
import com.galrotro.checkout.presentation.props.BottomSheetProps

internal object CheckoutSellerNotesMoreInfoBottomSheetComposables {
    @Composable
    fun SellerNotesMoreInfoBottomSheet(props: BottomSheetProps.SellerNotesMoreInfo) {
        Column {
            // align(Alignment.End) is the ColumnScope variant, which pushes only this box to the
            // right edge while the other children keep their own alignment. The 8 dp top and end
            // padding keeps the close button off the corner.
            Box(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(start = 0.dp, top = 8.dp, end = 8.dp, bottom = 0.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // A 40 dp circular button with transparent text-button colours, zero content
                // padding and zero elevation, so only the close icon shows, with no filled
                // background or shadow around it.
                Button(
                    onClick = {
                        props.closeAction()
                    },
                    modifier = Modifier
                        .size(40.dp),
                    shape = CircleShape,
                    colors = ButtonDefaults.textButtonColors(),
                    contentPadding = PaddingValues(0.dp),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp,
                        hoveredElevation = 0.dp
                    )
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        tint = DesignSystemTheme.colors.textPrimary
                    )
                }
            }

            // Centred with its own align modifier because the column's default horizontal
            // alignment is start.
            Image(
                painter = painterResource(id = R.drawable.img_in_hand_delivered),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            DesignSystemText(
                text = stringResource(id = R.string.seller_notes_more_info_title),
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 24.dp)
                    .fillMaxWidth(),
                style = DesignSystemTypography.Style.Heading2,
                textAlign = TextAlign.Center,
            )

            // Padding is applied before the border, so the 20 dp sides and 32 dp bottom sit
            // outside the outline. The border hugs the inner text, whose own 20 dp padding keeps
            // it off the outline.
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 32.dp)
                    .border(
                        width = 1.dp,
                        color = DesignSystemTheme.colors.borderPrimary,
                        shape = MaterialTheme.shapes.medium
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                DesignSystemText(
                    modifier = Modifier
                        .padding(
                            PaddingValues(
                                vertical = 20.dp,
                                horizontal = 20.dp
                            )
                        ),
                    text = stringResource(id = R.string.seller_notes_more_info_body_text),
                    style = DesignSystemTypography.Style.Text3,
                )
            }

            Divider(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(horizontal = 20.dp, vertical = 0.dp)
            )

            // The outlined look comes from the 1 dp borderPrimary stroke on transparent
            // text-button colours, with every elevation state set to zero. The larger 52 dp bottom
            // padding leaves space below the last element of the sheet.
            Button(
                onClick = {
                    props.learnMoreAction()
                },
                modifier = Modifier
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 52.dp)
                    .fillMaxWidth(),
                shape = MaterialTheme.shapes.medium,
                colors = ButtonDefaults.textButtonColors(),
                border = BorderStroke(1.dp, DesignSystemTheme.colors.borderPrimary),
                contentPadding = PaddingValues(vertical = 16.dp, horizontal = 20.dp),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    focusedElevation = 0.dp,
                    hoveredElevation = 0.dp,
                    disabledElevation = 0.dp
                )
            ) {
                DesignSystemText(
                    text = "Learn more about notes",
                    style = DesignSystemTypography.Style.Button,
                )
            }
        }
    }
}
