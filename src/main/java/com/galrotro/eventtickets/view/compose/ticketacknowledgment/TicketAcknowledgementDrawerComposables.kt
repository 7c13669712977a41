/*
 * Renders the ticket acknowledgements modal bottom sheet. TicketAcknowledgementsDrawer shows the
 * sheet when its DrawerProps are non-null and hides it when they become null.
 * TicketAcknowledgementsDrawerContent lays out a header, an optional warning notice, a scrolling
 * list of acknowledgement rows and the accept button. Explicit rows get a checkbox whose toggle is
 * reported through the row's callback, while Implicit rows show markdown only, and both render
 * links through AcknowledgementText. While a submission is in flight, sheet state changes, drag
 * gestures and back presses are held off, and the button is replaced by a loading indicator.
 */
package com.galrotro.eventtickets.view.compose.ticketacknowledgment

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.bottomsheet.rememberModalBottomSheetStateWithDismissalTracking
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.control.toggleable.DesignSystemCheckbox
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.eventtickets.presentation.EventTicketsPresentation.Props.TicketAcknowledgementsProps.AcknowledgementRowProps
import com.galrotro.eventtickets.presentation.EventTicketsPresentation.Props.TicketAcknowledgementsProps.DrawerProps
import com.galrotro.eventtickets.view.compose.EventTicketsScreenComposables

/**
 * Composables for the ticket acknowledgements drawer.
 */
object TicketAcknowledgementDrawerComposables {

    /** Alert notice (warning) border width (dp). */
    const val NOTICE_BORDER_WIDTH = 0.5f

    /** Color applied to links in acknowledgement markdown. */
    val LINK_COLOR = Color(0xFF1C71EF)

    /**
     * Renders markdown acknowledgement copy with tappable links.
     */
    @Composable
    fun AcknowledgementText(text: String) {
        // Each link run in the markdown becomes a hyperlink drawn in LINK_COLOR that shows the
        // run's own text, and the rest is styled as Text5.
        val annotated = buildDesignSystemAnnotatedTextFromMarkdown(
            text,
            DesignSystemTypography.Style.Text5,
            linkContent = { run -> hyperlink(url = run.url!!, color = LINK_COLOR) { run.text } },
        )
        // Secondary color applies to the whole text, and links keep the color set by the link
        // builder above.
        DesignSystemText(
            text = annotated,
            color = DesignSystemTypography.Color.Secondary,
        )
    }

    // region rows

    @Composable
    fun ExplicitAcknowledgementRow(row: AcknowledgementRowProps.Explicit) {
        // Top alignment keeps the checkbox level with the first line when the acknowledgement text
        // wraps over several lines.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The checkbox holds no state of its own: a tap reports the negated current value, for
            // example isChecked false sends onToggled(true). The box only changes once new props
            // arrive. A row that is not enabled gets the Disabled control state.
            DesignSystemCheckbox(
                checked = row.isChecked,
                onClick = { row.onToggled(!row.isChecked) },
                configuration = DesignSystemControlConfiguration.rememberControlConfiguration(state = if (row.isEnabled) DesignSystemControlConfiguration.State.Inactive else DesignSystemControlConfiguration.State.Disabled),
            )
            // No weight modifier is used, so the text takes the width left after the checkbox and
            // the 8dp gap.
            AcknowledgementText(text = row.richText)
        }
    }

    // endregion

    // region modal content

    @Composable
    fun AcknowledgementsNotice(text: String, modifier: Modifier = Modifier) {
        // The card shape is captured once so the border outline follows the same shape.
        val shape = DesignSystemTheme.shapes.card
        val borderColor = DesignSystemTheme.colors.borderPrimary
        // The clip comes before the border and padding, so the border is drawn inside the clipped
        // card and the padding insets only the content.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clip(DesignSystemTheme.shapes.card)
                .border(NOTICE_BORDER_WIDTH.dp, borderColor, shape)
                .padding(NOTICE_PADDING.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 44dp rounded warning-colored box that centers the icon.
            Box(
                modifier = Modifier
                    .size(NOTICE_ICON_CONTAINER_SIZE.dp)
                    .clip(DesignSystemTheme.shapes.alert)
                    .background(DesignSystemTheme.colors.backgroundWarning),
                contentAlignment = Alignment.Center,
            ) {
                // The icon is decorative, with a null contentDescription, so accessibility
                // services read only the notice text.
                Icon(
                    painter = painterResource(R.drawable.ic_warning_circle),
                    contentDescription = null,
                    modifier = Modifier.size(NOTICE_ICON_SIZE.dp),
                    tint = DesignSystemTheme.colors.iconWarning,
                )
            }

            // weight(1f) gives the text all the width left after the icon box and the gap, so long
            // copy wraps instead of pushing the icon off.
            DesignSystemText(
                text = text,
                style = DesignSystemTypography.Style.Text4Strong,
                color = DesignSystemTypography.Color.Primary,
                modifier = Modifier.weight(1f),
            )
        }
    }

    /**
     * Fixed generic error banner that takes no message parameter; the content shows it whenever
     * the props report a failed submission.
     */
    @Composable
    fun SubmitErrorNotice(modifier: Modifier = Modifier) {
        // Order matters: clip, then background, then padding, so the critical background fills the
        // rounded shape and the 14 by 8dp padding sits inside it.
        DesignSystemText(
            text = stringResource(R.string.sg_ticket_acknowledgements_generic_error),
            modifier = modifier
                .fillMaxWidth()
                .clip(DesignSystemTheme.shapes.alert)
                .background(DesignSystemTheme.colors.backgroundCritical)
                .padding(horizontal = ERROR_NOTICE_HORIZONTAL_PADDING.dp, vertical = ERROR_NOTICE_VERTICAL_PADDING.dp),
            style = DesignSystemTypography.Style.Text5Strong,
            color = DesignSystemTypography.Color.Critical,
            textAlign = TextAlign.Center,
        )
    }

    // endregion

    @Composable
    fun TicketAcknowledgementsDrawer(
        props: DrawerProps?,
        uriHandler: UriHandler,
        onDismissed: () -> Unit,
    ) {
        // Holds the last props shown, so the sheet still has content to draw while it animates
        // down after props become null.
        var memoizedProps by remember { mutableStateOf(props) }
        // Null props count as not in flight, so a hidden drawer never blocks back presses or
        // gestures.
        val isSubmitInFlight = props?.isSubmitInFlight == true

        // The confirmValueChange lambda below is remembered once. Reading the flag through this
        // State lets it see the current value instead of the one captured on first composition.
        val isSubmitInFlightState = rememberUpdatedState(isSubmitInFlight)
        // skipHalfExpanded limits the sheet to Hidden and Expanded. onDismissed is wrapped as a
        // suspend callback and rebuilt only when the callback instance changes.
        val bottomSheetState = rememberModalBottomSheetStateWithDismissalTracking(
            rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                confirmValueChange = remember(isSubmitInFlightState) {
                    // The sheet may not change state while a submission is in flight
                    { _: ModalBottomSheetValue -> !isSubmitInFlightState.value }
                },
                skipHalfExpanded = true
            ),
            remember(onDismissed) { suspend { onDismissed() } },
        )

        // Swallow back presses while a submission is in flight
        BackHandler(
            enabled = isSubmitInFlight,
            onBack = remember { {} }
        )

        // Read here so that visibility changes restart the memoizing effect below.
        val sheetVisible = bottomSheetState.isVisible

        // Trace: props A then null. The effect first runs with the sheet still visible, so
        // memoizedProps keeps A. When the hide animation ends, sheetVisible flips false, the
        // effect reruns, and null is stored.
        LaunchedEffect(props, sheetVisible) {
            // keep the most recent props until the sheet has finished animating back down
            if (props != null || !bottomSheetState.isVisible) {
                memoizedProps = props
            }
        }
        // Keyed on nullness only, so new non-null props such as a toggled row do not re-run show.
        // If the key flips mid-animation, the running show or hide coroutine is cancelled and the
        // other one starts.
        LaunchedEffect(props != null) {
            if (props != null) {
                // Suspends until the expand animation finishes.
                bottomSheetState.show()
            } else {
                // Suspends until the sheet is fully hidden, which then lets the effect above clear
                // memoizedProps.
                bottomSheetState.hide()
            }
        }

        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Any LocalUriHandler read inside the sheet, such as by tapped markdown links, gets
            // the caller's uriHandler.
            CompositionLocalProvider(LocalUriHandler provides uriHandler) {
                // The content falls back to memoizedProps while props are null during the hide
                // animation. Drag gestures are off while a submission is in flight.
                DesignSystemModalBottomSheetLayout(
                    state = bottomSheetState,
                    sheetGesturesEnabled = !isSubmitInFlight,
                    sheetContent = {
                        (props ?: memoizedProps)?.let { TicketAcknowledgementsDrawerContent(props = it) }
                    },
                )
            }

            // Translucent backdrop behind the navigation bar while the sheet is shown
            if (bottomSheetState.isVisible) {
                // Pinned to the bottom and sized to the navigation bar inset, so its height is
                // zero when there is no bar.
                Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .windowInsetsBottomHeight(WindowInsets.navigationBars)
                    .background(color = DesignSystemTheme.colors.palette.whiteAlpha80)
                )
            }
        }
    }

    /**
     * Stateless layout of one DrawerProps snapshot; all user actions go straight to the callbacks
     * in the props.
     */
    @Composable
    internal fun TicketAcknowledgementsDrawerContent(props: DrawerProps, modifier: Modifier = Modifier) {
        // The accept button is Disabled until the props say submission is allowed.
        val submitControl = DesignSystemControlConfiguration.rememberControlConfiguration(state = if (props.isSubmitEnabled) DesignSystemControlConfiguration.State.Inactive else DesignSystemControlConfiguration.State.Disabled)
        // Column order: header, optional notice, row list, divider, then the button area.
        Column(
            modifier = modifier.background(DesignSystemTheme.colors.backgroundPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Falls back to the default title resource when the props carry none.
            BottomSheetHeader(
                props.title ?: stringResource(R.string.sg_ticket_acknowledgements_default_modal_title),
            )

            // The notice appears only when body is non-null. Its top padding is zero because it
            // sits right under the header.
            props.body?.let {
                // The notice is padded 20dp on the sides and bottom; the row list adds its own top
                // spacing.
                AcknowledgementsNotice(
                    text = it,
                    modifier = Modifier.padding(
                        start = DRAWER_CONTENT_PADDING.dp,
                        top = 0.dp,
                        end = DRAWER_CONTENT_PADDING.dp,
                        bottom = DRAWER_CONTENT_PADDING.dp,
                    )
                )
            }

            // weight(1f, fill = false) caps the list at the height left over without stretching
            // it. A long list scrolls while the divider and button stay on screen.
            LazyColumn(
                modifier = Modifier.weight(1f, fill = false),
                contentPadding = PaddingValues(
                    start = DRAWER_CONTENT_PADDING.dp,
                    top = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped,
                    end = DRAWER_CONTENT_PADDING.dp,
                    bottom = DesignSystemTheme.dimensions.contentVerticalMargin,
                ),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Rows are keyed by id, so ids must be unique within rows. Stable keys keep each
                // row's composition when rows change.
                items(
                    props.rows,
                    key = AcknowledgementRowProps::id,
                ) { row ->
                    when (row) {
                        is AcknowledgementRowProps.Explicit -> ExplicitAcknowledgementRow(row = row)
                        is AcknowledgementRowProps.Implicit -> AcknowledgementText(text = row.richText)
                    }
                }
            }

            // Separates the scrolling list from the fixed button area.
            DesignSystemDivider()

            // region Button Container
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = DRAWER_CONTENT_PADDING.dp,
                        top = DesignSystemTheme.dimensions.contentVerticalMargin,
                        end = DRAWER_CONTENT_PADDING.dp,
                        bottom = DRAWER_CONTENT_PADDING.dp,
                    ),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The error banner sits above the button or loader when the last submission
                // failed.
                if (props.hasFailed) {
                    SubmitErrorNotice()
                }

                // In flight, the button is replaced by a loader, so it cannot be tapped again
                // until the props change.
                if (props.isSubmitInFlight) {
                    EventTicketsScreenComposables.Loading(Modifier.fillMaxWidth())
                } else {
                    // onSubmitClicked is passed straight through, and the Disabled state from
                    // submitControl governs whether it can fire.
                    DesignSystemTextButton(
                        modifier = Modifier.fillMaxWidth(),
                        configuration = submitControl,
                        text = stringResource(R.string.sg_ticket_acknowledgements_accept),
                        onClick = props.onSubmitClicked,
                    )
                }
            }
            // endregion
        }
    }

    // region constants

    private const val DRAWER_CONTENT_PADDING: Float = 20F

    /**
     * Horizontal inset, in dp, of the error banner text.
     */
    const val ERROR_NOTICE_HORIZONTAL_PADDING: Float = 14F
    /**
     * Vertical inset, in dp, of the error banner text.
     */
    const val ERROR_NOTICE_VERTICAL_PADDING: Float = 8F

    /**
     * Inner padding, in dp, between the notice border and its content.
     */
    private const val NOTICE_PADDING = 12F
    /**
     * Side, in dp, of the square warning icon box.
     */
    const val NOTICE_ICON_CONTAINER_SIZE = 44F
    /**
     * Icon size in dp; centered in the 44dp box, it leaves (44 - 20) / 2 = 12dp on each side.
     */
    const val NOTICE_ICON_SIZE = 20F

    // endregion
}
