/*
 * Renders a full-screen party creation screen from a single PartiesCreationProps value and sends
 * each user action back through that value's callbacks. PartiesCreationFullscreen derives its
 * display state from the props: the stepper button alphas, the supporting message and its color,
 * and the invite button state. It lays out a scrolling column with a header, an envelope, a
 * stepper around a text field, a message card and the invite button, and stacks an error toast and
 * a navigation bar scrim above it. TicketCounterTextInput is the stepper's middle field: a
 * controlled text field whose edits, taps and Done action all go to callbacks, with a critical
 * border while the amount is in error. The screen also registers a lifecycle observer that resets
 * the host activity's window bars when it stops.
 */
package com.galrotro.parties.view.compose

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.galrotro.android.R
import com.galrotro.android.compose.extensions.rememberImeState
import com.galrotro.android.compose.lifecycle.OnLifecycleEvent
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemControl
import com.galrotro.android.design.compose.component.control.designSystemTextFieldBorderIndicationSpec
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButtonIcon
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.indication.rememberDesignSystemBorderIndication
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.scaffold.SystemBarsAppearance
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.ui.utilities.unwrapAsActivity
import com.galrotro.parties.presentation.PartiesCreationProps
import com.galrotro.parties.presentation.ReservedForGuestsProps.High
import com.galrotro.parties.presentation.ReservedForGuestsProps.Invalid
import com.galrotro.parties.presentation.ReservedForGuestsProps.Low
import com.galrotro.parties.presentation.ReservedForGuestsProps.Valid
import com.galrotro.presentation.Async

import kotlinx.coroutines.launch

/**
 * Groups the screen's composables; it holds no state, so everything shown comes from the props
 * passed in on each call.
 */
object PartiesCreationComposables {

    /**
     * Stateless apart from scroll position: each recomposition rereads props, so a null callback
     * disables its control. A new reservedForGuestsProps variant changes the message, its color
     * and the field border together. The bars appearance and the lifecycle observer are set up
     * before any layout is emitted.
     */
    @Composable
    fun PartiesCreationFullscreen(props: PartiesCreationProps) {
        val onDismissed = props.onDismissed
        val onIncreaseReservedForGuests = props.onIncreaseReservedForGuests
        SystemBarsAppearance(style = SystemBarsStyle.LIGHT)

        val context = LocalContext.current
        // Unwrapped once per context; null when the context does not resolve to a
        // ComponentActivity, in which case every window change below is skipped by the safe calls.
        val componentActivityOrNull: ComponentActivity? = remember(context) {
            context.unwrapAsActivity() as? ComponentActivity
        }

        // Holds the window's navigation bar contrast setting as read when the activity is first
        // seen, so it can be put back later; below API level Q the property does not exist and the
        // value is null.
        val statusBarForegroundColor = remember(componentActivityOrNull) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                componentActivityOrNull?.window?.isNavigationBarContrastEnforced
            } else {
                null
            }
        }

        // Remembered against the values it captures, so the same lambda instance is passed to
        // OnLifecycleEvent across recompositions and is rebuilt only if the activity, context or
        // saved setting changes.
        val observer: (LifecycleOwner, Lifecycle.Event) -> Unit = remember(
            componentActivityOrNull,
            context,
            statusBarForegroundColor
        ) {
            {
                    _: LifecycleOwner,
                    event: Lifecycle.Event,
                ->

                if (event == Lifecycle.Event.ON_STOP) {
                    // Only ON_STOP acts. It sets the status bar to transparent and, on Q and
                    // above, restores contrast enforcement to the saved value, or to true when
                    // nothing was saved.
                    componentActivityOrNull?.window?.statusBarColor =
                        context.getColor(android.R.color.transparent)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        componentActivityOrNull?.window?.isNavigationBarContrastEnforced =
                            statusBarForegroundColor ?: true
                    }
                }
            }
        }

        OnLifecycleEvent(observer)

        val totalTickets = props.totalTickets
        val onDecreaseReservedForGuests = props.onDecreaseReservedForGuests
        val reservedForGuestsProps = props.reservedForGuestsProps

        // A null increase or decrease callback is the only signal that a stepper button is
        // unavailable: the button fades to ContentAlpha.disabled and its clickable is disabled
        // below.
        val increaseButtonAlpha: Float = if (onIncreaseReservedForGuests == null) {
            ContentAlpha.disabled
        } else {
            ContentAlpha.high
        }
        val decreaseButtonAlpha: Float = if (onDecreaseReservedForGuests == null) {
            ContentAlpha.disabled
        } else {
            ContentAlpha.high
        }

        // The invite button is Active only while onClickInvite is non-null; the same callback also
        // serves as the retry action of the create-party toast.
        val inviteConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(
            state = if (props.onClickInvite != null) {
                DesignSystemControlConfiguration.State.Active
            } else {
                DesignSystemControlConfiguration.State.Disabled
            },
        )

        val focusManager = LocalFocusManager.current

        // Each validation state maps to one message. For Valid with reservedForHost 2 and
        // totalTickets 10, the reserved-for-you string is formatted with 2 and 10, while High
        // passes only totalTickets.
        val supportingText = when (reservedForGuestsProps) {
            is Invalid -> stringResource(R.string.sg_create_party_enter_a_valid_number)
            is Low -> stringResource(R.string.sg_create_party_invalid_amount_low)
            is High -> stringResource(R.string.sg_create_party_invalid_amount_high, totalTickets)
            is Valid -> stringResource(
                R.string.sg_create_party_reserved_for_you,
                reservedForGuestsProps.reservedForHost,
                totalTickets,
            )
        }

        // Any state other than Valid turns the field border critical in TicketCounterTextInput.
        val isError = reservedForGuestsProps !is Valid

        // While handleBackPress is true, back presses are consumed and only call
        // onReservedForGuestsClearFocus instead of leaving the screen; when it is false, back is
        // handled further up.
        var enabled = props.handleBackPress
        BackHandler(enabled = enabled) { props.onReservedForGuestsClearFocus() }

        val scrollState = rememberScrollState()
        val scope = rememberCoroutineScope()
        val isKeyboardOpen by rememberImeState()

        // Scroll to the bottom when the keyboard opens so the input stays visible
        LaunchedEffect(isKeyboardOpen) {
            // The effect reruns each time the keyboard state flips, and a closing keyboard leaves
            // the scroll position alone.
            if (isKeyboardOpen) {
                scope.launch {
                    // The scroll state clamps Int.MAX_VALUE to its maximum, so this lands at the
                    // end of the content whatever its height.
                    scrollState.animateScrollTo(Int.MAX_VALUE)
                }
            }
        }

        // Stacks three layers in order, the scrolling content, the toast layer and then the
        // navigation bar scrim, so each later layer draws over the earlier ones.
        Box(
            modifier = Modifier.fillMaxSize()
                .background(DesignSystemTheme.colors.backgroundPrimary),
            contentAlignment = Alignment.TopStart,
        ) {
            // A tap anywhere on the background, with no ripple, clears both the Compose focus and
            // the props-side focus, the same callback that Done and back use. The IME and bar
            // paddings come after verticalScroll, so they apply inside the scrolled content and
            // its bottom can be scrolled clear of the keyboard.
            Column(
                modifier = Modifier.fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        focusManager.clearFocus()
                        props.onReservedForGuestsClearFocus()
                    }
                    .focusable()
                    .verticalScroll(scrollState)
                    .imePadding()
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .background(DesignSystemTheme.colors.backgroundPrimary),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = DesignSystemTheme.dimensions.contentVerticalSpacingLarge),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .padding(
                                vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
                            ),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top,
                    ) {
                        DesignSystemNavButton(
                            icon = DesignSystemNavButtonIcon.Close,
                            onClick = onDismissed,
                            backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                            borderColor = DesignSystemTheme.colors.borderPrimary,
                        )
                    }

                    DesignSystemText(
                        text = stringResource(R.string.sg_create_party_header),
                        style = DesignSystemTypography.Style.Heading2,
                        color = DesignSystemTypography.Color.Primary,
                        textAlign = TextAlign.Center,
                    )

                    DesignSystemSpacer(spacing = Spacing.Vertical.Grouped)

                    DesignSystemText(
                        text = stringResource(R.string.sg_create_party_subheader),
                        modifier = Modifier.alpha(0.8f),
                        style = DesignSystemTypography.Style.Text2,
                        color = DesignSystemTypography.Color.Tertiary,
                        textAlign = TextAlign.Center,
                    )
                }

                // The envelope always receives a Success state wrapping performerImageUrl, so no
                // loading or failure state is shown here.
                PartiesEnvelopeComposables.PartiesEnvelope(
                    modifier = Modifier.padding(horizontal = 60.dp),
                    async = Async.Success(props.performerImageUrl),
                )

                Column(
                    modifier = Modifier.background(DesignSystemTheme.colors.backgroundPrimary),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        DesignSystemText(
                            text = stringResource(R.string.sg_create_party_tickets_for_your_guests),
                            modifier = Modifier.padding(
                                top = DesignSystemTheme.dimensions.contentVerticalSpacingLarge,
                                bottom = DesignSystemTheme.dimensions.contentVerticalMargin,
                            ),
                            color = DesignSystemTypography.Color.Primary,
                            style = DesignSystemTypography.Style.Text1Strong,
                            textAlign = TextAlign.Center,
                        )

                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.stepper_decrease),
                                contentDescription = stringResource(
                                    R.string.sg_create_party_decrease_button_content_description,
                                ),
                                modifier = Modifier.clip(CircleShape)
                                    .background(DesignSystemTheme.colors.backgroundDisabled)
                                    .alpha(decreaseButtonAlpha)
                                    .clickable(
                                        enabled = onDecreaseReservedForGuests != null,
                                    ) {
                                        // Invoked with a safe call on the props value, matching
                                        // the enabled check on the same callback.
                                        props.onDecreaseReservedForGuests?.invoke()
                                    },
                            )

                            // The field shows the raw reservedForGuests text of whichever state is
                            // current, Invalid included, and isError colors its border.
                            TicketCounterTextInput(
                                reservedForGuests = reservedForGuestsProps.reservedForGuests,
                                onModifyReservedForGuests = props.onModifyReservedForGuests,
                                isError = isError,
                                onClickReservedForGuests = { props.onClickReservedForGuests() },
                                modifier = Modifier.padding(horizontal = 32.dp),
                                onClearFocus = props.onReservedForGuestsClearFocus,
                            )

                            Image(
                                painter = painterResource(id = R.drawable.stepper_increase),
                                contentDescription = stringResource(
                                    R.string.sg_create_party_increase_button_content_description,
                                ),
                                modifier = Modifier.clip(CircleShape)
                                    .background(DesignSystemTheme.colors.backgroundDisabled)
                                    .alpha(increaseButtonAlpha)
                                    .clickable(enabled = onIncreaseReservedForGuests != null) {
                                        // Invoked with a safe call on the props value, matching
                                        // the enabled check on the same callback.
                                        props.onIncreaseReservedForGuests?.invoke()
                                    },
                            )
                        }
                    }
                    Column(
                        modifier = Modifier
                            .padding(
                                horizontal = 20.dp,
                                vertical = DesignSystemTheme.dimensions.contentVerticalSpacingLarge,
                            )
                            .fillMaxWidth(1f)
                            .background(
                                DesignSystemTheme.colors.backgroundSecondary,
                                shape = MaterialTheme.shapes.large,
                            )
                            .border(
                                color = DesignSystemTheme.colors.borderPrimary,
                                width = 1.dp,
                                shape = MaterialTheme.shapes.large,
                            )
                            .padding(
                                vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
                                horizontal = 20.dp,
                            ),
                        verticalArrangement = Arrangement.spacedBy(
                            DesignSystemTheme.dimensions.contentVerticalSpacingGrouped,
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Every non-Valid state is Warning, and Valid is Warning too when
                        // reservedForHost is 0. For example, Valid with reservedForHost 0 gets
                        // Warning, while Valid with 3 gets Primary.
                        val guestsCountTextColor = when (reservedForGuestsProps) {
                            is High,
                            is Low,
                            is Invalid,
                            -> DesignSystemTypography.Color.Warning

                            is Valid ->
                                if (reservedForGuestsProps.reservedForHost == 0) {
                                    DesignSystemTypography.Color.Warning
                                } else {
                                    DesignSystemTypography.Color.Primary
                                }
                        }

                        DesignSystemText(
                            text = supportingText,
                            color = guestsCountTextColor,
                            style = DesignSystemTypography.Style.Text1Strong,
                            textAlign = TextAlign.Center,
                        )
                    }

                    Divider()
                    // onClick uses a safe call because inviteConfiguration only disables the
                    // button's look and state, and this lambda is built even when onClickInvite is
                    // null.
                    DesignSystemTextButton(
                        text = stringResource(R.string.sg_create_party_share_tickets),
                        onClick = { props.onClickInvite?.invoke() },
                        configuration = inviteConfiguration,
                        size = DesignSystemButtonSize.Large,
                        modifier = Modifier.paddingLayoutMargins()
                            .fillMaxWidth(),
                    )
                }
            }
            // Sized to the whole screen but aligned to the bottom; imePadding and
            // navigationBarsPadding keep the toast above the keyboard and the navigation bar.
            Box(
                modifier = Modifier.fillMaxSize()
                    .paddingLayoutMargins()
                    .imePadding()
                    .navigationBarsPadding(),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // A failure to load creation data takes precedence, and its toast offers OK, which
                // dismisses the screen. Otherwise the create-party failure is passed on, with
                // Retry wired to onClickInvite.
                if (props.getPartyCreationDataFailure != null) {
                    with(PartiesErrorComposables) {
                        // onToastDismissed is a remembered no-op, so the same lambda instance is
                        // passed on every recomposition.
                        ApiFailureToast(
                            failure = props.getPartyCreationDataFailure,
                            actionLabel = stringResource(R.string.sg_ok),
                            onActionClick = onDismissed,
                            onToastDismissed = remember { {} },
                        )
                    }
                } else {
                    with(PartiesErrorComposables) {
                        ApiFailureToast(
                            failure = props.createPartyFailure,
                            actionLabel = stringResource(R.string.sg_retry),
                            onActionClick = props.onClickInvite,
                            onToastDismissed = remember { {} },
                        )
                    }
                }
            }

            // Drawn last, this strip is exactly the navigation bar inset tall and sits at the
            // bottom, painting a translucent white scrim over the scrolled content behind the
            // system navigation bar.
            Box(
                modifier = Modifier.align(Alignment.BottomCenter)
                    .fillMaxWidth(1f)
                    .windowInsetsBottomHeight(WindowInsets.navigationBars)
                    .background(DesignSystemTheme.colors.palette.whiteAlpha80),
            )
        }
    }

    /**
     * Controlled text field: the value always comes from the caller and every edit is forwarded to
     * onModifyReservedForGuests, so the text changes only when the caller passes a new
     * reservedForGuests. Taps are reported through onClickReservedForGuests and the keyboard Done
     * action through onClearFocus.
     */
    @Composable
    fun TicketCounterTextInput(
        reservedForGuests: String,
        onModifyReservedForGuests: (input: String) -> Unit,
        isError: Boolean,
        onClickReservedForGuests: () -> Unit,
        modifier: Modifier,
        onClearFocus: () -> Unit,
    ) {
        // One configuration is shared by the border indication and DesignSystemControl, so the
        // border reacts to the same control state as the field it wraps.
        val configuration = DesignSystemControlConfiguration.rememberControlConfiguration()

        // Read in composable scope, so the remembered block below only chooses between values.
        // That block is recomputed when isError changes, giving the critical border color on error
        // and null otherwise.
        val borderCritical = DesignSystemTheme.colors.borderCritical
        val indication = rememberDesignSystemBorderIndication(
            configuration = configuration,
            shape = RoundedCornerShape(16.dp),
            spec = designSystemTextFieldBorderIndicationSpec(),
            color = remember(isError) {
                if (isError) {
                    borderCritical
                } else {
                    null
                }
            },
        )

        DesignSystemControl(
            configuration,
            null,
            indication,
        ) {
            // The caller's modifier, which carries the stepper's horizontal padding, is applied to
            // the text field inside the control rather than to the control itself.
            BasicTextField(
                value = reservedForGuests,
                onValueChange = onModifyReservedForGuests,
                modifier = modifier.clickable { onClickReservedForGuests() },
                keyboardActions = KeyboardActions(onDone = { onClearFocus() }),
            )
        }
    }
}
