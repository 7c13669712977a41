/*
 * Draws a transfer recipient as a Compose row in three forms: a clickable detail row with avatar,
 * labelled text and a chevron; a placeholder shown while loading; and a compact summary with the
 * avatar on the trailing side. All three build on TransferRecipientContainer, which supplies the
 * full-width, background-filled, vertically padded Row and the spacing between children, so a
 * change there changes every form. The detail and summary forms take a Recipient and emit nothing
 * at all for Recipient.None. Which text lines appear, and in which order, depends on the Recipient
 * subtype.
 */
package com.galrotro.android.transfers.view.compose.recipient

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.useravatar.UserAvatar
import com.galrotro.android.image.compose.shimmer
import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.android.transfers.presentation.recipient.getDisplayName
import com.galrotro.android.transfers.presentation.recipient.toUserAvatar

internal object TransferRecipientComposables {

    @Composable
    fun TransferRecipient(
        recipient: Recipient,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Returning here means no container, click target or height is emitted for None, so the
        // None branch of the when below is never reached.
        if (recipient is Recipient.None) return
        // The click handler comes first and the caller's modifier is chained after it. The
        // container then appends fillMaxWidth, background and padding, so the clickable area spans
        // the whole padded row.
        TransferRecipientContainer(
            modifier = Modifier
                .clickable(
                    onClick = onClick,
                ).then(modifier),
        ) {
            UserAvatar(
                recipient = recipient.toUserAvatar(),
            )

            // Weight 1f gives the text column all width left over by the avatar and chevron, which
            // keeps the chevron pinned to the end edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                when (recipient) {
                    is Recipient.None -> {
                        // do nothing
                    }

                    is Recipient.Email -> {
                        // Email and Phone show a secondary label above the value in strong primary
                        // text. User and Local reverse this, putting the name first in primary and
                        // the detail below in secondary.
                        DesignSystemText(
                            text = stringResource(R.string.sg_recipient_email),
                            color = DesignSystemTypography.Color.Secondary,
                            style = DesignSystemTypography.Style.Text4,
                        )
                        DesignSystemText(
                            text = recipient.address,
                            color = DesignSystemTypography.Color.Primary,
                            style = DesignSystemTypography.Style.Text2Strong,
                        )
                    }

                    is Recipient.Phone -> {
                        DesignSystemText(
                            text = stringResource(R.string.sg_recipient_phone),
                            color = DesignSystemTypography.Color.Secondary,
                            style = DesignSystemTypography.Style.Text4,
                        )
                        DesignSystemText(
                            text = recipient.number,
                            color = DesignSystemTypography.Color.Primary,
                            style = DesignSystemTypography.Style.Text2Strong,
                        )
                    }

                    is Recipient.User -> {
                        // takeUnless treats a null full name and an empty one alike, so for
                        // fullName "" and username "ana" the first line reads "@ana".
                        val fullNameOrUsername = recipient.user.fullName.takeUnless { it.isNullOrEmpty() }
                            ?: "@${recipient.user.username}"

                        DesignSystemText(
                            text = fullNameOrUsername,
                            color = DesignSystemTypography.Color.Primary,
                            style = DesignSystemTypography.Style.Text2Strong,
                        )

                        // The second line is emitted only when a username exists, and its text
                        // comes from the template resource. When the full name is missing, the
                        // username therefore appears in both lines.
                        val userName = recipient.user.username
                        if (userName != null) {
                            DesignSystemText(
                                text = stringResource(R.string.sg_username_template, userName),
                                color = DesignSystemTypography.Color.Secondary,
                                style = DesignSystemTypography.Style.Text4,
                            )
                        }
                    }

                    is Recipient.Local -> {
                        DesignSystemText(
                            text = recipient.name,
                            color = DesignSystemTypography.Color.Primary,
                            style = DesignSystemTypography.Style.Text2Strong,
                        )
                        // This when is used as a value without an else, so it compiles only
                        // because Local.Email and Local.Phone cover every Local subtype. Adding a
                        // Local subtype needs a branch here.
                        DesignSystemText(
                            text = when (recipient) {
                                is Recipient.Local.Email -> recipient.address
                                is Recipient.Local.Phone -> recipient.number
                            },
                            color = DesignSystemTypography.Color.Secondary,
                            style = DesignSystemTypography.Style.Text4,
                        )
                    }
                }
            }

            // A null content description keeps this decorative chevron out of accessibility
            // announcements.
            Image(
                painter = painterResource(id = R.drawable.sg_ic_more_chevron),
                contentDescription = null,
            )
        }
    }

    @Composable
    fun TransferRecipientContainer(
        modifier: Modifier,
        content: @Composable (RowScope.() -> Unit),
    ) {
        // Children are centred vertically with 20 dp gaps. The content lambda runs in RowScope,
        // which lets callers give a child weight(1f) to fill the remaining space.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = DesignSystemTheme.colors.backgroundPrimary,
                    shape = RectangleShape,
                ).padding(
                    horizontal = 0.dp,
                    vertical = 8.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            content = content,
        )
    }

    /**
     * Uses the same container as the loaded row so the placeholder matches its width, background
     * and padding. The 36 dp box fills the avatar slot and the column holds two lines.
     */
    @Composable
    fun TransferRecipientLoading(modifier: Modifier = Modifier) {
        TransferRecipientContainer(
            modifier = modifier,
            content = {
                Box(
                    modifier = Modifier.size(36.dp),
                ) {
                    DesignSystemText(
                        modifier = Modifier.shimmer(shimmering = true),
                        text = "",
                        color = DesignSystemTypography.Color.Primary,
                        style = DesignSystemTypography.Style.Heading4,
                    )
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // These two lines use the same styles as the name and detail lines of the
                    // loaded row, so the placeholder has about the same height. The text only
                    // gives the shimmer-modified elements their size.
                    DesignSystemText(
                        text = "Summarized Recipient",
                        color = DesignSystemTypography.Color.Primary,
                        style = DesignSystemTypography.Style.Text2Strong,
                        modifier = Modifier.shimmer(shimmering = true),
                    )
                    DesignSystemText(
                        text = stringResource(R.string.sg_transfers_recipient_selection_screen_title),
                        color = DesignSystemTypography.Color.Secondary,
                        style = DesignSystemTypography.Style.Text4,
                        modifier = Modifier.shimmer(shimmering = true),
                    )
                }
            },
        )
    }

    /**
     * The enabled flag is passed to clickable, so when it is false taps are ignored while the row
     * still draws. Unlike the detail row, there is no chevron and the avatar sits after the text.
     */
    @Composable
    fun TransferRecipientSummary(
        recipient: Recipient,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean,
    ) {
        if (recipient is Recipient.None) return
        TransferRecipientContainer(
            modifier = Modifier
                .clickable(
                    enabled = enabled,
                    onClick = onClick,
                ).then(modifier),
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The screen title is always shown as the first line, whatever the recipient
                // subtype.
                DesignSystemText(
                    text = stringResource(R.string.sg_transfers_recipient_selection_screen_title),
                    style = DesignSystemTypography.Style.Text4,
                )

                // When getDisplayName returns null, only the title line is drawn.
                recipient.getDisplayName()
                    ?.let { displayName ->
                        DesignSystemText(
                            text = displayName,
                            style = DesignSystemTypography.Style.Text2Strong,
                        )
                    }
            }

            UserAvatar(
                recipient = recipient.toUserAvatar(),
            )
        }
    }
}
