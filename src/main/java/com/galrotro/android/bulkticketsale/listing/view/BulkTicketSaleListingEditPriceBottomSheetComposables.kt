/*
 * Renders a bottom sheet for setting prices on several events, with one horizontal pager page per
 * event and a shared button row under the pager. Nothing renders unless the props are loaded. Each
 * page shows the event info, a price field, and optional recommendation and seat-feature sections.
 * Price edits go back through the event's onUserEditedPrice callback, together with the page
 * index. Page changes are never run from click or keyboard handlers directly: they set a pending
 * page number, and a LaunchedEffect keyed on that number runs the suspending scroll and then
 * clears it. Hiding the sheet is launched on a composition-scoped coroutine for the same reason.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkEditPriceBottomSheetProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleEventProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.formatting.number.compose.rememberPriceVisualTransformation
import kotlinx.coroutines.launch

/**
 * The opt-ins cover ModalBottomSheetState from Material and HorizontalPager/PagerState from
 * Foundation, both marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
object BulkTicketSaleListingEditPriceBottomSheetComposables {
    @Composable
    fun PriceBottomSheet(
        modifier: Modifier = Modifier,
        props: BulkEditPriceBottomSheetProps,
        pagerState: PagerState,
        onNavigateToSummary: () -> Unit,
        modalBottomSheetState: ModalBottomSheetState,
    ) {
        // hide() is a suspend call but is triggered from a plain click lambda, so it needs a scope
        // tied to this composition; the scope is cancelled when the sheet leaves composition.
        val scope = rememberCoroutineScope()

        // Any state other than Loaded renders an empty slot, including the button row, so there is
        // no partial UI while data is missing.
        if (props is BulkEditPriceBottomSheetProps.Loaded) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The page index is used directly as an index into eventsProps, so pagerState's
                // page count must not exceed eventsProps.size.
                HorizontalPager(
                    state = pagerState
                ) { page ->
                    val selectedEventProps = props.eventsProps[page]
                    BottomSheetContentPage(
                        props = selectedEventProps,
                        onViewListings = {
                            scope.launch {
                                // The page's more-details button only closes the sheet; it does
                                // not navigate anywhere itself.
                                modalBottomSheetState.hide()
                            }
                        },
                        scaffoldState = pagerState,
                        index = page,
                        sheetState = modalBottomSheetState,
                        onViewSummary = {
                            onNavigateToSummary()
                        }
                    )
                }

                DesignSystemDivider()

                // The row reads the same pagerState as the pager, so its buttons follow the page
                // being scrolled to.
                ButtonRow(
                    props = props,
                    onViewSummary = onNavigateToSummary,
                    pagerState = pagerState
                )
            }
        }
    }

    /**
     * Picks the buttons from pagerState.targetPage rather than currentPage, so they switch as soon
     * as a scroll starts instead of when it settles. Previous is always present (when there are
     * events); the second slot is Next on every page but the last, where it becomes Summary.
     */
    @Composable
    fun ButtonRow(
        props: BulkEditPriceBottomSheetProps.Loaded,
        onViewSummary: () -> Unit,
        pagerState: PagerState,
    ) {
        // Click handlers cannot call the suspending animateScrollToPage themselves, so they only
        // record the wanted page here.
        var pendingScrollPage: Int? by remember { mutableStateOf<Int?>(null) }
        // A new non-null value restarts this effect and cancels any scroll still running from the
        // previous key.
        LaunchedEffect(pendingScrollPage) {
            pendingScrollPage?.let { page ->
                pagerState.animateScrollToPage(page)
                // Clearing to null changes the key again; the restarted effect sees null and does
                // nothing, and a later tap to the same page number is again a key change.
                pendingScrollPage = null
            }
        }
        Row(
            modifier = Modifier.background(BulkTicketSaleListingPriceCardComposables.CUSTOM_GRAY_BACKGROUND, RectangleShape),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // On the first page the button stays in place for layout but is drawn at half alpha
            // and gets a null onClick, so it has no click handling at all.
            if (props.eventsProps.isNotEmpty()) {
                BottomSheetButton(
                    modifier = Modifier
                        .weight(1f)
                        .then(if (pagerState.targetPage == 0) Modifier.alpha(0.5f) else Modifier),
                    text = stringResource(id = R.string.bulk_price_bottomsheet_button_previous),
                    startIcon = {
                        Icon(
                            painter = painterResource(id = R.drawable.emds_chevron_left),
                            contentDescription = null,
                        )
                    },
                    onClick = if (pagerState.targetPage <= 0) null else {
                        {
                            // The clamp keeps the target at 0 or above, e.g. targetPage 3 gives 2
                            // and targetPage 0 would give 0.
                            pendingScrollPage = maxOf(pagerState.targetPage - 1, 0)
                        }
                    }
                )
            }

            // With 4 events, targetPage 0 to 2 shows Next and 3 shows Summary. With no events,
            // size - 1 is -1, so only the Summary button appears.
            if (pagerState.targetPage < props.eventsProps.size - 1) {
                BottomSheetButton(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("bottom_sheet_next_button"),
                    text = stringResource(id = R.string.bulk_price_bottomsheet_button_next),
                    endIcon = {
                        Icon(
                            painter = painterResource(id = R.drawable.emds_chevron_right),
                            contentDescription = null,
                        )
                    },
                    onClick = {
                        pendingScrollPage = minOf(pagerState.targetPage + 1, props.eventsProps.size - 1)
                    }
                )
            } else {
                // Only shown on the last page; it calls the same navigation callback as the
                // keyboard Done action in PriceInput.
                BottomSheetButton(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("bottom_sheet_summary_button"),
                    text = stringResource(id = R.string.bulk_price_bottomsheet_button_summary),
                    endIcon = {
                        Icon(
                            painter = painterResource(id = R.drawable.emds_chevron_right),
                            contentDescription = null,
                        )
                    },
                    onClick = {
                        onViewSummary()
                    },
                )
            }
        }
    }

    /**
     * Lays out one event page: a header row, the price field, then a gray section with the
     * recommendation, seat features and a summary row. The pager state, sheet state and page index
     * are not used here but passed on to PriceInput for focus and keyboard paging.
     */
    @Composable
    internal fun BottomSheetContentPage(
        props: BulkTicketSaleEventProps,
        onViewListings: () -> Unit,
        scaffoldState: PagerState,
        index: Int,
        sheetState: ModalBottomSheetState,
        onViewSummary: () -> Unit,
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .paddingLayoutMargins(),
                horizontalArrangement = Arrangement.Absolute.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight gives the event info all width left after the button, so long event
                // text wraps instead of pushing the button off.
                BulkTicketSaleListingEventInfoComposables.EventInfo(
                    Modifier.weight(1F),
                    props.eventInfoProps,
                    BulkTicketSaleListingEventInfoComposables.Style.Primary,
                )
                // Invokes onViewListings, which PriceBottomSheet wires to hiding the sheet.
                DesignSystemTextButton(
                    text = stringResource(id = R.string.event_more_details_button),
                    style = DesignSystemButtonStyle.Secondary,
                    onClick = {
                        onViewListings()
                    },
                )
            }

            DesignSystemDivider()

            // Textfield starts here
            Box(
                modifier = Modifier.paddingLayoutMargins(),
                contentAlignment = Alignment.TopStart,
            ) {
                // onViewSummary is passed in under PriceInput's onViewListings parameter, so the
                // keyboard Done action leads to the summary.
                PriceInput(
                    props = props,
                    scaffoldState = scaffoldState,
                    onViewListings = onViewSummary,
                    sheetState = sheetState,
                    index = index
                )
            }

            Column(
                modifier = Modifier.background(BulkTicketSaleListingPriceCardComposables.CUSTOM_GRAY_BACKGROUND, RectangleShape),
            ) {
                Column(
                    modifier = Modifier
                        .paddingLayoutMargins()
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Absolute.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingSmall),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // If loadedOrNull() returns null, both bounds are null and the recommendation
                    // section stays hidden.
                    val minRecommendedPrice = props.loadedOrNull()?.minRecommendedPrice
                    val maxRecommendedPrice = props.loadedOrNull()?.maxRecommendedPrice
                    // The section is shown only when both bounds are present; one bound alone is
                    // not enough.
                    AnimatedVisibility(
                        visible = minRecommendedPrice != null && maxRecommendedPrice != null
                    ) {
                        // PriceRecommendationContent returns a function that is applied to this
                        // AnimatedVisibility scope as its receiver.
                        PriceRecommendationContent(props, minRecommendedPrice, maxRecommendedPrice)(this)
                    }

                    // A missing count is treated as 0, so the seat-feature section appears only
                    // for a count of 1 or more.
                    AnimatedVisibility(
                        visible = (props.loadedOrNull()?.seatFeatureCount ?: 0) > 0
                    ) {
                        SeatFeaturesContent(props)(this)
                    }
                }

                DesignSystemDivider(
                    modifier = Modifier.paddingHorizontalMargins()
                )

                Box(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = LocalIndication.current,
                        role = Role.Button,
                        onClick = {},
                    ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Row(
                        modifier = Modifier.paddingLayoutMargins(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The weight pushes the chevron icon to the far end of the row.
                        DesignSystemText(
                            modifier = Modifier.weight(1F),
                            text = stringResource(id = R.string.bulk_listing_price_view_summary_text),
                            style = DesignSystemTypography.Style.Text2Strong,
                            color = DesignSystemTypography.Color.Primary,
                        )
                        Icon(
                            painter = painterResource(
                                id = R.drawable.emds_chevron_down_right
                            ),
                            contentDescription = null,
                            modifier = Modifier.alpha(0.5f)
                        )
                    }
                }
            }
        }
    }

    /**
     * Holds its own text state so typing is never blocked by a props round trip, and it reports
     * each change upward as an Int or null. It asks for focus only when it is on the current page
     * of a visible sheet. Its keyboard shows Next while the pager can scroll forward and Done on
     * the last page.
     */
    @Composable
    fun PriceInput(
        props: BulkTicketSaleEventProps,
        scaffoldState: PagerState,
        onViewListings: () -> Unit,
        sheetState: ModalBottomSheetState,
        index: Int,
    ) {
        val focusRequester = remember { FocusRequester() }
        // Every composed page has its own requester, so the index check makes sure only the
        // visible page's field takes focus. The effect runs again when the sheet opens or the user
        // changes page.
        LaunchedEffect(sheetState.isVisible, scaffoldState.currentPage) {
            if (sheetState.isVisible && scaffoldState.currentPage == index) {
                focusRequester.requestFocus()
            }
        }
        // This is remembered without a key, so selectedPrice only seeds the field on first
        // composition. After that, the field shows what the user typed, and a later change to
        // selectedPrice is copied into it below.
        val state = remember { mutableStateOf(TextFieldValue(props.loadedOrNull()?.selectedPrice?.toString() ?: "")) }
        val currentText = props.loadedOrNull()?.selectedPrice?.toString() ?: ""
        // The inequality check stops the field from being reset when props only echo what was
        // typed. If props report 120 after the user types 0120, the texts differ, so the field
        // becomes 120 with the cursor placed after the last digit.
        LaunchedEffect(currentText) {
            if (state.value.text != currentText) {
                state.value = state.value.copy(text = currentText, selection = TextRange(currentText.length))
            }
        }

        // If the props are not loaded, USD is used as the currency. The string resource is passed
        // in as the second argument of the transformation.
        val priceVisualTransformation =
            rememberPriceVisualTransformation(props.loadedOrNull()?.currencyCode ?: CurrencyCode.USD, stringResource(id = R.string.bulk_price_bottomsheet_maxcharacters_supporttext))

        // Uses the same pending-page pattern as ButtonRow, because the IME action callback cannot
        // suspend.
        var pendingScrollIndex: Int? by remember { mutableStateOf<Int?>(null) }
        LaunchedEffect(pendingScrollIndex) {
            if (pendingScrollIndex != null) {
                scaffoldState.animateScrollToPage(pendingScrollIndex!!)
                pendingScrollIndex = null
            }
        }

        // onValueChange keeps the raw text and sends it parsed with toIntOrNull, so empty text,
        // non-digits or a value above Int range such as 3000000000 are reported as null. The IME
        // action is Done when the pager cannot scroll forward and Next otherwise.
        DesignSystemTextField(
            value = state.value,
            label = stringResource(id = R.string.bulk_price_input),
            onValueChange = {
                state.value = it
                props.loadedOrNull()?.onUserEditedPrice?.invoke(it.text.toIntOrNull(), index)
            },
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth(),
            keyboardActions = KeyboardActions(
                onDone = {
                    onViewListings()
                },
                onNext = {
                    if (scaffoldState.canScrollForward) {
                        // Advances exactly one page from the settled currentPage; on the last page
                        // canScrollForward is false and nothing happens.
                        pendingScrollIndex = scaffoldState.currentPage + 1
                    }
                }
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = if (!scaffoldState.canScrollForward) ImeAction.Done else ImeAction.Next
            ),
            visualTransformation = priceVisualTransformation,
            hasValidFocusEvents = !sheetState.isVisible
        )
    }

    /**
     * A null onClick leaves the clickable modifier off entirely, so the box has no ripple, no
     * button role and takes no clicks.
     */
    @Composable
    fun BottomSheetButton(
        modifier: Modifier = Modifier,
        text: String,
        startIcon: @Composable() (() -> Unit)? = null,
        endIcon: @Composable() (() -> Unit)? = null,
        onClick: (() -> Unit)?,
    ) {
        Box(
            modifier = modifier
                .then(
                    if (onClick != null) {
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = LocalIndication.current,
                            role = Role.Button,
                            onClick = onClick,
                        )
                    } else {
                        Modifier
                    }
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier
                    .paddingLayoutMargins()
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // The optional icons sit on either side of the text, and the centered arrangement
                // keeps the group centered in the button's width.
                startIcon?.invoke()
                DesignSystemText(
                    text = text,
                    style = DesignSystemTypography.Style.Text3Strong,
                    color = DesignSystemTypography.Color.Primary,
                )
                endIcon?.invoke()
            }
        }
    }

}
