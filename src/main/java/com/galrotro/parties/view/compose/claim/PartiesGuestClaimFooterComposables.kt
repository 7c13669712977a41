/*
 * Draws the pinned footer of the guest ticket-claim screen. GuestClaimPinnedFooter reads the async
 * props and hands off to one of the smaller composables in this object. Success data selects one
 * of four views: claim controls (with a quantity stepper when there are several tickets), sign-up
 * and log-in buttons, an error message above a disabled claim button, or a shimmer placeholder. A
 * Failure becomes an API-supplied message or a generic unknown-error string, and Loading shows the
 * shimmer. The callbacks in the props run only on user taps or from LaunchedEffect when a branch
 * enters composition.
 */
package com.galrotro.parties.view.compose.claim

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration.Companion.rememberControlConfiguration
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.design.compose.component.unstable.DesignSystemIconButtonStyle
import com.galrotro.android.design.compose.component.unstable.LegacyDesignSystemIconButton
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.kotlin.noop
import com.galrotro.parties.presentation.unclaimed.FooterProps
import com.galrotro.parties.presentation.unclaimed.FooterProps.ClaimProps
import com.galrotro.parties.presentation.unclaimed.FooterProps.ClaimProps.MultipleTickets
import com.galrotro.parties.presentation.unclaimed.FooterProps.ClaimProps.SingleTicket
import com.galrotro.parties.presentation.unclaimed.FooterProps.LoadingClaim
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.AsyncProps.Failure
import com.galrotro.presentation.props.AsyncProps.Loading
import com.galrotro.presentation.props.AsyncProps.Success
import com.valentinilk.shimmer.shimmer

object PartiesGuestClaimFooterComposables {

    /**
     * Always draws a divider at the top, then the controls for the current async state. Success
     * with null data leaves only the divider. The onClick parameter reaches only
     * ClaimTicketsControls; the auth buttons use the callbacks carried in the props instead.
     */
    @Composable
    internal fun GuestClaimPinnedFooter(
        modifier: Modifier = Modifier,
        props: AsyncProps<FooterProps, FailureDomain<GalroTroApiFailureDomain.Failure>>,
        onClick: () -> Unit,
    ) {
        // animateContentSize lets the footer resize smoothly when the branches below change
        // height, for example from the one-row shimmer to a stepper plus a button.
        Surface(
            modifier = modifier.animateContentSize(),
        ) {
            Column {
                DesignSystemDivider()

                when (props) {
                    is Success -> {
                        when (val data = props.data) {
                            is ClaimProps -> ClaimTicketsControls(data, onClick)
                            is FooterProps.AuthProps -> AuthenticationControls(
                                onLogInClick = data.onLogInClick,
                                onSignUpClick = data.onSignUpClick,
                            )

                            is FooterProps.NoTicketsToClaim -> {
                                // The effect is keyed on Unit, so onShown runs once each time this
                                // branch enters composition and not on later recompositions. If
                                // the state leaves this branch and comes back, it runs again.
                                LaunchedEffect(Unit) {
                                    data.onShown()
                                }

                                // Reuses ErrorControls, so the footer shows the message above a
                                // disabled claim button rather than dropping the button.
                                ErrorControls(stringResource(R.string.no_tickets_left_to_claim))
                            }
                            LoadingClaim -> LoadingControls()
                            null -> Unit
                        }
                    }

                    is Failure -> {
                        // Falls back to the generic unknown-error string at each null step: a null
                        // error, a failure that is not ApiDrivenErrorMessage, or an API failure
                        // whose error or message is null. Only a present API message is shown as
                        // is.
                        val message = when (val failure = props.error?.failure) {
                            is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> failure.error?.message ?: stringResource(R.string.sg_error_unknown)
                            else -> stringResource(R.string.sg_error_unknown)
                        }

                        ErrorControls(message)
                    }

                    is Loading -> LoadingControls()
                }
            }
        }
    }

    /**
     * Lays out an optional stepper above a full-width claim button, spaced by the theme's content
     * margin. The button's text and the stepper both depend on whether the props are
     * MultipleTickets or SingleTicket.
     */
    @Composable
    internal fun ClaimTicketsControls(
        props: ClaimProps,
        onClick: () -> Unit,
    ) = Column(
        modifier = Modifier.paddingLayoutMargins(),
        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalMargin),
    ) {
        when (props) {
            is MultipleTickets -> {
                // Reports once per entry into composition that the stepper was shown, in the same
                // way as the onShown effect in the footer.
                LaunchedEffect(Unit) {
                    props.onStepperShown()
                }

                TicketQuantityStepper(
                    numberOfTicketsAvailable = props.availableTicketCount,
                    numberOfTicketsToClaim = props.selectedTicketCount,
                    onStepperSubtract = props.onStepperSubtract,
                    onStepperAdd = props.onStepperAdd,
                )
            }
            is SingleTicket -> Unit
        }

        // The plural or singular button text follows the props subtype. The configuration is built
        // from State.Inactive, unlike ErrorControls, which passes isEnabled = false.
        DesignSystemTextButton(
            size = DesignSystemButtonSize.Large,
            modifier = Modifier.fillMaxWidth(),
            text = when (props) {
                is MultipleTickets -> stringResource(R.string.sg_parties_claim_your_tickets_button)
                is SingleTicket -> stringResource(R.string.sg_parties_claim_your_ticket_button)
            },
            onClick = onClick,
            controlConfiguration = rememberControlConfiguration(DesignSystemControlConfiguration.State.Inactive),
        )
    }

    /**
     * Holds no state of its own: both counts come from the caller, and the buttons only fire
     * callbacks. The displayed number changes only when the caller recomposes this with a new
     * numberOfTicketsToClaim.
     */
    @Composable
    fun TicketQuantityStepper(
        numberOfTicketsAvailable: Int,
        numberOfTicketsToClaim: Int,
        onStepperSubtract: () -> Unit,
        onStepperAdd: () -> Unit,
    ) = Row(
        horizontalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // A weight of 1f gives the labels all the width the button row leaves over, so the buttons
        // stay at their natural size on the right.
        Column(
            modifier = Modifier.weight(weight = 1f),
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
        ) {
            DesignSystemText(
                text = stringResource(R.string.number_of_tickets),
                style = DesignSystemTypography.Style.Text1Strong,
            )

            // The available count is formatted into the string resource, so the text follows the
            // count passed in.
            DesignSystemText(
                text = stringResource(R.string.tickets_available, numberOfTicketsAvailable),
                style = DesignSystemTypography.Style.Text3,
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Subtract is enabled only when the selection is above 1, which keeps the lowest
            // reachable value at 1. For example, at 2 a tap is allowed; at 1 the button is
            // disabled and its icon takes the disabled colour.
            LegacyDesignSystemIconButton(
                style = DesignSystemIconButtonStyle.Outline,
                painter = painterResource(R.drawable.sg_remove_icon),
                overrideColor = if (numberOfTicketsToClaim > 1) null else DesignSystemTheme.colors.iconDisabled,
                contentDescription = stringResource(R.string.decrease_number_of_tickets),
                configuration = rememberControlConfiguration(
                    isEnabled = numberOfTicketsToClaim > 1,
                ),
                onClick = onStepperSubtract,
            )

            // Keyed on the selected count. With no enter or exit transition, the new number
            // replaces the old one at once. The SizeTransform then moves the container from its
            // initial size to 10x10 at 150 ms and to the target size at 300 ms, so it shrinks and
            // grows back. Increases and decreases follow the same keyframes.
            AnimatedContent(
                targetState = numberOfTicketsToClaim,
                transitionSpec = {
                    val spacer = IntSize(10, 10)
                    EnterTransition.Companion.None togetherWith ExitTransition.Companion.None using SizeTransform { initialSize, targetSize ->
                        if (targetState > initialState) {
                            keyframes {
                                spacer at 150
                                targetSize at 300
                            }
                        } else {
                            keyframes {
                                spacer at 150
                                targetSize at 300
                            }
                        }
                    }
                },
                label = "Number of tickets to claim",
            ) {
                // it is the count being shown, either the target value or the outgoing one during
                // the transition.
                DesignSystemText(style = DesignSystemTypography.Style.Text3Strong, text = it.toString())
            }

            // Add is enabled only while the selection is below the available count. With 3
            // available, it is enabled at 2 and disabled, with a greyed icon, once 3 is selected.
            LegacyDesignSystemIconButton(
                style = DesignSystemIconButtonStyle.Outline,
                painter = painterResource(R.drawable.sg_add_icon),
                overrideColor = if (numberOfTicketsToClaim < numberOfTicketsAvailable) null else DesignSystemTheme.colors.iconDisabled,
                contentDescription = stringResource(R.string.increase_number_of_tickets),
                configuration = rememberControlConfiguration(
                    isEnabled = numberOfTicketsToClaim < numberOfTicketsAvailable,
                ),
                onClick = onStepperAdd,
            )
        }
    }

    /**
     * Shows two buttons of equal width (both weight 1f): the Secondary-style sign-up button on the
     * left and the log-in button on the right. Each forwards straight to its own callback.
     */
    @Composable
    fun AuthenticationControls(
        onLogInClick: () -> Unit,
        onSignUpClick: () -> Unit,
    ) = Row(
        modifier = Modifier.paddingLayoutMargins(),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DesignSystemTextButton(
            modifier = Modifier.weight(weight = 1f),
            size = DesignSystemButtonSize.Large,
            text = stringResource(R.string.sg_parties_claim_ticket_sign_up),
            style = DesignSystemButtonStyle.Secondary,
            onClick = onSignUpClick,
        )

        DesignSystemTextButton(
            modifier = Modifier.weight(weight = 1f),
            size = DesignSystemButtonSize.Large,
            text = stringResource(R.string.sg_parties_claim_ticket_log_in),
            onClick = onLogInClick,
        )
    }

    /**
     * A null message renders only the disabled button. Any other string, including an empty one,
     * is shown centred above it in the tertiary colour.
     */
    @Composable
    fun ErrorControls(message: String?) = Column(
        modifier = Modifier.paddingLayoutMargins(),
        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalMargin),
    ) {
        when (message) {
            null -> Unit
            else -> {
                DesignSystemText(
                    text = message,
                    style = DesignSystemTypography.Style.Text4,
                    color = DesignSystemTypography.Color.Tertiary,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )
            }
        }

        // Always uses the plural claim text, is disabled, and has a no-op click, so the button
        // cannot trigger a claim from this view.
        DesignSystemTextButton(
            size = DesignSystemButtonSize.Large,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.sg_parties_claim_your_tickets_button),
            onClick = noop,
            controlConfiguration = rememberControlConfiguration(isEnabled = false),
        )
    }

    /**
     * Draws a single full-width placeholder, 56 dp tall, in the large-button shape, centred in a
     * padded row and used for both Loading and LoadingClaim.
     */
    @Composable
    fun LoadingControls() = Row(
        modifier = Modifier.paddingLayoutMargins(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // Order matters here: clip comes before background, so the fill takes the rounded button
        // shape. shimmer comes first, so it wraps the whole sized and clipped box.
        Box(
            modifier = Modifier
                .shimmer()
                .fillMaxWidth()
                .height(56.dp)
                .clip(DesignSystemTheme.shapes.buttonLarge)
                .background(DesignSystemTheme.colors.iconTertiary)
        )
    }
}
