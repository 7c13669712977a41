/*
 * Draws the bulk ticket listing preferences screens: a summary entry screen and the quantity,
 * payout, seats and splits pickers. PreferencesModal and PreferencesContent show nothing until the
 * props are Loaded, then hand off to PreferencesNavigation. PreferencesNavigation hosts a NavHost
 * that starts at "EntryPoint". Each summary row pushes a picker onto the shared NavHostController,
 * and each picker's back button pops it. The isModal flag decides the chrome on every screen: when
 * true, the header close buttons are hidden and the entry screen shows a bottom button; when
 * false, the close buttons call closeAction. Preview props and previews at the end show each
 * screen with sample data.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkPreferencesProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkSeatSelectionProps
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.domain.common.model.sales.BulkSeatSelectionTicketPositionIds
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.domain.common.model.sales.SplitOption
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import kotlinx.collections.immutable.persistentListOf

/**
 * Stateless group of composables. All state arrives through BulkPreferencesProps and the caller's
 * NavHostController, so a recomposition with new props redraws every screen from those values.
 */
internal object BulkTicketSaleListingPreferencesComposables {

    /**
     * Full-screen modal form of the preferences. It always passes isModal = true, so closing is
     * left to the modal's own bottom button rather than a header close icon.
     */
    @Composable
    fun PreferencesModal(
        props: BulkPreferencesProps,
        preferencesNavController: NavHostController,
    ) {
        // statusBarsPadding comes before fillMaxSize, so the background and content start below
        // the status bar while still taking the rest of the screen.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize()
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .testTag("preferences_modal"),
        ) {
            // weight(1f) gives the content all remaining height of the column. That height is what
            // later lets the entry screen's Spacer push its button to the bottom.
            PreferencesContent(
                modifier = Modifier.weight(1f),
                props = props,
                preferencesNavController = preferencesNavController,
                isModal = true,
                closeAction = BulkTicketSaleListingPreferencesComposablesPreferencesModal11
            )
        }
    }

    /**
     * Gate between loading and loaded props. Only a Loaded value carries the quantities, options
     * and callbacks the screens read, so nothing is drawn before that.
     */
    @Composable
    fun PreferencesContent(
        modifier: Modifier = Modifier,
        props: BulkPreferencesProps,
        preferencesNavController: NavHostController,
        isModal: Boolean,
        closeAction: () -> Unit,
    ) {
        // Only the Loaded branch builds the navigation graph. A switch back to Loading removes the
        // NavHost from composition.
        when (props) {
            is BulkPreferencesProps.Loaded -> {
                PreferencesNavigation(
                    modifier = modifier,
                    props = props,
                    preferencesNavController = preferencesNavController,
                    isModal = isModal,
                    closeAction = closeAction,
                )
            }
            // While loading, no placeholder is drawn; the area stays empty and keeps the caller's
            // modifier and background.
            BulkPreferencesProps.Loading -> {
                // no-op
            }
        }
    }

    /**
     * Hosts the preference screens in one NavHost driven by the caller's controller. The caller
     * owns the back stack, and each screen moves within it with navigate or popBackStack.
     */
    @Composable
    fun PreferencesNavigation(
        modifier: Modifier = Modifier,
        props: BulkPreferencesProps.Loaded,
        preferencesNavController: NavHostController,
        isModal: Boolean,
        closeAction: () -> Unit,
    ) {
        // Height modifier handed to the graph builder for the destinations, separate from the
        // modifier that sizes the NavHost itself.
        val destinationModifier = Modifier.fillMaxHeight()
        // startDestination must match a route that the graph builder below registers, or the
        // NavHost has no screen to start on.
        NavHost(
            navController = preferencesNavController,
            startDestination = "EntryPoint",
            modifier = modifier,
        ) {
            // Builds the destinations by applying the returned builder to the NavHost's graph
            // builder (this), with the same props, controller, modal flag and close callback for
            // every screen.
            BulkTicketSaleListingPreferencesComposablesPreferencesNavigation1(
                destinationModifier,
                props,
                preferencesNavController,
                isModal,
                closeAction,
            )(this)
        }
    }

    /**
     * Top bar for a picker screen: back button, centered title and an optional action slot, with a
     * divider underneath.
     */
    @Composable
    fun PreferenceHeader(
        title: String,
        showAction: Boolean,
        onAction: () -> Unit,
        onBack: () -> Unit,
    ) {
        // A Material IconButton is 48dp wide, matching the fixed 48dp box on the right. With the
        // title weighted between them, the title stays centered.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack) { BackIcon() }

            DesignSystemText(
                modifier = Modifier.weight(1f),
                text = title,
                style = DesignSystemTypography.Style.Text1Strong,
                textAlign = TextAlign.Center
            )

            // The 48dp box stays even when showAction is false, so hiding the action does not
            // shift the title off center.
            Box(
                modifier = Modifier.size(48.dp)
            ) {
                if (showAction) {
                    IconButton(
                        modifier = Modifier,
                        onClick = onAction
                    ) { ActionIcon() }
                }
            }
        }

        DesignSystemDivider()
    }

    /**
     * Summary screen that lists the chosen quantity, split and payout method as rows. Each row
     * opens its picker on navController.
     */
    @Composable
    fun EntryPoint(
        modifier: Modifier = Modifier,
        props: BulkPreferencesProps.Loaded,
        navController: NavHostController,
        isModal: Boolean,
        closeAction: () -> Unit,
    ) {
        Column(
            modifier = modifier,
        ) {
            // The close icon appears only outside modal mode. Inside a modal, the bottom button
            // below is shown instead.
            Header(
                modifier = Modifier,
                loaded = props,
                showClose = !isModal,
                onClose = closeAction,
            )

            DesignSystemDivider(
                modifier = Modifier.paddingHorizontalMargins(),
            )

            // Picks the plural for the quantity value. For example, with eventCount 3 and
            // selectedQuantity 3, the first resource is used. With selectedQuantity 2, or with a
            // single event, the per-event resource is used.
            val title = if (props.selectedQuantity == props.eventCount && props.eventCount > 1) {
                pluralStringResource(id = R.plurals.bulk_ticket_sale_preference_quantity, count = props.selectedQuantity, props.selectedQuantity)
            } else {
                pluralStringResource(id = R.plurals.bulk_ticket_sale_preference_quantity_per_event, count = props.selectedQuantity, props.selectedQuantity)
            }
            // The NavigateTo… calls return the click handlers, so the rows only trigger navigation
            // when tapped.
            PreferenceRow(
                onClick = NavigateToQuantitySelect(navController),
                title = stringResource(id = R.string.title_quantity),
                value = title,
            )

            // The splits row, and the divider above it, appear only when a split option is
            // selected and the available options pass isNotNullOrEmpty. Otherwise the quantity row
            // sits directly above the payout divider.
            props.selectedSplitOption?.let { splitOption ->
                if (props.availableSplitOptions.isNotNullOrEmpty()) {
                    DesignSystemDivider(Modifier.paddingHorizontalMargins())
                    PreferenceRow(
                        onClick = NavigateToSplitsSelection(navController),
                        title = stringResource(id = R.string.title_splits),
                        value = splitOption.label.orEmpty(),
                    )
                }
            }

            DesignSystemDivider(
                modifier = Modifier.paddingHorizontalMargins(),
            )

            // With no payout method chosen, the row falls back to a prompt string. The value is
            // colored Critical until a method is selected, marking it as needed.
            val payoutTitle = props.selectedPayoutMethodType?.displayName ?: stringResource(id = R.string.choose_preference)
            PreferenceRow(
                onClick = NavigateToPayoutSelection(navController),
                title = stringResource(id = R.string.title_payout),
                value = payoutTitle,
                valueColor = when {
                    props.selectedPayoutMethodType != null -> DesignSystemTypography.Color.Primary
                    else -> DesignSystemTypography.Color.Critical
                }
            )

            // Takes the remaining column height, so in modal mode the bottom button sits at the
            // bottom of the screen. This works only when the column has bounded height.
            Spacer(modifier = Modifier.weight(1f))

            if (isModal) {
                // The bottom button is enabled only once a payout method is selected, the same
                // condition that clears the critical color above.
                val controlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(isEnabled = props.selectedPayoutMethodType != null)
                DesignSystemDivider()
                DesignSystemTextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .paddingLayoutMargins(),
                    configuration = controlConfiguration,
                    onClick = ConfirmInitialPreferences(props),
                    text = stringResource(id = R.string.reset),
                )
            }
        }
    }

    /**
     * Top bar of the entry screen: a centered "preferences" title and an optional close button,
     * plus a description when there are several events.
     */
    @Composable
    fun Header(
        modifier: Modifier = Modifier,
        loaded: BulkPreferencesProps.Loaded,
        showClose: Boolean,
        onClose: () -> Unit,
    ) {
        // Left and right 48dp slots balance each other, so the title stays centered whether or not
        // the close button is shown.
        Column(modifier) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Empty box for spacing
                Box(modifier = Modifier.size(48.dp))

                DesignSystemText(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.preferences),
                    style = DesignSystemTypography.Style.Text1Strong,
                    color = DesignSystemTypography.Color.Primary,
                    textAlign = TextAlign.Center
                )

                Box(
                    modifier = Modifier.size(48.dp)
                ) {
                    if (showClose) {
                        IconButton(onClick = onClose) { CloseIcon() }
                    }
                }
            }

            // The explanatory text and its divider appear only for listings with more than one
            // event. A single event gets just the title row.
            if (loaded.eventCount > 1) {
                DesignSystemDivider()
                DesignSystemText(
                    modifier = Modifier.paddingLayoutMargins(),
                    text = stringResource(id = R.string.bulk_ticket_sale_preferences_description),
                    style = DesignSystemTypography.Style.Text1,
                    color = DesignSystemTypography.Color.Secondary,
                )
            }
        }
    }

    /**
     * Full-width tappable row with a title on the left and a value, plus an optional chevron, on
     * the right. It is used both on the summary screen and for each quantity option.
     */
    @Composable
    fun PreferenceRow(
        onClick: () -> Unit,
        title: String,
        value: String,
        valueColor: DesignSystemTypography.Color = DesignSystemTypography.Color.Primary,
        showChevron: Boolean = true,
    ) {
        // Role.Button lets accessibility services announce the row as a button. LocalIndication
        // supplies the theme's press feedback for the remembered interaction source.
        Box(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = LocalIndication.current,
                role = Role.Button,
                onClick = onClick,
            )
        ) {
            Row(
                modifier = Modifier
                    .paddingLayoutMargins()
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                DesignSystemText(
                    text = title,
                    style = DesignSystemTypography.Style.Text1Strong,
                    color = DesignSystemTypography.Color.Primary
                )

                Row(
                    horizontalArrangement = Arrangement.Absolute.spacedBy(GalroTroTheme.dimensions.contentHorizontalSpacing),
                    verticalAlignment = Alignment.Top,
                ) {
                    DesignSystemText(
                        text = value,
                        style = DesignSystemTypography.Style.Text2,
                        color = valueColor
                    )

                    // The chevron has a null contentDescription, so screen readers skip it and
                    // read only the title and value text.
                    if (showChevron) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_chevron_right_24),
                            contentDescription = null,
                            tint = DesignSystemTheme.colors.borderPrimary
                        )
                    }
                }
            }
        }
    }

    /**
     * Outlined, tappable card with a title, an optional subtitle beside it and an optional value
     * line below. It is not called in this file.
     */
    @Composable
    internal fun PreferenceButton(
        onClick: () -> Unit,
        title: String,
        subtitle: String? = null,
        value: String? = null,
    ) {
        // clip comes before clickable, so the press indication is cut to the rounded button shape.
        // The border is drawn with the same shape so the outline matches.
        Box(
            modifier = Modifier
                .clip(DesignSystemTheme.shapes.buttonMedium)
                .border(1.dp, DesignSystemTheme.colors.borderPrimary, DesignSystemTheme.shapes.buttonMedium)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = LocalIndication.current,
                    role = Role.Button,
                    onClick = onClick,
                )
        ) {
            Column(
                modifier = Modifier
                    .paddingLayoutMargins()
                    .fillMaxWidth()
            ) {
                Row(
                    horizontalArrangement = Arrangement.Absolute.spacedBy(GalroTroTheme.dimensions.contentHorizontalSpacing),
                ) {
                    DesignSystemText(
                        text = title,
                        style = DesignSystemTypography.Style.Text1Strong,
                        color = DesignSystemTypography.Color.Primary
                    )

                    // A null subtitle or value is left out entirely rather than drawn as empty
                    // text.
                    if (subtitle != null) {
                        DesignSystemText(
                            text = subtitle,
                            style = DesignSystemTypography.Style.Text2,
                            color = DesignSystemTypography.Color.Secondary
                        )
                    }
                }

                if (value != null) {
                    DesignSystemText(
                        text = value,
                        style = DesignSystemTypography.Style.Text2,
                        color = DesignSystemTypography.Color.Primary
                    )
                }
            }
        }
    }

    /**
     * Quantity picker with one row per allowed quantity. The header's back button pops back to the
     * summary.
     */
    @Composable
    fun Quantity(
        modifier: Modifier = Modifier,
        props: BulkPreferencesProps.Loaded,
        navController: NavHostController,
        isModal: Boolean,
        closeAction: () -> Unit,
    ) {
        Column(modifier = modifier) {
            PreferenceHeader(
                title = stringResource(id = R.string.title_quantity),
                showAction = !isModal,
                onAction = closeAction,
                onBack = { navController.popBackStack() }
            )

            // Scrolls vertically, since a wide minQuantity to maxQuantity range can be taller than
            // the screen.
            Column(
                modifier = Modifier.verticalScroll(
                    state = rememberScrollState(),
                )
            ) {
                // The range includes both ends. If minQuantity is greater than maxQuantity the
                // range is empty and no rows are drawn.
                val quantityRange = props.minQuantity..props.maxQuantity

                // Each row's handler is built with its own quantity, so a tap selects that exact
                // value through QuantitySelectAction.
                quantityRange.forEach { quantity ->
                    PreferenceRow(
                        onClick = QuantitySelectAction(props, quantity, navController),
                        title = pluralStringResource(
                            id = R.plurals.bulk_ticket_sale_preference_quantity_per_event,
                            count = quantity,
                            quantity
                        ),
                        value = "",
                        showChevron = quantity < props.maxQuantity,
                    )

                    // Dividers go only between rows. For example, quantities 1..4 give four rows
                    // and three dividers, none after 4.
                    if (quantity != quantityRange.last) {
                        DesignSystemDivider(
                            modifier = Modifier.paddingHorizontalMargins(),
                        )
                    }
                }
            }
        }
    }

    /**
     * Payout picker. Its body comes from PayoutContent, whose result is invoked inside the
     * section's content slot.
     */
    @Composable
    fun Payout(
        modifier: Modifier = Modifier,
        props: BulkPreferencesProps.Loaded,
        navController: NavHostController,
        isModal: Boolean,
        closeAction: () -> Unit,
    ) {
        PreferenceSection(
            modifier = modifier,
            title = stringResource(id = R.string.title_payout),
            onBack = { navController.popBackStack() },
            hideAction = isModal,
            onClose = closeAction
        ) {
            PayoutContent(
                props = props,
                navController = navController,
            )()
        }
    }

    /**
     * Seat picker. Its title is the per-event plural of the currently selected quantity rather
     * than a fixed label.
     */
    @Composable
    fun Seats(
        modifier: Modifier = Modifier,
        props: BulkPreferencesProps.Loaded,
        navController: NavHostController,
        isModal: Boolean,
        closeAction: () -> Unit,
    ) {
        PreferenceSection(
            modifier = modifier,
            title = pluralStringResource(
                id = R.plurals.bulk_ticket_sale_preference_quantity_per_event,
                count = props.selectedQuantity,
                props.selectedQuantity
            ),
            onBack = { navController.popBackStack() },
            hideAction = isModal,
            onClose = closeAction
        ) {
            SeatsColumn(props = props, navController = navController)()
        }
    }

    /**
     * Splits picker wrapped in the same section chrome as the payout and seats pickers.
     */
    @Composable
    fun Splits(
        modifier: Modifier = Modifier,
        props: BulkPreferencesProps.Loaded,
        navController: NavHostController,
        isModal: Boolean,
        closeAction: () -> Unit,
    ) {
        PreferenceSection(
            modifier = modifier,
            title = stringResource(id = R.string.title_splits),
            onBack = { navController.popBackStack() },
            hideAction = isModal,
            onClose = closeAction
        ) {
            SplitsColumn(props = props, navController = navController)()
        }
    }

    /**
     * Shared layout for the pickers: a PreferenceHeader followed by the given content. hideAction
     * is inverted into showAction, so in modal mode the close action is hidden.
     */
    @Composable
    fun PreferenceSection(
        modifier: Modifier = Modifier,
        title: String,
        onBack: () -> Unit,
        hideAction: Boolean,
        onClose: () -> Unit,
        content: @Composable (() -> Unit),
    ) {
        Column(
            modifier = modifier
        ) {
            PreferenceHeader(
                title = title,
                showAction = !hideAction,
                onAction = onClose,
                onBack = onBack
            )

            content.invoke()
        }
    }

    /**
     * Back arrow reused from the listing summary, so both screens show the same back icon.
     */
    @Composable
    private fun BackIcon() = BulkTicketSaleListingSummaryBackIcon()

    // The header's action closes the preferences, so it shows the close icon.
    @Composable
    private fun ActionIcon() = CloseIcon()

    /**
     * Unlike the chevron, the close icon has a localized contentDescription, so screen readers
     * announce it.
     */
    @Composable
    private fun CloseIcon() {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(id = R.string.close),
            tint = DesignSystemTheme.colors.iconPrimary,
        )
    }
}

// Selected values share their instances with the option lists.
internal val preferencesPreviewProps = run {
    // Sample data for the previews. The Loaded arguments are positional, so they must follow the
    // order of the Loaded constructor parameters.
    val seatSelection = BulkSeatSelectionTicketPositionIds("Seats 1 & 2", listOf(0, 1))
    val recommendedSplit = SplitOption(
        "Recommended",
        null,
        "Don't leave me with 1 ticket",
        "Smart Splits",
        "Don't leave me with 1 ticket",
    )
    val payoutMethod = PrelistPayoutMethodType(
        "US",
        Currency(CurrencyCode.USD),
        "American (USD)",
        "1",
        PayoutMethodFundingType.BANK_ACCOUNT_US,
    )
    BulkPreferencesProps.Loaded(
        2,
        4,
        1,
        4,
        recommendedSplit,
        persistentListOf(recommendedSplit),
        payoutMethod,
        persistentListOf(payoutMethod),
        {},
        emptyMap(),
        BulkSeatSelectionProps(
            seatSelection,
            persistentListOf(seatSelection),
        ),
        {},
        {},
        {},
        false,
        {},
    )
}

/**
 * Renders the full navigation with a fresh controller, so the preview shows the start destination,
 * the entry screen, in modal mode.
 */
@Preview
@Composable
internal fun PreviewPreferencesBottomSheetNavigation() {
    SgPreview {
        BulkTicketSaleListingPreferencesComposables.PreferencesNavigation(
            props = preferencesPreviewProps,
            preferencesNavController = rememberNavController(),
            isModal = true,
            closeAction = {},
        )
    }
}

@Preview
@Composable
private fun PreviewQuantityBottomSheet() {
    SgPreview {
        // preferencesPreviewProps offers quantities 1 to 4 with 4 selected, so the preset value
        // is one of the offered options.
        BulkTicketSaleListingPreferencesComposables.Quantity(
            props = preferencesPreviewProps,
            navController = rememberNavController(),
            isModal = true,
            closeAction = {},
        )
    }
}

/**
 * Replaces the seat props with three seat choices, keeping "Seats 1 & 2" as the selected one.
 */
@Preview
@Composable
internal fun PreviewSeatsBottomSheet() {
    SgPreview {
        BulkTicketSaleListingPreferencesComposables.Seats(
            props = preferencesPreviewProps.copy(
                seatSelectionProps = BulkSeatSelectionProps(
                    selectedSeatSelection = BulkSeatSelectionTicketPositionIds("Seats 1 & 2", listOf(0, 1)),
                    availableSeatSelections = persistentListOf(
                        BulkSeatSelectionTicketPositionIds("Seats 1 & 2", listOf(0, 1)),
                        BulkSeatSelectionTicketPositionIds("Seat 1", listOf(0)),
                        BulkSeatSelectionTicketPositionIds("Seat 2", listOf(1)),
                    ),
                ),
            ),
            navController = rememberNavController(),
            isModal = true,
            closeAction = {},
        )
    }
}

/**
 * Replaces the split props with two options, so the picker shows more than the single split in the
 * shared sample.
 */
@Preview
@Composable
private fun PreviewSplitsBottomSheet() {
    SgPreview {
        BulkTicketSaleListingPreferencesComposables.Splits(
            props = preferencesPreviewProps.copy(
                selectedSplitOption = SplitOption(
                    annotationText = "Recommended",
                    description = "Don't leave me with 1 ticket",
                    label = "Smart Splits",
                    shortDescription = "Don't leave me with 1 ticket",
                    type = null,
                ),
                availableSplitOptions = persistentListOf(
                    SplitOption(
                        annotationText = "Recommended",
                        description = "Don't leave me with 1 ticket",
                        label = "Smart Splits",
                        shortDescription = "Don't leave me with 1 ticket",
                        type = null,
                    ),
                    SplitOption(
                        annotationText = "1+1",
                        description = "2 x 2 ticket splits",
                        label = "1+1",
                        shortDescription = "2 x 2 ticket splits",
                        type = "2",
                    ),
                ),
            ),
            navController = rememberNavController(),
            isModal = true,
            closeAction = {},
        )
    }
}
