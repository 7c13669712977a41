/*
 * Draws the send ticket bottom sheet from plain strings and two click callbacks. It holds no
 * state, so what it shows changes only through new arguments. A header is followed by a padded
 * column spaced by the theme's vertical margin. That column holds a summary row of the image and
 * two text columns, the invite option card, and the transfer option card when
 * canShowTransferAction is true. Null text arguments are skipped rather than drawn as empty text.
 */
package com.galrotro.eventtickets.view.compose

import android.widget.ImageView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.LocalSgImageLoader
import com.galrotro.android.ui.utilities.loadBlankSafe

/**
 * The send sheet of the event tickets screen: a card for the tickets being sent (event image,
 * day, date, seats and event name), then the two ways to send them: inviting friends through a
 * party, and, when allowed, transferring the tickets.
 */
@Composable
fun EventTicketsBottomSheetSendTicket(
    canShowTransferAction: Boolean,
    performerImageUrl: String?,
    onInviteToPartiesClick: () -> Unit,
    onTransferClick: () -> Unit,
    imageUrl: String?,
    subtitle1: String?,
    subtitle2: String?,
    subtitle3: String?,
    title: String?,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The header reuses the invite option's title string.
        BottomSheetHeader(title = stringResource(R.string.sg_parties_share_tickets))

        // 20dp on the sides and the theme margin above and below set the inset of everything under
        // the header.
        Column(
            modifier = Modifier.padding(
                horizontal = 20.dp,
                vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
            ),
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalMargin),
        ) {
            // The tickets being sent
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Without an image loader in the composition, update does nothing and the
                // ImageView stays blank.
                val imageLoader = LocalSgImageLoader.current
                // The event's own image first, the performer's when it has none.
                val url = imageUrl ?: performerImageUrl
                // factory creates the ImageView once; update runs again on recomposition, so a new
                // url reloads the image. With both urls null, loadBlankSafe receives null.
                AndroidView(
                    factory = { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
                    update = { view -> imageLoader?.let { view.loadBlankSafe(it, url) } },
                    modifier = Modifier.size(56.dp),
                )
                // The left column is centered and holds subtitle1 in strong style above subtitle2
                // in tertiary color.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    subtitle1?.let { DesignSystemText(text = it, style = DesignSystemTypography.Style.Text2Strong) }
                    subtitle2?.let {
                        DesignSystemText(text = it, style = DesignSystemTypography.Style.Text4, color = DesignSystemTypography.Color.Tertiary)
                    }
                }
                // The right column, left aligned, pairs the title with subtitle3 in the same two
                // styles.
                Column {
                    title?.let { DesignSystemText(text = it, style = DesignSystemTypography.Style.Text2Strong) }
                    subtitle3?.let {
                        DesignSystemText(text = it, style = DesignSystemTypography.Style.Text4, color = DesignSystemTypography.Color.Tertiary)
                    }
                }
            }

            // The invite option always shows; only transfer depends on the flag.
            SendTicketOption(
                title = stringResource(R.string.sg_parties_share_tickets),
                text = stringResource(R.string.sg_parties_blurb),
                onClick = onInviteToPartiesClick,
            )
            if (canShowTransferAction) {
                SendTicketOption(
                    title = stringResource(R.string.sg_transfer_tickets),
                    text = stringResource(R.string.sg_transfer_blurb),
                    onClick = onTransferClick,
                )
            }
        }
    }
}

/**
 * An option card: a strong title above tertiary body text, spaced by the grouped spacing, with the
 * whole full-width card clickable.
 */
@Composable
private fun SendTicketOption(
    title: String,
    text: String,
    onClick: () -> Unit,
) {
    // onClick goes to the card itself, so a tap anywhere on it triggers the callback.
    DesignSystemCard(
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped)) {
            DesignSystemText(text = title, style = DesignSystemTypography.Style.Text2Strong)
            DesignSystemText(text = text, style = DesignSystemTypography.Style.Text4, color = DesignSystemTypography.Color.Tertiary)
        }
    }
}
