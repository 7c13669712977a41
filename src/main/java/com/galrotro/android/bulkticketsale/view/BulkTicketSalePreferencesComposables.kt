/*
 * Builds the bulk ticket sale preferences modal in Compose: a NavHost whose start screen
 * summarises quantity, split and payout choices, with sub-screens for quantity, seats, splits and
 * payout. PreferencesContent keeps the most recent Loaded props in remembered state, so the
 * sub-screens can still draw while the incoming props are in a non-loaded state. The entry screen
 * gets the raw props and shimmers while they are Loading. Screens move forward with
 * navController.navigate and go back with popBackStack. Quantity and Seats call closeAction when
 * there is nothing left to pop. Choices are reported through callbacks carried on the props or
 * passed in as lambdas, and shared header, row, button and section composables keep every screen's
 * layout consistent.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSalePreferencesDestination
import com.galrotro.android.bulkticketsale.presentation.props.BulkPreferencesProps
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.android.compose.extensions.placeConditionally
import com.galrotro.domain.view.extensions.pxToDp

/**
 * Holds the composables with no state of their own. The only remembered state lives in
 * PreferencesContent (the last loaded props) and Header (a shared button width).
 */
object BulkTicketSalePreferencesComposables {
    /**
     * Hosts the modal's navigation graph. Each sub-destination draws from the cached Loaded props,
     * so it renders nothing until the first Loaded value arrives. After that it keeps showing the
     * last loaded data even when later props are in another state.
     */
    @Composable
    fun PreferencesContent(
        modifier: Modifier = Modifier,
        props: BulkPreferencesProps,
        preferencesNavController: NavHostController,
        isLoading: Boolean,
        closeAction: () -> Unit,
        onUserNavigatedBack: () -> Unit,
    ) {
        val fullHeightModifier = Modifier.fillMaxHeight()
        // The remembered MutableState survives recomposition. Writing a new Loaded value
        // recomposes every destination lambda that reads it. It starts as null, which is why each
        // sub-destination guards with let.
        val currentProps = remember { mutableStateOf<BulkPreferencesProps.Loaded?>(null) }
        when (props) {
            is BulkPreferencesProps.Loaded -> {
                // This is assigned during composition on every Loaded props. A newer Loaded value
                // therefore always replaces the old one, while non-Loaded props leave the cache
                // untouched.
                currentProps.value = props
            }
            else -> { // Do nothing, hold on to last loaded state
            }
        }

        // The start destination is the literal "EntryPoint", which must match the route on the
        // first composable below. The other routes come from BulkTicketSalePreferencesDestination,
        // and those strings must match what the navigate calls in this object use.
        NavHost(
            navController = preferencesNavController,
            startDestination = "EntryPoint",
            modifier = modifier.testTag("preferences_modal"),
        ) {
            // The entry screen alone receives the raw props, not the cache, so it can react to
            // Loading by shimmering its rows.
            composable("EntryPoint") {
                EntryPoint(
                    modifier = fullHeightModifier,
                    props = props,
                    navController = preferencesNavController,
                    isLoading = isLoading,
                    closeAction = closeAction,
                    onUserNavigatedBack = onUserNavigatedBack,
                )
            }
            composable(BulkTicketSalePreferencesDestination.Quantity.destination) {
                // If no Loaded props have been seen yet, this destination composes nothing.
                // Navigation to it is only offered from rows that need loaded props, but the guard
                // still prevents a null read.
                currentProps.value?.let { loadedProps ->
                    Quantity(
                        modifier = fullHeightModifier,
                        props = loadedProps,
                        navController = preferencesNavController,
                        closeAction = closeAction,
                    )
                }
            }
            composable(BulkTicketSalePreferencesDestination.Seats.destination) {
                currentProps.value?.let { loadedProps ->
                    Seats(
                        modifier = fullHeightModifier,
                        props = loadedProps,
                        navController = preferencesNavController,
                        closeAction = closeAction,
                    )
                }
            }
            composable(BulkTicketSalePreferencesDestination.Splits.destination) {
                currentProps.value?.let { loadedProps ->
                    Splits(
                        modifier = fullHeightModifier,
                        props = loadedProps,
                        navController = preferencesNavController,
                        closeAction = closeAction,
                    )
                }
            }
            composable(BulkTicketSalePreferencesDestination.Payout.destination) {
                currentProps.value?.let { loadedProps ->
                    Payout(
                        modifier = fullHeightModifier,
                        props = loadedProps,
                        navController = preferencesNavController,
                        closeAction = closeAction,
                    )
                }
            }
        }
    }

    /**
     * Draws a bordered, tappable card with an optional leading icon. The header and optional body
     * sit on one line, and an optional subBody sits underneath. The whole box is the click target
     * with the Button role.
     */
    @Composable
    fun PreferenceButton(
        onTap: () -> Unit,
        header: String,
        body: String? = null,
        subBody: String? = null,
        icon: Painter? = null,
    ) {
        // The modifier order matters. Clipping comes before the border and clickable, so the press
        // ripple is cut to the same rounded shape as the border instead of spilling into a
        // rectangle.
        Box(
            modifier = Modifier
                .clip(DesignSystemTheme.shapes.buttonMedium)
                .border(
                    width = 1.dp,
                    color = DesignSystemTheme.colors.borderPrimary,
                    shape = DesignSystemTheme.shapes.buttonMedium,
                )
                .clickable(
                    role = Role.Button,
                    onClick = onTap,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier.paddingLayoutMargins().fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentHorizontalSpacing),
                verticalAlignment = Alignment.Top,
            ) {
                // The icon is optional, and a null icon leaves no gap. Its top inset is 5.sp
                // converted through the current density, so the offset follows the user's font
                // scale along with the text beside it.
                icon?.let {
                    Image(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.padding(
                            start = 2.dp,
                            top = with(LocalDensity.current) {
                                5.sp.toDp()
                            },
                            end = 2.dp,
                        ),
                    )
                }
                // Header and body share a row, spaced by the theme's horizontal spacing. The body
                // is drawn in the secondary colour. The subBody goes below in the primary colour.
                Column {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentHorizontalSpacing),
                        verticalAlignment = Alignment.Top,
                    ) {
                        DesignSystemText(
                            text = header,
                            style = DesignSystemTypography.Style.Text1Strong,
                            color = DesignSystemTypography.Color.Primary,
                        )
                        body?.let {
                            DesignSystemText(
                                text = body,
                                style = DesignSystemTypography.Style.Text2,
                                color = DesignSystemTypography.Color.Secondary,
                            )
                        }
                    }
                    subBody?.let {
                        DesignSystemText(
                            text = subBody,
                            style = DesignSystemTypography.Style.Text2,
                            color = DesignSystemTypography.Color.Primary,
                        )
                    }
                }
            }
        }
    }

    /**
     * Draws a title bar in three slots: a 48dp left box for a possible back arrow, a weighted
     * centred title, and an empty 48dp right box. A divider follows the bar and is emitted into
     * the caller's layout. Tapping the arrow runs onTap, because the header does not pop the stack
     * itself.
     */
    @Composable
    fun PreferenceHeader(title: String, navController: NavHostController?, onTap: () -> Unit) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Box(
                modifier = Modifier.size(48.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // With no nav controller there is never a back arrow. The left box still keeps its
                // 48dp, so the title does not shift.
                navController?.let {
                    // The back button only shows when there is a non-graph entry below the current one
                    val previousEntry = it.backQueue
                        .reversed()
                        .drop(1)
                        .firstOrNull { navBackStackEntry ->
                            navBackStackEntry.destination !is NavGraph
                        }

                    // Worked case: the queue [graph, EntryPoint, Quantity] reversed and minus the
                    // current entry gives [EntryPoint, graph], which finds EntryPoint and shows
                    // the arrow. On EntryPoint itself only the graph remains, so no arrow appears.
                    previousEntry?.let {
                        IconButton(
                            onClick = onTap,
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_arrow_left_24),
                                contentDescription = null,
                            )
                        }
                    }
                }
            }

            DesignSystemText(
                text = title,
                style = DesignSystemTypography.Style.Text1Strong,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
            )

            // This empty box mirrors the 48dp left box. The weighted title therefore stays centred
            // whether or not the arrow shows.
            Box(modifier = Modifier.size(48.dp))
        }

        // The divider sits outside the Row, so it lands below the bar in whatever Column the
        // caller provides.
        DesignSystemDivider()
    }

    /**
     * Draws a title on the left and a right-aligned detail with an optional chevron. A null onTap
     * makes the row inert and hides the chevron. isFixed keeps the row tappable but hides the
     * chevron, and isShimmering is applied to the title, the detail and the chevron.
     */
    @Composable
    fun PreferenceRow(
        onTap: (() -> Unit)?,
        title: String,
        detail: String,
        textColor: DesignSystemTypography.Color = DesignSystemTypography.Color.Primary,
        isShimmering: Boolean = false,
        isFixed: Boolean = false,
    ) {
        // Clickable only when a tap handler exists. An inert row gets a bare Modifier, so it shows
        // no ripple and reports no button role.
        Box(
            modifier = if (onTap != null) {
                Modifier
                    .clickable(
                        role = Role.Button,
                        onClick = onTap,
                    )
            } else {
                Modifier
            },
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier
                    .paddingLayoutMargins()
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The title is not weighted, so it is measured at its natural width first. The
                // detail row then takes whatever width remains.
                DesignSystemText(
                    text = title,
                    style = DesignSystemTypography.Style.Text1Strong,
                    color = DesignSystemTypography.Color.Primary,
                    modifier = Modifier.bulkShimmer(isShimmering),
                )
                // This inner row takes the leftover width after the title, with a start padding
                // that keeps the detail from touching it.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentHorizontalSpacing),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = GalroTroTheme.dimensions.contentHorizontalSpacing),
                ) {
                    // The weight with fill = false lets a long detail shrink and wrap within the
                    // leftover space. A short detail keeps its natural width and stays pushed to
                    // the end by TextAlign.End.
                    DesignSystemText(
                        text = detail,
                        style = DesignSystemTypography.Style.Text2,
                        color = textColor,
                        textAlign = TextAlign.End,
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .bulkShimmer(isShimmering),
                    )
                    // Worked case: a quantity row that closes the modal passes isFixed = true, so
                    // it stays tappable but shows no chevron. A row that opens another screen
                    // shows one.
                    if (onTap != null && !isFixed) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_right_12),
                            contentDescription = null,
                            modifier = Modifier.bulkShimmer(isShimmering),
                            tint = DesignSystemTheme.colors.borderPrimary,
                        )
                    }
                }
            }
        }
    }

    /**
     * Stacks a PreferenceHeader over arbitrary content in a top-aligned column. onTap is wired
     * only to the header's back arrow.
     */
    @Composable
    fun PreferenceSection(
        modifier: Modifier = Modifier,
        title: String,
        navController: NavHostController?,
        onTap: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PreferenceHeader(title, navController, onTap)

            content()
        }
    }

    /**
     * Emits a section title, an optional secondary subtitle, and one PreferenceButton per payout
     * method, all using the same icon. It adds no container, so the items fall into the caller's
     * layout. An empty list draws only the titles.
     */
    @Composable
    internal fun PayoutByCurrencyType(
        title: String,
        subtitle: String?,
        icon: Painter,
        payoutMethods: List<PrelistPayoutMethodType>,
        navController: NavHostController?,
        onPayoutMethodSelected: (PrelistPayoutMethodType) -> Unit,
        closeAction: () -> Unit,
        closeTappedAction: (() -> Unit)? = null,
    ) {
        DesignSystemText(
            text = title,
            style = DesignSystemTypography.Style.Text2Strong,
            color = DesignSystemTypography.Color.Primary,
        )
        subtitle?.let {
            DesignSystemText(
                text = subtitle,
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Secondary,
            )
        }
        // The tap order is: report the method, run the optional closeTappedAction, then try to pop
        // back to the previous screen.
        payoutMethods.forEach { payoutMethod ->
            PreferenceButton(
                onTap = {
                    onPayoutMethodSelected(payoutMethod)
                    closeTappedAction?.invoke()
                    if (navController?.popBackStack() != true) {
                        // popBackStack returns false when there is nothing to pop. A null
                        // controller makes the comparison fail too. Either way the modal is closed
                        // instead.
                        closeAction()
                    }
                },
                header = payoutMethod.displayName,
                icon = icon,
            )
        }
    }

    /**
     * Lays out the summary screen: the header, then a quantity row, an optional split row and a
     * payout row, separated by inset dividers. Each row's tap target and text depend on whether
     * the props are Loaded.
     */
    @Composable
    fun EntryPoint(
        modifier: Modifier = Modifier,
        props: BulkPreferencesProps,
        navController: NavHostController,
        isLoading: Boolean,
        closeAction: () -> Unit,
        onUserNavigatedBack: () -> Unit,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Header(
                props = props,
                isLoading = isLoading,
                closeAction = closeAction,
                onUserNavigatedBack = onUserNavigatedBack,
            )

            DesignSystemDivider(
                modifier = Modifier.paddingHorizontalMargins(),
            )

            // The safe cast yields null for any non-Loaded props. The quantities then fall back to
            // 0, so the rows still render with placeholder counts while shimmering.
            val bulkProps = props as? BulkPreferencesProps.Loaded
            val selectedQuantity = bulkProps?.selectedQuantity ?: 0
            val maxQuantity = bulkProps?.maxQuantity ?: 0
            // Shimmer follows the props state. The separate isLoading parameter is only handed to
            // Header for its buttons.
            val isLoadingProps = props is BulkPreferencesProps.Loading

            // The quantity row is tappable only when there is a choice to make. With maxQuantity
            // of 1, or 0 before loading, it has no handler and no chevron.
            PreferenceRow(
                onTap = if (maxQuantity > 1) {
                    {
                        navController.navigate(BulkTicketSalePreferencesDestination.Quantity.destination)
                    }
                } else {
                    null
                },
                title = stringResource(id = R.string.bulk_preferences_quantity_header_label),
                detail = if (selectedQuantity == maxQuantity && selectedQuantity > 1) {
                    // The "all" plural is used when every available ticket is selected and there
                    // is more than one. For example, 4 of 4 uses it, while 1 of 1, 2 of 4 or the
                    // unloaded 0 use the ordinary plural.
                    pluralStringResource(R.plurals.bulk_preferences_quantity_body_all_label, selectedQuantity, selectedQuantity)
                } else {
                    pluralStringResource(R.plurals.bulk_preferences_quantity_body_label, selectedQuantity, selectedQuantity)
                },
                isShimmering = isLoadingProps,
            )

            // Shown while loading, otherwise only when a split is selected and options exist
            if (isLoadingProps || (bulkProps?.selectedSplitOption != null && bulkProps.availableSplitOptions?.isNotNullOrEmpty() == true)) {
                DesignSystemDivider(
                    modifier = Modifier.paddingHorizontalMargins(),
                )

                // The split row's tappability depends on maxQuantity, not on the split options.
                // Its detail falls back to the header label when no split label is available, for
                // example while loading.
                PreferenceRow(
                    onTap = if (maxQuantity > 1) {
                        {
                            navController.navigate(BulkTicketSalePreferencesDestination.Splits.destination)
                        }
                    } else {
                        null
                    },
                    title = stringResource(id = R.string.bulk_preferences_split_header_label),
                    detail = bulkProps?.selectedSplitOption?.label ?: stringResource(id = R.string.bulk_preferences_split_header_label),
                    isShimmering = isLoadingProps,
                )
            }

            DesignSystemDivider(
                modifier = Modifier.paddingHorizontalMargins(),
            )

            // The payout row is tappable whenever props are Loaded. Without a selected method it
            // shows the payment_note string in the Critical colour. Once a method is chosen it
            // shows that method's display name in Primary.
            PreferenceRow(
                onTap = if (bulkProps != null) {
                    {
                        navController.navigate(BulkTicketSalePreferencesDestination.Payout.destination)
                    }
                } else {
                    null
                },
                title = stringResource(id = R.string.your_payout_method),
                detail = bulkProps?.selectedPayoutMethodType?.displayName ?: stringResource(id = R.string.payment_note),
                textColor = if (bulkProps?.selectedPayoutMethodType != null) {
                    DesignSystemTypography.Color.Primary
                } else {
                    DesignSystemTypography.Color.Critical
                },
                isShimmering = isLoadingProps,
            )
        }
    }

    /**
     * Draws the top bar with a close button (onUserNavigatedBack), a centred modal title and a
     * Done button (closeAction). Below it, a warning line appears when more than one event is
     * involved.
     */
    @Composable
    fun Header(
        modifier: Modifier = Modifier,
        props: BulkPreferencesProps,
        isLoading: Boolean,
        closeAction: () -> Unit,
        onUserNavigatedBack: () -> Unit,
    ) {
        // This holds one width in pixels shared by both side buttons. Whichever button reports a
        // size last sets it, and both are then pinned to that width. Equal side slots keep the
        // weighted title centred. It starts at 0, which means no width has been measured yet.
        var size by remember { mutableIntStateOf(0) }
        val context = LocalContext.current

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The close button calls onUserNavigatedBack rather than closeAction. Its
                // placement depends on isLoading through placeConditionally.
                DesignSystemTextButton(
                    text = stringResource(id = R.string.close_button_label),
                    onClick = onUserNavigatedBack,
                    buttonStyle = DesignSystemButtonStyle.Borderless,
                    size = DesignSystemButtonSize.Large,
                    modifier = Modifier
                        .placeConditionally(!isLoading)
                        .onSizeChanged { size = it.width }
                        .then(
                            if (size > 0) {
                                // The measured pixel width is converted to dp with pxToDp and the
                                // context, because Modifier.width takes dp. Before the first
                                // measurement this branch is skipped.
                                Modifier.width(size.pxToDp(context))
                            } else {
                                Modifier
                            },
                        ),
                )
                DesignSystemText(
                    text = stringResource(id = R.string.preferences_modal_header),
                    style = DesignSystemTypography.Style.Text1Strong,
                    color = DesignSystemTypography.Color.Primary,
                    modifier = Modifier
                        .weight(1f),
                    textAlign = TextAlign.Center,
                )
                // Done always calls closeAction. Its control configuration is remembered from
                // isLoading, and it shares the size state with the close button.
                DesignSystemTextButton(
                    text = stringResource(id = R.string.button_title_done),
                    onClick = closeAction,
                    buttonStyle = DesignSystemButtonStyle.Borderless,
                    configuration = DesignSystemControlConfiguration.rememberControlConfiguration(isLoading),
                    size = DesignSystemButtonSize.Large,
                    modifier = Modifier
                        .onSizeChanged { size = it.width }
                        .then(
                            if (size > 0) {
                                Modifier.width(size.pxToDp(context))
                            } else {
                                Modifier
                            },
                        ),
                )
            }

            // The warning appears only for more than one event. Its divider spans the full width,
            // unlike the inset dividers on the entry screen.
            if (props.eventCount > 1) {
                DesignSystemDivider()

                DesignSystemText(
                    text = stringResource(id = R.string.multiple_events_warning_msg),
                    style = DesignSystemTypography.Style.Text1,
                    color = DesignSystemTypography.Color.Secondary,
                    modifier = Modifier.paddingLayoutMargins(),
                )
            }
        }
    }

    /**
     * Wraps PayoutContent in a section titled with the payout label. The back arrow only pops and
     * ignores the result, so unlike Quantity and Seats it never falls back to closeAction.
     */
    @Composable
    fun Payout(
        modifier: Modifier = Modifier,
        props: BulkPreferencesProps.Loaded,
        navController: NavHostController?,
        closeAction: () -> Unit,
        closeTappedAction: (() -> Unit)? = null,
    ) {
        PreferenceSection(
            modifier = modifier,
            title = stringResource(id = R.string.your_payout_method),
            navController = navController,
            onTap = { navController?.popBackStack() },
        ) {
            PayoutContent(
                navController = navController,
                props = props,
                closeAction = closeAction,
                closeTappedAction = closeTappedAction,
            )
        }
    }

    /**
     * Lists every quantity from minQuantity to maxQuantity inclusive as a row under a fixed
     * header, and only the list scrolls. If minQuantity exceeds maxQuantity the range is empty and
     * only the header shows.
     */
    @Composable
    internal fun Quantity(
        modifier: Modifier = Modifier,
        props: BulkPreferencesProps.Loaded,
        navController: NavHostController,
        closeAction: () -> Unit,
        closeTappedAction: (() -> Unit)? = null,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The back arrow pops to the previous screen. When nothing can be popped, it closes
            // the modal instead.
            PreferenceHeader(
                title = stringResource(id = R.string.bulk_preferences_quantity_header_label),
                navController = navController,
                onTap = {
                    if (!navController.popBackStack()) {
                        closeAction()
                    }
                },
            )

            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val maxQuantity = props.maxQuantity
                // Worked case: with min 1, max 4 and seat selection enabled, rows 1 to 3 report
                // the quantity and then open Seats, while row 4 reports it and closes. With seat
                // selection off, every row closes.
                for (quantity in props.minQuantity..maxQuantity) {
                    // Picking fewer than the maximum leads on to seat selection when it's enabled
                    val canSelectSeats = quantity < maxQuantity && props.seatSelectionProps.seatSelectionEnabled
                    // The selection is reported before any navigation or closing. On close,
                    // closeTappedAction replaces closeAction when it is given, so exactly one of
                    // them runs.
                    PreferenceRow(
                        onTap = {
                            props.onUserSelectedQuantity(quantity)
                            if (canSelectSeats) {
                                navController.navigate(BulkTicketSalePreferencesDestination.Seats.destination)
                            } else {
                                (closeTappedAction ?: closeAction)()
                            }
                        },
                        title = pluralStringResource(R.plurals.bulk_preferences_quantity_body_label, quantity, quantity),
                        detail = "",
                        isFixed = !canSelectSeats,
                    )

                    // Dividers go only between rows, so none follows the last quantity.
                    if (quantity != maxQuantity) {
                        DesignSystemDivider(
                            modifier = Modifier.paddingHorizontalMargins(),
                        )
                    }
                }
            }
        }
    }

    /**
     * Titles the section with the currently selected quantity as a plural label, and delegates the
     * body to SeatsContent. Back pops, or closes the modal when there is nothing to pop.
     */
    @Composable
    fun Seats(
        modifier: Modifier = Modifier,
        props: BulkPreferencesProps.Loaded,
        navController: NavHostController,
        closeAction: () -> Unit,
        closeTappedAction: (() -> Unit)? = null,
    ) {
        PreferenceSection(
            modifier = modifier,
            title = pluralStringResource(
                id = R.plurals.bulk_preferences_quantity_body_label,
                count = props.selectedQuantity,
                props.selectedQuantity,
            ),
            navController = navController,
            onTap = {
                if (!navController.popBackStack()) {
                    closeAction()
                }
            },
        ) {
            SeatsContent(
                navController = navController,
                props = props,
                closeAction = closeAction,
                closeTappedAction = closeTappedAction,
            )
        }
    }

    /**
     * Wraps SplitsContent in a section titled with the split label. As in Payout, the back arrow
     * only pops, and a null controller makes it do nothing.
     */
    @Composable
    fun Splits(
        modifier: Modifier = Modifier,
        props: BulkPreferencesProps.Loaded,
        navController: NavHostController?,
        closeAction: () -> Unit,
        closeTappedAction: (() -> Unit)? = null,
    ) {
        PreferenceSection(
            modifier = modifier,
            title = stringResource(id = R.string.bulk_preferences_split_header_label),
            navController = navController,
            onTap = { navController?.popBackStack() },
        ) {
            SplitsContent(
                navController = navController,
                props = props,
                closeAction = closeAction,
                closeTappedAction = closeTappedAction,
            )
        }
    }
}
