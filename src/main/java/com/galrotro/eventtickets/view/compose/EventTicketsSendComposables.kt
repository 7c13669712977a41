/*
 * Builds a bottom sheet that offers two choices as full-width, outlined, tappable cards under a
 * header. The sheet composable lays out both cards; each card is a SendDialogButton that wraps a
 * SendDialogText showing a title and a sublabel. No state is held here: each tap is passed
 * straight to the callback the caller supplied, so the caller decides what happens next. All
 * spacing except the 20.dp horizontal inset comes from DesignSystemTheme dimensions.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.control.card.DesignSystemCardElevation
import com.galrotro.android.design.compose.component.text.DesignSystemText

object EventTicketsSendComposables {
    @Composable
    fun EventTicketsSendBottomSheet(
        modifier: Modifier = Modifier,
        onSendClick: (() -> Unit),
        onCancelClick: (() -> Unit),
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header uses the same string resource as the first card's title.
            BottomSheetHeader(title = stringResource(R.string.sg_send_tickets))

            // This column builds its own Modifier, so the caller's modifier affects only the outer
            // column and not the card padding or spacing.
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = 20.dp,
                        vertical = DesignSystemTheme.dimensions.contentVerticalMargin
                    ),
                verticalArrangement = Arrangement.spacedBy(
                    space = DesignSystemTheme.dimensions.contentVerticalMargin
                ),
                horizontalAlignment = Alignment.Start,
            ) {
                // Each card gets its callback unchanged, so the only thing that tells the two
                // cards apart is which callback runs.
                SendDialogButton(
                    onClick = onSendClick,
                    content = {
                        SendDialogText(
                            title = stringResource(R.string.sg_send_tickets),
                            text = stringResource(R.string.sg_transfer_tickets_sublabel)
                        )
                    }
                )
                SendDialogButton(
                    onClick = onCancelClick,
                    content = {
                        SendDialogText(
                            title = stringResource(R.string.sg_cancel_tickets),
                            text = stringResource(R.string.sg_cancel_tickets_sublabel)
                        )
                    }
                )
            }
        }
    }

    @Composable
    fun SendDialogButton(
        onClick: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        // The outline is drawn with the theme's card shape so it follows the card's corners. With
        // elevation set to None, this 1.dp divider-colored border is the only thing that separates
        // the card from the sheet. Inner padding is zero because SendDialogText adds its own
        // padding.
        DesignSystemCard(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    border = BorderStroke(
                        width = 1.dp,
                        color = DesignSystemTheme.colors.divider
                    ),
                    shape = DesignSystemTheme.shapes.card
                ),
            elevation = DesignSystemCardElevation.None,
            onClick = onClick,
            values = PaddingValues(all = 0.dp),
            content = { content() },
        )
    }

    @Composable
    fun SendDialogText(
        title: String,
        text: String,
    ) {
        // Vertical padding uses the same margin the sheet uses between cards. The smaller grouped
        // spacing is used only between the title and the sublabel.
        val spacing = DesignSystemTheme.dimensions.contentVerticalMargin
        Column(
            modifier = Modifier.padding(
                horizontal = 20.dp,
                vertical = spacing
            ),
            verticalArrangement = Arrangement.spacedBy(
                space = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // The title uses the strong style, which sets it apart from the smaller
            // tertiary-colored sublabel below it.
            DesignSystemText(
                text = title,
                style = DesignSystemTypography.Style.Text2Strong
            )
            DesignSystemText(
                text = text,
                style = DesignSystemTypography.Style.Text4,
                color = DesignSystemTypography.Color.Tertiary
            )
        }

    }
}
