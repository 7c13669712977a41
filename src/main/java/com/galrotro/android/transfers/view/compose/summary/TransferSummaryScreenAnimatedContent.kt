/*
 * Renders the transfer summary flow inside an AnimatedContent transition, picking one of three
 * layouts from the state of an Async value: an editable summary while the request is loading or
 * not started, a failure view, or a success view. The class holds the loaded props, callbacks and
 * display strings, and its invoke operator is called with the AnimatedContentScope so the success
 * view can watch its enter transition. A lock flag disables the recipient and ticket count
 * controls in the summary, and the back button is rebound in the failure and success states.
 */
package com.galrotro.android.transfers.view.compose.summary

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galrotro.android.compose.extensions.consumeClicks
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.icon.DesignSystemIcon
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.transfers.presentation.recipient.getDisplayName
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryProps
import com.galrotro.android.transfers.view.compose.recipient.TransferRecipientComposables
import com.galrotro.presentation.Async

/**
 * Content of the transfer summary for each state of the transfer request: the summary while
 * it is pending, the failure content, or the success screen.
 */
class TransferSummaryScreenAnimatedContent(
    val loaded: TransferSummaryProps.Loaded,
    val onBack: () -> Unit,
    val onRecipientClick: () -> Unit,
    val isLocked: Boolean,
    val onTicketCountClick: () -> Unit,
    val imageUrl: String?,
    val title: String?,
    val body: String?
) {
    /**
     * Called as a composable once per content state; the Async argument picks the branch, and the
     * scope's transition drives the checkmark reveal in the success branch. Loading is matched by
     * type and Uninitialized by equality, and any value matched by no branch renders nothing.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, async: Async<*, *>) {
        when (async) {
            is Async.Loading, Async.Uninitialized -> {
                val backgroundColor = DesignSystemTheme.colors.backgroundPrimary

                // Stacks the header, recipient row and ticket count row with theme spacing between
                // them, each group followed by a divider inset 20dp from both sides; the test tag
                // lets UI tests find this state.
                Column(
                    verticalArrangement = Arrangement.Absolute.spacedBy(
                        DesignSystemTheme.dimensions.contentVerticalSpacingStandard
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(backgroundColor, RectangleShape)
                        .consumeClicks()
                        .testTag("transfer_summary_screen")
                ) {
                    // Header row with the text on the left and a fixed 100dp image on the right,
                    // 20dp apart.
                    Row(
                        horizontalArrangement = Arrangement.Absolute.spacedBy(20.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.paddingLayoutMargins()
                    ) {
                        // Weight 1 with fill true gives the text column all the width left after
                        // the 100dp image and the 20dp gap, so long text wraps instead of pushing
                        // the image out of the row.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .weight(
                                    1f,
                                    true
                                )
                        ) {
                            // Title and body are each optional; when both are null the column is
                            // empty but still takes its weighted width.
                            if (title != null) {
                                DesignSystemText(
                                    text = title,
                                    style = DesignSystemTypography.Style.Heading3
                                )
                            }
                            if (body != null) {
                                DesignSystemText(
                                    text = body,
                                    style = DesignSystemTypography.Style.Text2,
                                    color = DesignSystemTypography.Color.Secondary
                                )
                            }
                        }

                        // The image is a fixed 100dp square, cropped to fill it and clipped to the
                        // ticket widget shape; the nullable url is passed to SgImage as it is.
                        SgImage(
                            url = imageUrl,
                            null,
                            modifier = Modifier
                                .size(100.dp)
                                .aspectRatio(
                                    ratio = 1f,
                                    matchHeightConstraintsFirst = false
                                )
                                .clip(DesignSystemTheme.shapes.eventTicketsWidget),
                            contentScale = ContentScale.Crop
                        )
                    }

                    DesignSystemDivider(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                    )

                    // The recipient row is enabled only while isLocked is false, so taps reach
                    // onRecipientClick only in the unlocked state.
                    TransferRecipientComposables.TransferRecipientSummary(
                        recipient = loaded.selectedRecipient,
                        onClick = onRecipientClick,
                        modifier = Modifier.paddingLayoutMargins(),
                        enabled = !isLocked
                    )

                    DesignSystemDivider(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                    )

                    // When locked the row gets null instead of a click handler; the count shown is
                    // the number of selected ticket ids, so three selected ids show 3.
                    TransferSummaryComposables.TransferSummaryTicketCount(
                        if (isLocked) null else onTicketCountClick,
                        loaded.selectedTicketIds.size
                    )

                    DesignSystemDivider(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                    )
                }
            }

            is Async.Failure -> {
                // In the failure state back resets the transfer status through the loaded props
                // instead of calling onBack.
                BackHandler {
                    loaded.onResetTransferStatus()
                }

                // Receives a plain Modifier with no size or padding applied here.
                TransferSummaryComposables.TransferSummaryFailureContent(Modifier)
            }

            is Async.Success<*> -> {
                // In the success state back calls onBack, unlike the failure branch, which resets
                // the status.
                BackHandler {
                    onBack()
                }

                // Static previews run in inspection mode and do not play the transition, so this
                // flag forces the checkmark visible there.
                val isInspectionMode = LocalInspectionMode.current

                // Remembered across recompositions; nothing in this branch sets it back to false,
                // so once revealed the checkmark stays shown.
                val isImageLoaded = remember { mutableStateOf(false) }
                // Reading isRunning here makes this branch recompose when the transition starts or
                // stops, and that change is the key that restarts the effect below.
                val isTransitionRunning = scope.transition.isRunning

                // Reveals the checkmark once the screen's enter transition has settled
                LaunchedEffect(isTransitionRunning) {
                    // Checks the live value rather than the captured key, so the flag is set only
                    // once the transition has stopped; while it still runs the effect does nothing
                    // and waits for the next key change.
                    if (!scope.transition.isRunning) {
                        isImageLoaded.value = true
                    }
                }

                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxSize()
                        .paddingLayoutMargins()
                        .testTag("transfer_success_screen")
                ) {
                    // Rotating the box by 5 degrees tilts the image and the checkmark badge
                    // together, so the badge stays pinned to the image's corner.
                    Box(
                        modifier = Modifier.rotate(5f)
                    ) {
                        // Border and shadow use the same shape around the 200dp square, and the
                        // final clip trims the fitted image content to that shape so it does not
                        // spill past the border.
                        SgImage(
                            url = imageUrl,
                            null,
                            modifier = Modifier
                                .border(
                                    width = 4.dp,
                                    color = DesignSystemTheme.colors.backgroundPrimary,
                                    shape = SUCCESS_IMAGE_SIZE
                                )
                                .shadow(
                                    elevation = 4.dp,
                                    shape = SUCCESS_IMAGE_SIZE
                                )
                                .size(200.dp)
                                .aspectRatio(
                                    ratio = 1f,
                                    matchHeightConstraintsFirst = false
                                )
                                .clip(SUCCESS_IMAGE_SIZE),
                            contentScale = ContentScale.Fit
                        )

                        // The spring with damping ratio 0.5 overshoots before settling, so the
                        // badge bounces as it scales in. Aligned to the top-end corner and then
                        // moved 26dp right and 26dp up, the 48dp badge has 26dp outside the image
                        // on each axis and 22dp overlapping it.
                        androidx.compose.animation.AnimatedVisibility(
                            visible = isImageLoaded.value || isInspectionMode,
                            enter = scaleIn(
                                animationSpec = spring(
                                    dampingRatio = 0.5f,
                                    stiffness = 1500f
                                )
                            ),
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .offset(
                                    x = 26.dp,
                                    y = (-26).dp
                                )
                        ) {
                            val circleColor = DesignSystemTheme.colors.backgroundSuccess

                            // Clipping to a circle before painting a rectangular background leaves
                            // a round 48dp fill in the success color, with the 21dp icon centered
                            // inside.
                            Box(
                                contentAlignment = Alignment.Center,
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .size(48.dp)
                                    .background(circleColor, RectangleShape)
                            ) {
                                DesignSystemIcon(
                                    name = painterResource(com.galrotro.android.R.drawable.sg_ic_check_white_24dp),
                                    modifier = Modifier.size(21.dp),
                                    tint = DesignSystemTheme.colors.iconPrimaryAlt,
                                    contentDescription = stringResource(
                                        id = com.galrotro.android.R.string.content_description_success_icon
                                    )
                                )
                            }
                        }
                    }

                    // Separates the tilted image from the text below it.
                    DesignSystemSpacer(spacing = Spacing.Vertical.Large)

                    // The heading is fixed text; only the body line below depends on the
                    // recipient.
                    DesignSystemText(
                        text = stringResource(
                            id = com.galrotro.android.R.string.sg_transfers_success_title
                        ),
                        style = DesignSystemTypography.Style.Heading3,
                        textAlign = TextAlign.Center
                    )

                    // If the recipient has no display name the body line is skipped and only the
                    // heading shows.
                    val name = loaded.selectedRecipient.getDisplayName()

                    if (name != null) {
                        // This local title holds the formatted body text with the recipient's name
                        // inserted, and inside this block it hides the class's title property.
                        val title = stringResource(
                            id = com.galrotro.android.R.string.sg_transfers_success_body,
                            name
                        )

                        DesignSystemText(
                            text = title,
                            style = DesignSystemTypography.Style.Text2,
                            color = DesignSystemTypography.Color.Secondary,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
