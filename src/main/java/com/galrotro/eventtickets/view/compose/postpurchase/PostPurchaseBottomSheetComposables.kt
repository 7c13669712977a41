/*
 * Shows a post-purchase confirmation as a modal bottom sheet whose visibility follows whether the
 * props are null. BottomSheet shows or hides the sheet and keeps the last non-null props so the
 * sheet still has content while it slides away. Content draws the order headline, an optional
 * order number, the parties section, an action button, an optional contact footnote and an
 * optional incentive card. Parties and IncentiveProgram each keep their last non-null input, so
 * their AnimatedVisibility exit animation can still draw them after the input becomes null.
 */
package com.galrotro.eventtickets.view.compose.postpurchase

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetGrabber
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.bottomsheet.rememberModalBottomSheetStateWithDismissalTracking
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramCardProps
import com.galrotro.android.incentiveprogram.view.IncentiveProgramCardComposables
import com.galrotro.eventtickets.presentation.EventTicketsPresentation

object PostPurchaseBottomSheetComposables {

    /**
     * Bottomsheet for actions after a purchase
     *
     * Keeps showing the last non-null props while the sheet is still visible.
     *
     * @param props - [EventTicketsPresentation.Props.PostPurchaseConfirmationProps] which defines layout and action handling; null hides the sheet
     * @param state - sheet state to handle sheet behavior
     */
    @ExperimentalMaterialApi
    @Composable
    fun BottomSheet(
        props: EventTicketsPresentation.Props.PostPurchaseConfirmationProps?,
        state: ModalBottomSheetState = rememberModalBottomSheetStateWithDismissalTracking(
            onDismissed = { props?.onDismiss?.invoke() },
        )
    ) {
        // Starts with the props of the first composition; remember with no keys keeps this state
        // across recompositions, and only the effect below updates it.
        var memoizedProps by remember { mutableStateOf(props) }

        // Runs again whenever the props or the sheet's visibility change. Non-null props are
        // copied at once, but null is copied only once the sheet is no longer visible. For
        // example, if props goes from P to null while the sheet is open, the sheet keeps drawing P
        // during the hide, and becomes empty only when isVisible turns false.
        LaunchedEffect(props, state.isVisible) {
            if (props != null || !state.isVisible) {
                memoizedProps = props
            }
        }

        // show/hide the sheet
        val shouldShow: Boolean = props != null
        // Keyed on the Boolean rather than on the props, so replacing one non-null props with
        // another does not call show again. If shouldShow flips while show or hide is still
        // suspended, the running effect is cancelled and the other call starts.
        LaunchedEffect(shouldShow) {
            if (shouldShow) {
                state.show()
            } else {
                state.hide()
            }
        }

        // The sheet content is empty whenever memoizedProps is null, which happens only after a
        // hide has finished or when the first props were null.
        DesignSystemModalBottomSheetLayout(
            state = state,
            sheetContent = {
                memoizedProps?.let { Content(props = it, modifier = Modifier) }
            },
        )
    }

    @Composable
    fun Content(
        props: EventTicketsPresentation.Props.PostPurchaseConfirmationProps,
        modifier: Modifier
    ) {
        // The sheet's primary background colour is painted behind the whole column with a
        // rectangular shape.
        val bottomSheetBackgroundColor = DesignSystemTheme.colors.backgroundPrimary

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier
                .background(color = bottomSheetBackgroundColor, shape = RectangleShape)
                .fillMaxWidth(1f)
                .padding(horizontal = 20.dp)) {

            // The grabber is the first child of the column, so it sits at the top of the sheet
            // above the order row.
            BottomSheetGrabber(
                modifier = Modifier.padding(top = DesignSystemTheme.dimensions.palette.half),
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
            ) {
                // The clip comes before the background in the modifier chain, so the square black
                // background is drawn inside a circle behind the check icon.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .size(DesignSystemTheme.dimensions.palette.seven)
                        .clip(CircleShape)
                        .background(
                            color = DesignSystemTheme.colors.palette.black, shape = RectangleShape
                        )
                ) {
                    Image(
                        contentDescription = null,
                        painter = painterResource(R.drawable.sg_ic_check_white_24dp),
                        modifier = Modifier.size(DesignSystemTheme.dimensions.palette.three)
                    )
                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    DesignSystemText(
                        style = DesignSystemTypography.Style.Text2Strong,
                        text = stringResource(R.string.sg_post_purchase_bottomsheet_order_headline),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // While the exit animation runs, this content is still composed after
                    // orderNumber has become null. The empty-string fallback keeps the formatted
                    // string valid during that time.
                    AnimatedVisibility(visible = props.orderNumber != null) {
                        DesignSystemText(
                            style = DesignSystemTypography.Style.Text3,
                            text = stringResource(
                                R.string.sg_post_purchase_bottomsheet_order_number,
                                props.orderNumber ?: ""
                            )
                        )
                    }
                }
            }

            // The parties props are passed through even when null, because Parties draws from its
            // own remembered copy while this section animates out.
            AnimatedVisibility(visible = props.parties != null) {
                Parties(
                    props = props.parties,
                    areTicketsDelivered = props.areTicketsReady
                )
            }

            // The button label depends on ticket readiness: "view tickets" when the tickets are
            // ready, otherwise "view order". Both cases call the same onAction.
            DesignSystemTextButton(
                text = stringResource(
                    when {
                        props.areTicketsReady -> R.string.sg_post_purchase_bottomsheet_button_view_tickets
                        else -> R.string.sg_post_purchase_bottomsheet_button_view_order
                    }
                ),
                modifier = Modifier
                    .padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingMedium)
                    .fillMaxWidth(1f),
                onClick = remember(props) { props.onAction },
            )

            // As with the order number, the empty-string fallback only matters while the footnote
            // animates out after contactEmail becomes null.
            AnimatedVisibility(visible = props.contactEmail != null) {
                DesignSystemText(
                    text = stringResource(
                        R.string.sg_post_purchase_bottomsheet_order_footnote,
                        props.contactEmail ?: ""
                    ),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(bottom = DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
                    style = DesignSystemTypography.Style.Text4
                )
            }

            // IncentiveProgram keeps its last non-null card, so the card stays visible while it
            // animates out.
            AnimatedVisibility(visible = props.incentiveProgramCard != null) {
                IncentiveProgram(props = props.incentiveProgramCard)
            }
        }
    }

    /**
     * Ticket transfer text and image
     */
    @Composable
    fun Parties(
        props: EventTicketsPresentation.Props.PostPurchaseConfirmationProps.PartiesProps?,
        areTicketsDelivered: Boolean,
    ) {
        // Holds the last non-null props across recompositions. It is updated directly during
        // composition rather than in an effect, so the new value is used in this same pass.
        val memoizedProps = remember { mutableStateOf(props) }
        if (props != null) {
            memoizedProps.value = props
        }

        // Draws nothing until a non-null value has been seen at least once. After that, a null
        // input keeps showing the previous value.
        val reusedProps = memoizedProps.value ?: return

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DesignSystemDivider()

            // The transfer image and the heading below are always shown in this section, whether
            // or not the tickets are delivered.
            Image(
                contentDescription = null,
                painter = painterResource(R.drawable.transfer_for_credit_free),
                modifier = Modifier.padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
            )

            DesignSystemText(
                style = DesignSystemTypography.Style.Heading2,
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.sg_post_purchase_bottomsheet_title)
            )

            DesignSystemText(
                style = DesignSystemTypography.Style.Text2,
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(
                    id = when {
                        // The ticket delivery state chooses between the instant and the delayed
                        // body text.
                        areTicketsDelivered -> R.string.sg_post_purchase_bottomsheet_instant_body
                        else -> R.string.sg_post_purchase_bottomsheet_delayed_body
                    }
                )
            )

            // The event, buyer and seller component is shown only when the tickets are delivered,
            // and it animates in or out when that flag changes. It takes all three values from the
            // same transferConfirmationProps.
            AnimatedVisibility(visible = areTicketsDelivered) {
                FilledTicketPartyComponent(
                    props = reusedProps.transferConfirmationProps.event,
                    buyer = reusedProps.transferConfirmationProps.buyer,
                    seller = reusedProps.transferConfirmationProps.seller,
                )
            }
        }
    }

    /**
     * Incentive program card
     */
    @Composable
    fun IncentiveProgram(
        props: IncentiveProgramCardProps?,
    ) {
        // Keeps the last non-null card props in the same way as Parties, so the card can still be
        // drawn while its exit animation runs.
        val memoizedProps = remember { mutableStateOf(props) }
        if (props != null) {
            memoizedProps.value = props
        }

        // Returns without drawing when no non-null card props have ever been received.
        val reusedState = memoizedProps.value ?: return

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The divider separates the card from the footnote and the button above it.
            DesignSystemDivider()

            IncentiveProgramCardComposables.IncentiveProgramCard(
                props = reusedState,
                modifier = Modifier.padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
            )
        }
    }
}
