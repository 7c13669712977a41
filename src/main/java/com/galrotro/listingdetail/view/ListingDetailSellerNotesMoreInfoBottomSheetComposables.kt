/*
 * Draws the "more info" bottom sheet about seller notes. It stacks a close button, a handwriting
 * illustration, a centred heading, a bordered description box, a divider and an outlined
 * learn-more button. The sheet holds no state. Its two buttons only call props.closeAction and
 * props.learnMoreAction, so closing the sheet or moving elsewhere is left to whoever supplies
 * those callbacks. The two private RowScope lambdas above the object can only be called from
 * inside a Row's content.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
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
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.ListingDetailBottomSheetProps

/**
 * Info icon tinted with the primary icon colour, with a content description read from a string
 * resource.
 */
private val sellerNotesMoreInfoIcon: @Composable RowScope.() -> Unit =
    @Composable {
        Icon(
            painter = painterResource(R.drawable.sg_info_icon),
            contentDescription = stringResource(R.string.listing_detail_venue_notes_more_info),
            tint = DesignSystemTheme.colors.iconPrimary,
        )
    }

/**
 * Full-width, centred, bold text about more details, built for use inside a Row.
 */
private val sellerNotesMoreInfoText: @Composable RowScope.() -> Unit =
    @Composable {
        DesignSystemText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.listing_detail_notes_more_details),
            style = DesignSystemTypography.Style.Text1Strong,
            textAlign = TextAlign.Center,
        )
    }

object ListingDetailSellerNotesMoreInfoBottomSheetComposables {
    /**
     * Suppresses the long-method lint warning, since the whole sheet layout lives in one function.
     */
    @Suppress("LongMethod")
    @Composable
    fun SellerNotesMoreInfoBottomSheet(
        props: ListingDetailBottomSheetProps.SellerNotesMoreInfo
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // align(Alignment.End) puts this Box on the right of the Column, and the 8dp top and
            // end padding keeps the close button off the sheet's corner.
            Box(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(
                        top = 8.dp,
                        end = 8.dp
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Zero elevation in every state, together with text-button colours, gives a flat,
                // borderless circular button. Zero content padding lets the icon fill the whole
                // 40dp area.
                Button(
                    modifier = Modifier.size(40.dp),
                    onClick = { props.closeAction() },
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        disabledElevation = 0.dp,
                        hoveredElevation = 0.dp
                    ),
                    contentPadding = PaddingValues(0.dp),
                    shape = CircleShape,
                    colors = ButtonDefaults.textButtonColors()
                ) {
                    // The icon fills the button, and its description comes from a close-button
                    // string so screen readers can announce the action.
                    Icon(
                        modifier = Modifier
                            .fillMaxSize(),
                        painter = painterResource(id = R.drawable.sg_ic_close_24dp),
                        contentDescription = stringResource(id = R.string.btn_close)
                    )
                }
            }

            // The illustration is centred in the Column and has a null content description, so it
            // is decorative for accessibility services.
            Image(
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                painter = painterResource(id = R.drawable.seller_notes_handwriting),
                contentDescription = null
            )

            // Padding comes before fillMaxWidth, so the centred heading is inset by 20dp on each
            // side and has 24dp above and below.
            DesignSystemText(
                modifier = Modifier
                    .padding(
                        horizontal = 20.dp,
                        vertical = 24.dp
                    )
                    .fillMaxWidth(),
                text = stringResource(id = R.string.seller_notes_more_info_title),
                style = DesignSystemTypography.Style.Heading2,
                textAlign = TextAlign.Center
            )

            // Padding is applied before the border, so the border sits inside the 20dp side
            // margins. The 32dp bottom gap lies outside the border, and the description text gets
            // its own 20dp inset inside it.
            Box(
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = 0.dp,
                        end = 20.dp,
                        bottom = 32.dp
                    )
                    .border(
                        width = 1.dp,
                        color = DesignSystemTheme.colors.borderPrimary,
                        shape = MaterialTheme.shapes.medium
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                DesignSystemText(
                    modifier = Modifier.padding(20.dp),
                    text = stringResource(id = R.string.seller_notes_more_info_desc),
                    style = DesignSystemTypography.Style.Text3
                )
            }
            // height(1.dp) comes before the horizontal padding, so the divider line is 1dp tall
            // and inset 20dp from each side.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(horizontal = 20.dp)
            )

            // The border stroke and text-button colours make this an outlined button. The outer
            // padding leaves 20dp above and 52dp below the button. Unlike the close button, this
            // one also sets focusedElevation to zero.
            Button(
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
                contentPadding = PaddingValues(
                    horizontal = 20.dp,
                    vertical = 16.dp
                ),
                colors = ButtonDefaults.textButtonColors(),
                border = BorderStroke(1.dp, DesignSystemTheme.colors.borderPrimary),
                onClick = { props.learnMoreAction() }
            ) {
                // The label uses the link colour, so it reads as a link inside the outlined
                // button.
                DesignSystemText(
                    text = stringResource(id = R.string.seller_notes_learn_more),
                    style = DesignSystemTypography.Style.Text2Strong,
                    color = DesignSystemTypography.Color.Link
                )
            }
        }
    }
}
