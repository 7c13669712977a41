/*
 * Draws one payout method as a rounded card row. The row holds a cropped 48dp image, a title above
 * tertiary body text, and an optional edit button, all read from PayoutMethodCardProps. The
 * selectionEnabled flag gates everything interactive: only when it is true does the row take
 * clicks, show the selected highlight, or offer the edit button. When it is false, a translucent
 * white layer is drawn over the card instead. The card keeps no state of its own; it reads props
 * and forwards taps to onClick and onEdit.
 */
package com.galrotro.android.payoutmethods.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.payoutmethods.compose.props.PayoutMethodCardProps

public object PayoutMethodComposables {

    @Composable
    public fun PayoutMethodCard(
        props: PayoutMethodCardProps,
        modifier: Modifier = Modifier,
    ) {
        // Theme colors are read once so the highlight, border, icon tint and disabled overlay all
        // come from the same palette.
        val colors = DesignSystemTheme.colors
        // The outer Box lets the disabled overlay match the card's size and stack on top of it.
        // Its 16dp horizontal padding lies outside the content area, so matchParentSize covers
        // only the card, not the margins.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // One shape is shared by the row clip, the selected border and the overlay clip, so
            // all their corners line up.
            val shape = RoundedCornerShape(8.dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 72.dp)
                    .clip(shape)
                    .then(
                        if (props.selectionEnabled && props.isSelected) {
                            // The highlight needs both flags, so a card with isSelected true but
                            // selection disabled shows no highlight. RectangleShape is enough for
                            // the fill because the earlier clip already rounds it, while the
                            // border is drawn with the rounded shape.
                            Modifier.background(
                                color = colors.backgroundButtonSecondary,
                                shape = RectangleShape
                            )
                                .border(width = 1.dp, color = colors.borderPrimary, shape = shape)
                        } else {
                            Modifier
                        }
                    )
                    .then(
                        if (props.selectionEnabled) {
                            // Because clip comes earlier in the chain than clickable, the press
                            // indication stays inside the rounded corners.
                            Modifier.clickable(onClick = props.onClick)
                        } else {
                            Modifier
                        }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The null content description marks the image as decorative for accessibility.
                SgImage(
                    props.imageUrl,
                    null,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(48.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop
                )

                // weight(1f) gives the text column all the remaining width, which pushes the edit
                // button to the trailing edge.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    DesignSystemText(
                        style = DesignSystemTypography.Style.Text2Strong,
                        text = props.title
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    DesignSystemText(
                        text = props.body,
                        style = DesignSystemTypography.Style.Text4,
                        color = DesignSystemTypography.Color.Tertiary
                    )
                }

                // The edit button shows only when selection is enabled and the method is editable.
                // It has its own 48dp touch target with a Button role, and taps on it go to onEdit
                // rather than the row's onClick.
                if (props.selectionEnabled && props.editable) {
                    Box(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(48.dp)
                            .clickable(
                                role = Role.Button,
                                onClick = props.onEdit
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(R.drawable.sg_ic_mode_edit_control_normal_24dp),
                            contentDescription = stringResource(R.string.sg_modify_payout_method),
                            modifier = Modifier.size(24.dp),
                            colorFilter = ColorFilter.tint(color = colors.iconPrimary)
                        )
                    }
                }
            }

            // The overlay is declared after the Row, so it draws on top of it. It is clipped with
            // the shared shape so its corners match the card.
            if (!props.selectionEnabled) {
                Box(
                    Modifier
                        .matchParentSize()
                        .clip(shape)
                        .background(
                            shape = RectangleShape,
                            color = colors.palette.whiteAlpha32
                        )
                )
            }
        }
    }
}
