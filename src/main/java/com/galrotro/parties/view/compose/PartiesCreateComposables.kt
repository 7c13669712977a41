/*
 * Renders the party-creation screen entirely from one Props snapshot: a gradient header with an
 * image, title and description, a stepper showing reservedForGuests, a card summarising how many
 * invitations are left, and an invite button. The composable holds no state of its own. Taps only
 * invoke the callbacks carried in Props, so the displayed count changes only when the caller
 * recomposes the screen with new Props. A null stepper callback both dims its control and turns
 * its tap into a no-op.
 */
package com.galrotro.parties.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.parties.presentation.Props

/**
 * Stateless holder for the screen composable, so callers reach it as
 * PartiesCreateComposables.CreatePartyScreen(props).
 */
object PartiesCreateComposables {
    @Composable
    fun CreatePartyScreen(props: Props) {

        // Controls without an action are shown dimmed
        val incrementOpacity = if (props.onIncreaseReservedForGuests == null) {ContentAlpha.disabled} else { ContentAlpha.high }
        // For example, a null onDecreaseReservedForGuests gives decrementOpacity =
        // ContentAlpha.disabled. The image stays clickable, but the safe call in its onClick then
        // invokes nothing.
        val decrementOpacity = if (props.onDecreaseReservedForGuests == null) {ContentAlpha.disabled} else { ContentAlpha.high }

        // The background comes before systemBarsPadding, so the primary background also fills the
        // area behind the system bars while the children are inset.
        Column(
            modifier = Modifier
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The gradient runs from purpleDark at the top to blue at the bottom. Horizontal
            // padding is applied after the background, so the gradient spans the full width while
            // the header text is inset.
            Column(
                modifier = Modifier
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                DesignSystemTheme.colors.palette.purpleDark,
                                DesignSystemTheme.colors.palette.blue
                            )
                        )
                    )
                    .padding(
                        horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin,
                        vertical = 0.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val chatBubble: Painter = painterResource(id = R.drawable.parties_chat_bubble)
                Image(
                    painter = chatBubble,
                    contentDescription = "Chat bubble",
                    modifier = Modifier
                        .padding(bottom = DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
                )

                // The vertical padding adds to the image's bottom padding, which puts two standard
                // spacings between the image and the title.
                DesignSystemText(
                    modifier = Modifier.padding(
                        vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard
                    ),
                    text = stringResource(id = R.string.parties_create_screen_title),
                    color = DesignSystemTypography.Color.PrimaryAlt,
                    style = Style.Heading2,
                    textAlign = TextAlign.Center
                )

                DesignSystemText(
                    modifier = Modifier.padding(bottom = DesignSystemTheme.dimensions.palette.four),
                    text =  stringResource(id = R.string.parties_create_screen_description),
                    color = DesignSystemTypography.Color.PrimaryAlt,
                    style = Style.Text3,
                    textAlign = TextAlign.Center
                )
            }

            // The stepper section has no background or width modifier, so it is only as wide as
            // its content and is centred by the outer column.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                DesignSystemText(
                    text = stringResource(id = R.string.parties_create_screen_reservation_amount),
                    style = Style.Text1Strong,
                    modifier = Modifier.padding(
                        top = DesignSystemTheme.dimensions.palette.four,
                        bottom = DesignSystemTheme.dimensions.contentVerticalMargin,
                    ),
                    textAlign = TextAlign.Center,
                    color = DesignSystemTypography.Color.Primary
                )

                // Children are laid out left to right as decrement, current count, increment, all
                // centred vertically.
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    val decrement: Painter = painterResource(id = R.drawable.parties_decrement)
                    // The clip comes before clickable, so the touch ripple is drawn inside a
                    // circle. The alpha only dims the image and does not disable clicking.
                    Image(
                        painter = decrement,
                        contentDescription = "Decrease",
                        modifier = Modifier
                            .clip(CircleShape)
                            .alpha(decrementOpacity)
                            .clickable(
                                onClick = { props.onDecreaseReservedForGuests?.invoke() },
                            )
                    )

                    // Prints the raw integer from Props. No bounds or formatting are applied here.
                    DesignSystemText(
                        text = props.reservedForGuests.toString(),
                        style = Style.Heading1,
                        modifier = Modifier.padding(horizontal = DesignSystemTheme.dimensions.palette.four),
                        textAlign = TextAlign.Center,
                        color = DesignSystemTypography.Color.Primary,
                    )

                    // Mirrors the decrement image, with its opacity and callback taken from the
                    // increase side of Props.
                    val increment: Painter = painterResource(id = R.drawable.parties_increment)
                    Image(
                        painter = increment,
                        contentDescription = "Increase",
                        modifier = Modifier
                            .clip(CircleShape)
                            .alpha(incrementOpacity)
                            .clickable(
                                onClick = { props.onIncreaseReservedForGuests?.invoke() },
                            )
                    )
                }
            }

            // Despite its name, this spacer is palette.four, the same value used between the
            // header text and the stepper. It is used as the card's outer vertical margin.
            val halfContentVerticalTextSpacer = DesignSystemTheme.dimensions.palette.four
            // The total reserved amount is taken from reservedForGuests alone, so the card and the
            // stepper always show the same count.
            val totalReservationAmount = props.reservedForGuests

            // Modifier order matters here. The first padding acts as a margin outside the card,
            // fillMaxWidth stretches the card, the gray rounded background is drawn next, and the
            // last padding insets the text inside the card.
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin,
                        vertical = halfContentVerticalTextSpacer,
                    )
                    .fillMaxWidth()
                    .background(
                        color = colorResource(id = R.color.DeprecatedGray90),
                        shape = MaterialTheme.shapes.large
                    )
                    .padding(
                        vertical = DesignSystemTheme.dimensions.contentVerticalMargin
                    ),
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.palette.half),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val totalTickets = props.totalTickets
                // The first format argument is the number left and the second is the total. For
                // example, totalTickets = 10 and reservedForGuests = 3 give the arguments 7 and
                // 10.
                val ctaTitle: String = stringResource(
                    id = R.string.parties_create_screen_invitation_left_info,
                    totalTickets - totalReservationAmount,
                    totalTickets
                )

                DesignSystemText(
                    text = ctaTitle,
                    style = Style.Text1Strong,
                    color = if (totalReservationAmount == totalTickets) {
                        DesignSystemTypography.Color.Warning
                    } else {
                        DesignSystemTypography.Color.Primary
                    }
                )
            }


            // Passed straight to Button, whose onClick is a non-null function type. The button
            // keeps its default enabled state, so it is clickable whatever the counts are.
            val onInviteClick = props.onClickInvite
            Button(
                onClick = onInviteClick,
                modifier = Modifier
                    .paddingLayoutMargins()
                    .fillMaxWidth(),
            ) {
                // PrimaryAlt is the same text colour used in the gradient header.
                DesignSystemText(
                    text = stringResource(R.string.parties_create_screen_invite_cta),
                    color = DesignSystemTypography.Color.PrimaryAlt,
                    style = Style.Text1Strong,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

}
