/*
 * Draws the settings bottom sheet for a bulk ticket sale and wires its screens into a navigation
 * graph. SettingsContent hosts a NavHost whose start screen, EntryPoint, summarizes tickets,
 * splits and payout method. Tapping a row moves the shared NavHostController to the quantity,
 * split or payout screen, and the quantity screen can go on to seat selection. Every screen reads
 * the same BulkSettingsProps and reports choices only through its callbacks, so the caller owns
 * the state and must pass in new props for a selection to show. Shared pieces draw sheet headers,
 * tappable summary rows and bordered option buttons, and two controller extensions unwind the back
 * stack or close the sheet.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleSettingsDestination
import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSeatSelectionProps
import com.galrotro.android.compose.extensions.ifNotNull
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetGrabber
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.domain.common.model.sales.BulkPayoutCurrencyDisclaimerConfig
import com.galrotro.domain.common.model.sales.BulkSeatSelectionTicketPositionIds
import com.galrotro.domain.common.model.sales.BulkSplitOption
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.domain.common.model.sales.SplitOptionType
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import kotlinx.collections.immutable.persistentListOf

/**
 * Fixed props for one event: quantities 1 to 4 with 2 selected, one split option, seats 1 and 2 in
 * section 9 and row 334, three payout methods (two in USD, one in CAD) and no-op callbacks.
 * Because maxQuantity is above 1 and isEditing is false, every EntryPoint row built from these
 * props is tappable.
 */
private val sampleProps = BulkSettingsProps(
    isEditing = false,
    eventCount = 1,
    selectedQuantity = 2,
    minQuantity = 1,
    maxQuantity = 4,
    selectedSplitOption = BulkSplitOption(
        label = "Recommended",
        type = SplitOptionType.ALL_BUT_ONE,
        description = "Don't leave me with 1 ticket",
        annotationText = "Smart Splits",
        shortDescription = "Don't leave me with 1 ticket",
    ),
    availableSplitOptions = persistentListOf(
        BulkSplitOption(
            label = "Recommended",
            type = SplitOptionType.ALL_BUT_ONE,
            description = "Don't leave me with 1 ticket",
            annotationText = "Smart Splits",
            shortDescription = "Don't leave me with 1 ticket",
        ),
    ),
    seatSelectionProps = BulkTicketSaleSeatSelectionProps(
        selectedSeatSelection = BulkSeatSelectionTicketPositionIds(description = "Seats 1 & 2", ticketPositionIds = listOf(0, 1)),
        availableSeatSelections = persistentListOf(
            BulkSeatSelectionTicketPositionIds(description = "Seats 1 & 2", ticketPositionIds = listOf(0, 1)),
        ),
        seatSelectionEnabled = true,
        section = "9",
        row = "334",
    ),
    selectedPayoutMethodType = PrelistPayoutMethodType(
        id = "2",
        countryCode = "US",
        currency = Currency(CurrencyCode.USD),
        displayName = "American Bank (USD) Long Text",
        type = PayoutMethodFundingType.BANK_ACCOUNT_US,
    ),
    availablePayoutMethods = persistentListOf(
        PrelistPayoutMethodType(
            id = "2",
            countryCode = "US",
            currency = Currency(CurrencyCode.USD),
            displayName = "American Bank (USD) Long Text",
            type = PayoutMethodFundingType.BANK_ACCOUNT_US,
        ),
        PrelistPayoutMethodType(
            id = "1",
            countryCode = "US",
            currency = Currency(CurrencyCode.USD),
            displayName = "Riverside Rockets 2024 Team Account Credit",
            type = PayoutMethodFundingType.BANK_ACCOUNT_US,
        ),
        PrelistPayoutMethodType(
            id = "1",
            countryCode = "US",
            currency = Currency(CurrencyCode.CAD),
            displayName = "Canadian Bank (CAD)",
            type = PayoutMethodFundingType.BANK_ACCOUNT_US,
        ),
    ),
    onUserSelectedQuantity = {},
    onUserSelectedSeats = {},
    onUserSelectedSplits = {},
    onUserSelectedPayout = { _, _ -> },
    onSettingsShown = {},
    onUserNavigatedToSettingsSection = {},
    onUserExitedSettingsSection = {},
    onUserExitedCurrencySelection = {},
    hasParty = false,
    currencyDisclaimerConfig = BulkPayoutCurrencyDisclaimerConfig(
        cadCurrencyDisclaimer = "CAD Disclaimer",
        usdCurrencyDisclaimer = "USD Disclaimer",
    ),
    displayCurrency = CurrencyCode.USD,
    onUserSelectedDisplayCurrency = { _, _ -> },
    eligibleCurrencies = persistentListOf(CurrencyCode.USD, CurrencyCode.CAD),
)

/** Pops back to the first back stack entry that has a route; false when there is none. */
fun NavHostController.popUpToRoot(): Boolean {
    // The back stack is read from the bottom, so this picks the oldest entry that has a route; an
    // entry without one, such as a graph given no route, is skipped. popBackStack with inclusive
    // false keeps that entry, removes everything above it and returns false when nothing was
    // removed. For example, a stack of EntryPoint then QuantitySelect pops to EntryPoint and
    // returns true, while a stack holding only EntryPoint returns false.
    return currentBackStack.value
        .firstOrNull { it.destination.route != null }
        ?.destination
        ?.route
        ?.let { popBackStack(it, false) } ?: false
}

/** Pops back to the root of the graph, or calls [onClose] when that is not possible. */
fun NavHostController.popUpToRootOrClose(
    onClose: () -> Unit,
) {
    // False covers both a stack with no routed entry and a root that is already on top, so in
    // either case the close handler runs instead.
    val didPopBackToRoot = popUpToRoot()
    if (!didPopBackToRoot) onClose()
}

/**
 * Stateless composables for the settings sheet: screens keep no selection state of their own and
 * only remember their click lambdas, so everything they show comes from the props they are given.
 */
object BulkTicketSaleSettingsComposables {

    /**
     * Summary screen and start of the graph. Rows are tappable only outside edit mode; the tickets
     * and splits rows also need maxQuantity above 1. With maxQuantity 1 those two rows show their
     * values without a chevron, while the payout row still opens the payout screen. A null onClick
     * is what turns a row into plain text, see PreferenceRow.
     */
    @Composable
    fun EntryPoint(
        modifier: Modifier = Modifier,
        props: BulkSettingsProps,
        controller: NavHostController,
        onBackClick: () -> Unit,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Header(props = props, onBackClick = onBackClick)

            val selectedSplitOption = props.selectedSplitOption
            val selectedPayoutMethodType = props.selectedPayoutMethodType
            val availableSplitOptions = props.availableSplitOptions
            val maxQuantity = props.maxQuantity
            val isEditing = props.isEditing

            // Horizontal padding insets this divider from the sheet edges; the edit-mode divider
            // below spans the full width.
            DesignSystemDivider(modifier = Modifier.padding(horizontal = 20.dp))

            // In edit mode the disclaimer is shown and every row below receives a null onClick, so
            // the settings can be read but not changed here.
            if (isEditing) {
                DesignSystemText(
                    modifier = Modifier.paddingLayoutMargins(),
                    text = stringResource(R.string.bulk_edit_settings_disclaimer),
                    style = DesignSystemTypography.Style.Text3,
                )
                DesignSystemDivider()
            }

            // The tickets row always appears and opens quantity selection rather than seat
            // selection; seats are reached only from the quantity screen.
            props.seatSelectionProps.let { seatSelection ->
                PreferenceRow(
                    onClick = if (!isEditing && maxQuantity > 1) {
                        // Keyed on controller and props, so the same lambda object is kept across
                        // recompositions until either of them changes.
                        remember(controller, props) {
                            { controller.navigate(BulkTicketSaleSettingsDestination.QuantitySelect.route) }
                        }
                    } else {
                        null
                    },
                    title = stringResource(R.string.bulk_tickets),
                    description = seatSelection.selectedSeatSelection.description.let { description ->
                        val section = seatSelection.section
                        val row = seatSelection.row
                        // Prefix the seat names with section and, if known, row
                        if (section != null) {
                            if (row != null) {
                                // Section, row and seat text are passed in that order; with the
                                // sample props that is "9", "334" and "Seats 1 & 2".
                                stringResource(R.string.bulk_section_row_seat, section, row, description)
                            } else {
                                stringResource(R.string.bulk_section_seat, section, description)
                            }
                        } else {
                            // Without a section the row is not shown either, even when it is
                            // known, and only the plain seat description appears.
                            description
                        }
                    },
                )
            }

            // The splits row and its divider are drawn only with a selected split and at least one
            // available option; otherwise the screen goes straight from tickets to payout.
            if (selectedSplitOption != null && availableSplitOptions != null && availableSplitOptions.isNotNullOrEmpty()) {
                DesignSystemDivider(modifier = Modifier.padding(horizontal = 20.dp))
                // A split with a null label falls back to the splits title as its description.
                PreferenceRow(
                    onClick = if (!isEditing && maxQuantity > 1) {
                        remember(controller, props) {
                            { controller.navigate(BulkTicketSaleSettingsDestination.SplitSelect.route) }
                        }
                    } else {
                        null
                    },
                    title = stringResource(R.string.sg_splits),
                    description = selectedSplitOption.label ?: stringResource(R.string.sg_splits),
                )
            }

            DesignSystemDivider(modifier = Modifier.padding(horizontal = 20.dp))
            // The payout row is tappable whenever the sheet is not in edit mode, whatever the
            // quantity. With no payout method selected it shows a required-field message in the
            // critical color instead of a name.
            PreferenceRow(
                onClick = if (!isEditing) {
                    remember(controller, props) {
                        { controller.navigate(BulkTicketSaleSettingsDestination.PayoutSelect.route) }
                    }
                } else {
                    null
                },
                title = stringResource(R.string.bulk_payout_method),
                description = selectedPayoutMethodType?.displayName
                    ?: stringResource(R.string.sg_error_required_field),
                contentColor = if (selectedPayoutMethodType != null) {
                    DesignSystemTypography.Color.Primary
                } else {
                    DesignSystemTypography.Color.Critical
                },
            )
        }
    }

    /**
     * Lists one row per quantity from minQuantity to maxQuantity inclusive. A tap reports the
     * quantity, then either navigates to seat selection or calls onBackClick. With seat selection
     * enabled and quantities 1 to 4, rows 1 to 3 show a chevron and open the seat screen, while
     * row 4 hides it and ends the flow; with seat selection off, every row ends the flow.
     */
    @Composable
    internal fun Quantity(
        modifier: Modifier = Modifier,
        props: BulkSettingsProps,
        controller: NavHostController,
        onBackClick: () -> Unit,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Back reports the unchanged selected quantity before popping, so the quantity
            // callback fires on leaving the screen as well as on a row tap; with no previous entry
            // the host's onBackClick runs instead.
            PreferenceHeader(
                title = stringResource(R.string.sg_quantity),
                controller = controller,
                onBackClick = remember(controller, onBackClick, props) {
                    {
                        if (controller.previousBackStackEntry != null) {
                            props.onUserSelectedQuantity(props.selectedQuantity)
                            controller.popBackStack()
                        } else {
                            onBackClick()
                        }
                    }
                },
            )

            // Only the rows scroll; the header above them stays fixed.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
            ) {
                val minQuantity = props.minQuantity
                val maxQuantity = props.maxQuantity
                // When minQuantity exceeds maxQuantity the range is empty and no rows are drawn.
                for (quantity in minQuantity..maxQuantity) {
                    // Quantities below the maximum continue to seat selection when it is enabled
                    val selectsSeats = quantity < maxQuantity && props.seatSelectionProps.seatSelectionEnabled
                    // Remembered per quantity, so each row keeps its own lambda that captures its
                    // quantity and whether it leads to seat selection.
                    PreferenceRow(
                        onClick = remember(props, quantity, selectsSeats, controller, onBackClick) {
                            {
                                // The quantity is reported before navigating. The seat screen
                                // titles itself from props.selectedQuantity, so it shows the new
                                // count only once the caller passes updated props.
                                props.onUserSelectedQuantity(quantity)
                                if (selectsSeats) {
                                    controller.navigate(BulkTicketSaleSettingsDestination.SeatSelect.route)
                                } else {
                                    // This ends the flow through whatever the host passed:
                                    // SettingsContent pops back to EntryPoint, and
                                    // SettingsNavGraph calls its close lambda.
                                    onBackClick()
                                }
                            }
                        },
                        title = pluralStringResource(
                            id = R.plurals.bulk_ticket_quantity,
                            count = quantity,
                            formatArgs = arrayOf(quantity),
                        ),
                        description = "",
                        hideIcon = !selectsSeats,
                    )
                    // No divider follows the last row.
                    if (quantity != maxQuantity) {
                        DesignSystemDivider(modifier = Modifier.padding(horizontal = 20.dp))
                    }
                }
            }
        }
    }

    /**
     * Seat selection screen titled with the selected quantity, for example the plural resource for
     * a count of 2 when two tickets are selected. The seat options come from the caller through
     * content; with no content only the header is drawn.
     */
    @Composable
    fun Seats(
        modifier: Modifier = Modifier,
        props: BulkSettingsProps,
        controller: NavHostController,
        onBackClick: () -> Unit,
        content: (@Composable () -> Unit)? = null,
    ) {
        SettingsSection(
            modifier = modifier,
            title = pluralStringResource(
                id = R.plurals.bulk_ticket_quantity,
                count = props.selectedQuantity,
                formatArgs = arrayOf(props.selectedQuantity),
            ),
            controller = controller,
            onBackClick = remember(controller, onBackClick, props) {
                {
                    // Unlike Quantity, this runs the host's onBackClick first and re-reports the
                    // selected quantity afterwards, whether or not a previous entry exists.
                    onBackClick()
                    props.onUserSelectedQuantity(props.selectedQuantity)
                }
            },
        ) { content?.invoke() }
    }

    /**
     * Split selection screen whose back button pops one entry from the controller directly and
     * reports nothing; the options come from content.
     */
    @Composable
    fun Splits(
        modifier: Modifier = Modifier,
        props: BulkSettingsProps,
        controller: NavHostController,
        onBackClick: () -> Unit,
        content: (@Composable () -> Unit)? = null,
    ) {
        SettingsSection(
            modifier = modifier,
            title = stringResource(id = R.string.sg_splits),
            controller = controller,
            onBackClick = remember(controller, props) {
                { controller.popBackStack() }
            },
        ) { content?.invoke() }
    }

    /**
     * Payout selection screen. Back pops one entry, then re-reports the selected payout method
     * tagged with the payout-method page type; a null selection reports nothing.
     */
    @Composable
    fun Payout(
        modifier: Modifier = Modifier,
        props: BulkSettingsProps,
        controller: NavHostController,
        onBackClick: () -> Unit,
        content: (@Composable () -> Unit)? = null,
    ) {
        SettingsSection(
            modifier = modifier,
            title = stringResource(id = R.string.bulk_payout_method),
            controller = controller,
            onBackClick = remember(controller, props) {
                {
                    controller.popBackStack()
                    props.selectedPayoutMethodType?.let { props.onUserSelectedPayout(it, TsmEnumSellPreferencePageType.PAYOUT_METHOD) }
                }
            },
        ) { content?.invoke() }
    }

    /**
     * Shared frame for the seats, splits and payout screens: a centered header followed by the
     * caller's content in one Column. The header's back button appears only when the controller
     * has a previous entry.
     */
    @Composable
    fun SettingsSection(
        modifier: Modifier,
        title: String,
        controller: NavHostController,
        onBackClick: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PreferenceHeader(
                title = title,
                controller = controller,
                onBackClick = onBackClick,
            )

            content()
        }
    }

    /**
     * Sheet title with a grabber on top. The explanation line is added only when eventCount is
     * above 1, so a single-event sale shows just the title.
     */
    @Composable
    internal fun Header(
        modifier: Modifier = Modifier,
        props: BulkSettingsProps,
        onBackClick: () -> Unit,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BottomSheetGrabber(modifier = Modifier.padding(vertical = 4.dp))
            // The 48dp minimum height matches the back-button slots in PreferenceHeader, so this
            // title row is as tall as the other screens' headers.
            Row(
                modifier = Modifier.heightIn(min = 48.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DesignSystemText(
                    text = stringResource(R.string.bulk_settings),
                    style = DesignSystemTypography.Style.Text1Strong,
                    color = DesignSystemTypography.Color.Primary,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                )
            }
            if (props.eventCount > 1) {
                DesignSystemText(
                    modifier = Modifier.paddingLayoutMargins(),
                    text = stringResource(R.string.bulk_settings_explanation),
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Secondary,
                )
            }
        }
    }

    /**
     * Emits a grabber, a title row and a divider straight into the caller's layout with no
     * container of its own, so it must sit inside a Column, as in SettingsSection and Quantity.
     * The back button shows only when controller is non-null and has a previous back stack entry,
     * so the start screen of a graph has none.
     */
    @Composable
    fun PreferenceHeader(title: String, controller: NavHostController?, onBackClick: () -> Unit) {
        BottomSheetGrabber(modifier = Modifier.padding(vertical = 4.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both sides reserve a 48dp box, so the title stays centered whether or not the back
            // button is drawn.
            Box(modifier = Modifier.size(48.dp)) {
                if (controller?.previousBackStackEntry != null) {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            painter = painterResource(id = R.drawable.sg_ic_left_nav),
                            contentDescription = null,
                            tint = DesignSystemTheme.colors.borderPrimary,
                        )
                    }
                }
            }
            DesignSystemText(
                text = title,
                style = DesignSystemTypography.Style.Text1Strong,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
            )
            // Empty counterpart of the back-button box.
            Box(modifier = Modifier.size(48.dp))
        }
        DesignSystemDivider()
    }

    /**
     * Draws one currency group: a header, an optional selection line and one bordered button per
     * payout method, all using the same painter. Like PreferenceHeader it emits into the caller's
     * layout. A button is marked selected when it equals selectedType under
     * PrelistPayoutMethodType's equality, so a null selectedType marks none; an empty list leaves
     * only the texts.
     */
    @Composable
    fun PayoutByCurrencyType(
        headerText: String,
        selectionText: String?,
        payoutPainter: Painter?,
        payoutTypes: List<PrelistPayoutMethodType>,
        controller: NavHostController,
        onSelection: (PrelistPayoutMethodType, NavHostController) -> Unit,
        onEditClick: () -> Unit,
        onCurrencyClick: () -> Unit,
        selectedType: PrelistPayoutMethodType?,
    ) {
        DesignSystemText(
            text = headerText,
            style = DesignSystemTypography.Style.Text3Strong,
            color = DesignSystemTypography.Color.Primary,
        )
        selectionText?.let {
            DesignSystemText(
                text = it,
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Secondary,
            )
        }
        payoutTypes.forEach { payoutType ->
            val onClick = remember(onSelection, payoutType, onCurrencyClick, controller, onEditClick) {
                {
                    // A tap runs the three callbacks in this order: the selection with the
                    // controller, then onCurrencyClick, then onEditClick.
                    onSelection(payoutType, controller)
                    onCurrencyClick()
                    onEditClick()
                }
            }
            PreferenceButton(
                onClick = onClick,
                title = payoutType.displayName,
                painter = payoutPainter,
                selected = selectedType == payoutType,
            )
        }
    }

    /**
     * A summary row with a bold title at the start and the description at the end. A null onClick
     * gives a plain Box with no click handling, ripple or chevron; hideIcon removes only the
     * chevron and keeps the row tappable.
     */
    @Composable
    fun PreferenceRow(
        onClick: (() -> Unit)?,
        title: String,
        description: String,
        contentColor: DesignSystemTypography.Color = DesignSystemTypography.Color.Primary,
        hideIcon: Boolean = false,
    ) {
        Box(
            modifier = if (onClick != null) {
                // Announced to accessibility services as a button, with the ambient indication for
                // press feedback.
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = LocalIndication.current,
                    role = Role.Button,
                    onClick = onClick,
                )
            } else {
                Modifier
            },
        ) {
            Row(
                modifier = Modifier
                    .paddingLayoutMargins()
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DesignSystemText(
                    text = title,
                    style = DesignSystemTypography.Style.Text2Strong,
                    color = DesignSystemTypography.Color.Primary,
                )

                // This inner row takes all the width left after the title and pushes its children
                // to the end with 8dp between them.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp, Alignment.End),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight with fill false lets a long description shrink and wrap within the
                    // space left instead of pushing the chevron out of the row.
                    DesignSystemText(
                        modifier = Modifier.weight(1f, fill = false),
                        text = description,
                        style = DesignSystemTypography.Style.Text3,
                        color = contentColor,
                        textAlign = TextAlign.End,
                    )

                    if (onClick != null && !hideIcon) {
                        Icon(
                            painter = painterResource(id = R.drawable.sg_ic_chevron_right),
                            contentDescription = null,
                            tint = DesignSystemTheme.colors.borderPrimary,
                        )
                    }
                }
            }
        }
    }

    /**
     * Bordered option button: an optional leading image, a title of up to two lines with an
     * optional one-line description beside it, and an optional footnote below. selected only
     * switches the border color; a null onClick leaves the button without click handling.
     */
    @Composable
    fun PreferenceButton(
        modifier: Modifier = Modifier,
        onClick: (() -> Unit)?,
        title: String,
        description: String? = null,
        footnote: String? = null,
        painter: Painter? = null,
        selected: Boolean = false,
    ) {
        val borderColor = if (selected) {
            DesignSystemTheme.colors.borderPrimarySelected
        } else {
            DesignSystemTheme.colors.borderPrimary
        }
        // Clipping comes before the border and click modifiers, so the border and the press ripple
        // both follow the medium button shape.
        Box(
            modifier = modifier
                .clip(DesignSystemTheme.shapes.buttonMedium)
                .border(
                    width = 1.dp,
                    color = borderColor,
                    shape = DesignSystemTheme.shapes.buttonMedium,
                )
                .ifNotNull(onClick) {
                    clickable(
                        onClick = it,
                    )
                },
        ) {
            Row(
                modifier = Modifier
                    .paddingLayoutMargins()
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                painter?.let {
                    // The top padding is given in sp and converted with the current density, so
                    // the image's offset grows with the font scale like the text beside it.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.padding(
                            start = 2.dp,
                            top = with(LocalDensity.current) { 5.sp.toDp() },
                            end = 2.dp,
                        ),
                    )
                }
                Column {
                    Row(
                        horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Weight with fill false lets the title give up width to the description
                        // while never stretching past its own text.
                        DesignSystemText(
                            text = title,
                            style = DesignSystemTypography.Style.Text2Strong,
                            color = DesignSystemTypography.Color.Primary,
                            modifier = Modifier.weight(1f, fill = false),
                            maxLines = 2,
                        )
                        description?.let {
                            DesignSystemText(
                                text = it,
                                style = DesignSystemTypography.Style.Text2,
                                color = DesignSystemTypography.Color.Secondary,
                                maxLines = 1,
                            )
                        }
                    }
                    footnote?.let {
                        DesignSystemText(
                            text = it,
                            style = DesignSystemTypography.Style.Text3,
                            color = DesignSystemTypography.Color.Primary,
                        )
                    }
                }
            }
        }
    }

    /**
     * Hosts the settings graph, starting at EntryPoint, with one destination per screen. Every
     * destination gets the same full-height modifier and props. The splits, seats and payout
     * screens all receive the same content slot, so one caller-supplied content is shown in
     * whichever of them is open.
     */
    @Composable
    fun SettingsContent(
        modifier: Modifier = Modifier,
        props: BulkSettingsProps,
        controller: NavHostController,
        content: (@Composable () -> Unit)?,
    ) {
        val screenModifier = Modifier.fillMaxHeight(1f)
        // The builder lambda is remembered against props, controller and content, so a change to
        // any of them hands NavHost a new builder that captures the new values.
        NavHost(
            navController = controller,
            startDestination = "EntryPoint",
            modifier = Modifier.testTag("settings_modal"),
            builder = remember<NavGraphBuilder.() -> Unit>(props, controller, content) {
                {
                    composable("EntryPoint") {
                        // Every screen's onBackClick pops back to the existing EntryPoint entry
                        // rather than pushing a new one on top of the stack.
                        EntryPoint(
                            modifier = screenModifier,
                            props = props,
                            controller = controller,
                            onBackClick = { controller.popBackStack("EntryPoint", false) },
                        )
                    }
                    // Both the end-of-flow row taps and a back press with no previous entry return
                    // to EntryPoint through this onBackClick.
                    composable(BulkTicketSaleSettingsDestination.QuantitySelect.route) {
                        Quantity(
                            modifier = screenModifier,
                            props = props,
                            controller = controller,
                            onBackClick = { controller.popBackStack("EntryPoint", false) },
                        )
                    }
                    composable(BulkTicketSaleSettingsDestination.SplitSelect.route) {
                        Splits(
                            modifier = screenModifier,
                            props = props,
                            controller = controller,
                            onBackClick = { controller.popBackStack("EntryPoint", false) },
                        ) { content?.invoke() }
                    }
                    // Seats runs this pop first and then re-reports the selected quantity.
                    composable(BulkTicketSaleSettingsDestination.SeatSelect.route) {
                        Seats(
                            modifier = screenModifier,
                            props = props,
                            controller = controller,
                            onBackClick = { controller.popBackStack("EntryPoint", false) },
                        ) { content?.invoke() }
                    }
                    composable(BulkTicketSaleSettingsDestination.PayoutSelect.route) {
                        Payout(
                            modifier = screenModifier,
                            props = props,
                            controller = controller,
                            onBackClick = { controller.popBackStack("EntryPoint", false) },
                        ) { content?.invoke() }
                    }
                }
            },
        )
    }
}
