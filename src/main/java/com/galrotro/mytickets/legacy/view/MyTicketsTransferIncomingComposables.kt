/*
 * Renders a card for an incoming ticket transfer from a single props object. The card shows a
 * sender header with an avatar, an optional event panel over an image with a gradient, an optional
 * acknowledgements list, and a row with a primary button and an optional square decline button.
 * MyTicketsTransferIncoming is the entry point: it stacks Sender, EventDetails and Actions top to
 * bottom, and Actions builds PrimaryAction, which builds PrimaryActionContent. Visibility, dimming
 * and progress all come from props flags. The only local state is the avatar's load-failure flag,
 * keyed on the image URL.
 */
package com.galrotro.mytickets.legacy.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAcknowledgementsComposables
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicatorStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage

object MyTicketsTransferIncomingComposables {
    /**
     * Solid fill used behind the event panel when eventImageUrl is null; the gradient overlay is
     * still drawn over it.
     */
    val EMPTY_EVENT_IMAGE_COLOR = Color(0xFF333333)

    @Composable
    fun Actions(
        props: MyTicketsTransferIncomingProps,
        onPrimaryClick: () -> Unit,
        onDeclineClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // IntrinsicSize.Min gives the row the height of its tallest child. The decline button uses
        // that height to size itself square instead of stretching to the available space.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight lets the primary button take all width the decline button leaves. The 0.25
            // alpha changes only drawing, so a dimmed button still receives clicks.
            PrimaryAction(
                props = props,
                onClick = onPrimaryClick,
                modifier = Modifier
                    .weight(1f, true)
                    .alpha(if (props.isPrimaryActionDimmed) 0.25f else 1f)
            )

            if (props.showDeclineAction) {
                // The gap exists only together with the decline button, so without it the primary
                // button spans the full row.
                Spacer(modifier = Modifier.width(12.dp))
                // Zero padding keeps the 24dp icon centred in a square. With aspectRatio matching
                // height constraints first, a 48dp-tall primary button yields a 48x48 decline
                // button.
                DesignSystemButton(
                    style = DesignSystemButtonStyle.Secondary,
                    padding = PaddingValues(0.dp),
                    onClick = onDeclineClick,
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1f, true)
                        .alpha(if (props.isDeclineActionDimmed) 0.25f else 1f)
                ) {
                    // The spinner replaces the close icon but leaves onClick attached, so taps
                    // during progress still reach onDeclineClick.
                    if (props.showDeclineActionProgress) {
                        DesignSystemCircularProgressIndicator(modifier = Modifier.size(24.dp))
                    } else {
                        Icon(
                            painter = painterResource(com.galrotro.android.R.drawable.sg_ic_close_24dp),
                            contentDescription = stringResource(com.galrotro.android.R.string.sg_close),
                            tint = DesignSystemTheme.colors.iconPrimary,
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun EventDetails(
        props: MyTicketsTransferIncomingProps,
        modifier: Modifier = Modifier,
    ) {
        // Null titles and info become "" so a single isNotEmpty check below covers both null and
        // empty. eventDateTimeText is used as is, because it is read without a null check.
        val primaryTitle = props.eventTitlePrimary.orEmpty()
        val secondaryTitle = props.eventTitleSecondary.orEmpty()
        val dateTime = props.eventDateTimeText
        val info = props.eventInfoText.orEmpty()

        // The text Column sets this Box's size. The image and overlay use matchParentSize, so they
        // fill whatever area the text occupies without changing it. The clip rounds their corners.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            val eventImageUrl = props.eventImageUrl
            // With no URL there is nothing to load, so a flat colour stands in for the image area.
            if (eventImageUrl == null) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(EMPTY_EVENT_IMAGE_COLOR, RectangleShape)
                )
            } else {
                // Crop fills the text area fully, cutting off whatever part of the image falls
                // outside it.
                SgImage(
                    url = props.eventImageUrl,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.matchParentSize()
                )
            }

            // Drawn after the image so it sits on top. The top 35% stays clear, and the rest fades
            // to black at the bottom edge.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        Brush.verticalGradient(
                            0f to Color.Transparent,
                            0.35f to Color.Transparent,
                            1f to Color.Black
                        )
                    )
            )

            // The 24dp padding on all sides is part of the measured height, so the image area is
            // the text block plus 48dp vertically.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (primaryTitle.isNotEmpty()) {
                    DesignSystemText(
                        text = primaryTitle,
                        style = DesignSystemTypography.Style.Text2Strong,
                        color = DesignSystemTypography.Color.PrimaryAlt,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                if (secondaryTitle.isNotEmpty()) {
                    DesignSystemText(
                        text = secondaryTitle,
                        style = DesignSystemTypography.Style.Text2Strong,
                        color = DesignSystemTypography.Color.PrimaryAlt,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                // The date and info lines are dimmed to 0.70 and 0.60 alpha and spaced 4dp and
                // 10dp below the line before them, so they read as secondary to the titles.
                if (dateTime.isNotEmpty()) {
                    DesignSystemText(
                        text = dateTime,
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.PrimaryAlt,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp)
                            .alpha(0.70f),
                    )
                }

                if (info.isNotEmpty()) {
                    DesignSystemText(
                        text = info,
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.PrimaryAlt,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp)
                            .alpha(0.60f),
                    )
                }
            }
        }
    }

    @Composable
    fun MyTicketsTransferIncoming(
        props: MyTicketsTransferIncomingProps,
        onPrimaryClick: () -> Unit,
        onDeclineClick: () -> Unit,
        onAcknowledgementClick: (index: Int) -> Unit,
        onAcknowledgementLinkClick: (url: String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val shape = RoundedCornerShape(8.dp)
        // Actions receives these wrapped callbacks, not the raw ones, so both buttons go through
        // rememberDebouncedClick.
        val debouncedPrimaryClick = rememberDebouncedClick(onPrimaryClick)
        val debouncedDeclineClick = rememberDebouncedClick(onDeclineClick)

        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(DesignSystemTheme.colors.backgroundPrimary, shape)
                .border((1f).dp, DesignSystemTheme.colors.borderPrimary, shape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Sender(
                props = props,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
            )

            // These checks repeat EventDetails' own emptiness tests, so the panel is skipped when
            // it would only show the image. Example: both titles null, date "" and info null gives
            // false, and the 16dp top padding is dropped with it.
            val primaryTitleNotEmpty = props.eventTitlePrimary.isNullOrEmpty().not()
            val secondaryTitleNotEmpty = props.eventTitleSecondary.isNullOrEmpty().not()
            val eventDetailsVisible =
                primaryTitleNotEmpty || secondaryTitleNotEmpty || props.eventDateTimeText.isNotEmpty() || props.eventInfoText?.isNotEmpty() == true
            if (eventDetailsVisible) {
                EventDetails(
                    props = props,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
                )
            }

            // The divider has no horizontal padding, so it spans the card's full width, with 20dp
            // above and 16dp below.
            if (props.showAcknowledgements) {
                Spacer(modifier = Modifier.height(20.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((1f).dp)
                        .background(DesignSystemTheme.colors.divider, RectangleShape)
                )
                Spacer(modifier = Modifier.height(16.dp))
                TransferAcceptAcknowledgementsComposables.AcknowledgementsList(
                    items = props.acknowledgements,
                    onToggle = { onAcknowledgementClick(props.acknowledgements.indexOf(it)) },
                    onLinkClick = onAcknowledgementLinkClick,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }

            // Controlled independently of showAcknowledgements, so this 20dp gap can appear with
            // or without the list.
            if (props.showAcknowledgementsBottomSpace) {
                Spacer(modifier = Modifier.height(20.dp))
            }

            // No top padding: the spacing above the buttons comes from the sections before them or
            // the optional bottom space.
            Actions(
                props = props,
                onPrimaryClick = debouncedPrimaryClick,
                onDeclineClick = debouncedDeclineClick,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            )
        }
    }

    @Composable
    fun PrimaryAction(
        props: MyTicketsTransferIncomingProps,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        DesignSystemButton(
            style = DesignSystemButtonStyle.Primary,
            onClick = onClick,
            modifier = modifier
        ) {
            PrimaryActionContent(props = props)
        }
    }

    @Composable
    fun PrimaryActionContent(props: MyTicketsTransferIncomingProps) {
        // While progress is shown the label is not composed at all. The button keeps the size it
        // gets from the spinner and its own constraints.
        if (props.showPrimaryActionProgress) {
            DesignSystemCircularProgressIndicator(
                style = DesignSystemCircularProgressIndicatorStyle.Neutral,
                modifier = Modifier.size(24.dp)
            )
        } else {
            // The when covers all three action types without an else. Inert gives null, and any
            // null text falls back to the default accept-tickets string below.
            val text = when (val action = props.primaryAction) {
                is MyTicketsTransferIncomingProps.PrimaryAction.Accept -> action.text
                is MyTicketsTransferIncomingProps.PrimaryAction.Verify -> action.text
                MyTicketsTransferIncomingProps.PrimaryAction.Inert -> null
            }

            // At most two lines, then clipped with no ellipsis, so longer labels lose their tail
            // silently.
            DesignSystemText(
                text = text ?: stringResource(R.string.sg_transfer_accept_tickets),
                style = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.PrimaryAlt,
                maxLines = 2,
                overflow = TextOverflow.Clip,
            )
        }
    }

    @Composable
    fun Sender(
        props: MyTicketsTransferIncomingProps,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar is fixed at 56dp, and the weighted Column takes the rest of the row width
            // after the 14dp gap.
            SenderAvatar(props.senderImageUrl)

            Spacer(modifier = Modifier.width(14.dp))

            Column(
                modifier = Modifier.weight(1f, true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Title and sender lines are each dropped when null or empty. Both are capped at
                // two lines and clipped.
                if (props.titleText.isNullOrEmpty().not()) {
                    DesignSystemText(
                        text = props.titleText.orEmpty(),
                        style = DesignSystemTypography.Style.Heading3,
                        maxLines = 2,
                        overflow = TextOverflow.Clip,
                    )
                }

                if (props.senderText.isNullOrEmpty().not()) {
                    DesignSystemText(
                        text = props.senderText.orEmpty(),
                        style = DesignSystemTypography.Style.Text3,
                        maxLines = 2,
                        overflow = TextOverflow.Clip,
                    )
                }
            }
        }
    }

    @Composable
    fun SenderAvatar(imageUrl: String?) {
        // Keying remember on imageUrl resets the flag to false whenever the URL changes, so a new
        // image is tried again even if the previous one failed.
        val hasFailedOrEmptyImage: MutableState<Boolean> = remember(imageUrl) { mutableStateOf(false) }
        // Example: a non-null URL whose load errors sets the flag to true. The placeholder then
        // appears with a border, while the failed image stays beneath it.
        val displayPlaceholder: Boolean = imageUrl == null || hasFailedOrEmptyImage.value

        // Clipping before the background makes the rectangular fill appear as a circle. The grey
        // 2dp border is added only in the placeholder case.
        val modifier = Modifier
            .size(56.dp)
            .clip(CircleShape)
            .background(DesignSystemTheme.colors.backgroundPrimary, RectangleShape)
            .then(
                if (displayPlaceholder) {
                    Modifier.border(
                        width = (2f).dp,
                        color = DesignSystemTheme.colors.palette.grayLight,
                        shape = CircleShape
                    )
                } else {
                    Modifier
                }
            )

        // The image and placeholder are stacked in the same box. The placeholder comes second, so
        // it draws on top when both are present.
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            if (imageUrl != null) {
                // The image stays in the tree after a failure, so later callbacks can clear the
                // flag again. A loading callback clears the flag; any error sets it.
                SgImage(
                    url = imageUrl,
                    modifier = Modifier.fillMaxSize(),
                    onLoading = { hasFailedOrEmptyImage.value = false },
                    onError = { hasFailedOrEmptyImage.value = true },
                    contentScale = ContentScale.Crop
                )
            }

            if (displayPlaceholder) {
                // 14dp padding inside the 56dp box leaves a 28dp icon. It has no content
                // description, so accessibility services skip it.
                Image(
                    painter = painterResource(R.drawable.sg_ic_person_white_24dp),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(14.dp),
                    colorFilter = ColorFilter.tint(DesignSystemTheme.colors.textPrimary),
                )
            }
        }
    }
}
