/*
 * Renders a bottom sheet for setting prices across several events: a horizontal pager with one
 * page per event, then a fixed row of Back and Next or Review buttons. PriceBottomSheet draws
 * nothing unless its props are Loaded. It passes one shared PagerState to ButtonRow and to each
 * page's PriceInput, and all of them move between pages with animateScrollToPage. ButtonRow and
 * PriceInput request a scroll by writing a nullable page number that a LaunchedEffect consumes and
 * then clears. Skip and keyboard Done launch their scrolls directly from the sheet's coroutine
 * scope. Typed prices are filtered to digits, checked against the event's maximum and passed to
 * the event props' onPriceChanged callback, and the sheet's visibility controls focus and
 * read-only state of the field.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.ImeAction
import com.galrotro.android.bulkticketsale.R
import com.galrotro.android.bulkticketsale.presentation.props.BulkEditPriceBottomSheetProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventProps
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
 * The opt-in covers the experimental pager types (HorizontalPager, PagerState) and
 * ModalBottomSheetState used by every composable in this object.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
internal object BulkTicketSaleEditPriceBottomSheetComposables {

    /**
     * The caller supplies pagerState and modalBottomSheetState, so page position and sheet
     * visibility live outside this object. modifier applies only to the outer Column of the Loaded
     * layout.
     */
    @Composable
    fun PriceBottomSheet(
        modifier: Modifier = Modifier,
        props: BulkEditPriceBottomSheetProps,
        pagerState: PagerState,
        onNavigateToSummary: () -> Unit,
        modalBottomSheetState: ModalBottomSheetState,
    ) {
        // Scrolls launched from this scope are tied to this composition, so they are cancelled if
        // the sheet leaves composition mid-animation.
        val scope = rememberCoroutineScope()

        // Any props variant other than Loaded emits no UI at all, not even the button row.
        if (props is BulkEditPriceBottomSheetProps.Loaded) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The page count comes from pagerState, which is built elsewhere. It must not
                // exceed eventsProps.size, or the eventsProps[page] lookup throws.
                HorizontalPager(
                    state = pagerState,
                ) { page ->
                    val eventProps = props.eventsProps[page]
                    // Skip reads pagerState.currentPage, not this page's index, when it picks the
                    // next page. Example with 3 events: on page 1, 3 > 2, so it scrolls to page 2.
                    // On page 2, 3 > 3 is false, so it navigates to the summary. The price is not
                    // checked on this path.
                    BottomSheetContentPage(
                        props = eventProps,
                        onTextButtonClick = {
                            if (props.eventsProps.size > pagerState.currentPage + 1) {
                                scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                            } else {
                                onNavigateToSummary()
                            }
                        },
                        pagerState = pagerState,
                        pageIndex = page,
                        modalBottomSheetState = modalBottomSheetState,
                    ) {
                        // This trailing lambda is onKeyboardDone. It advances like Skip, but on
                        // the last page it does nothing instead of opening the summary.
                        if (props.eventsProps.size > pagerState.currentPage + 1) {
                            scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                        }
                    }
                }
                DesignSystemDivider()
                // The button row sits outside the pager, so it stays in place while pages swipe.
                // It reads the same pagerState to decide its labels and enabled states.
                ButtonRow(
                    props = props,
                    onNavigateToSummary = onNavigateToSummary,
                    pagerState = pagerState,
                )
            }
        }
    }

    /**
     * The row shows Back only when there are several events. The right-hand button reads Next
     * until targetPage reaches the last index, then Review. Both buttons share the row equally
     * through weight(1f).
     */
    @Composable
    fun ButtonRow(
        props: BulkEditPriceBottomSheetProps.Loaded,
        onNavigateToSummary: () -> Unit,
        pagerState: PagerState,
    ) {
        // Page to scroll to; the effect below performs the scroll.
        val scrollForeward = remember { mutableStateOf<Int?>(null) }
        // The value is cleared once the scroll finishes, so the same page can be requested again.
        LaunchedEffect(scrollForeward.value) {
            // If a new page is written while a scroll is running, the effect is cancelled and
            // restarts toward the newer page. Setting null restarts it once more, which does
            // nothing.
            scrollForeward.value?.let {
                pagerState.animateScrollToPage(page = it)
                // This runs only after animateScrollToPage returns normally, so a cancelled scroll
                // leaves the newer request in place.
                scrollForeward.value = null
            }
        }

        // The gray background constant is shared with the price card composables, so both areas
        // use the same shade.
        Row(
            modifier = Modifier
                .background(
                    BulkTicketSalePriceCardComposables.CUSTOM_GRAY_BACKGROUND,
                    shape = RectangleShape,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // With a single event, no Back button is composed, and the Review button alone fills
            // the row.
            if (props.eventsProps.size > 1) {
                BottomSheetButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.bulk_ticket_sale_edit_price_back),
                    leadingIcon = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_designsystem_arrow_left_solid),
                            contentDescription = null,
                        )
                    },
                    trailingIcon = null,
                    onClick = if (pagerState.targetPage > 0) {
                        {
                            // The target is taken from currentPage at click time. Example: on page
                            // 2, the request is page 1.
                            scrollForeward.value = pagerState.currentPage - 1
                        }
                    } else {
                        // On the first page the button gets no handler and is also disabled.
                        // BottomSheetButton turns a null handler into a no-op and dims the button
                        // to half alpha.
                        null
                    },
                    enabled = pagerState.targetPage != 0,
                )
            }
            // targetPage changes as soon as a scroll starts, so the label switches before the
            // animation ends. Example with 3 events: targetPage 1 gives 1 < 2, so Next; targetPage
            // 2 gives Review.
            if (pagerState.targetPage < props.eventsProps.size - 1) {
                BottomSheetButton(
                    modifier = Modifier
                        .weight(1f)
                        .testTag(
                            "bottom_sheet_next_button",
                        ),
                    text = stringResource(id = R.string.bulk_ticket_sale_edit_price_next),
                    leadingIcon = null,
                    trailingIcon = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_designsystem_arrow_right_solid),
                            contentDescription = null,
                        )
                    },
                    onClick = {
                        scrollForeward.value = pagerState.currentPage + 1
                    },
                    enabled = when {
                        // Next is enabled only when the event at targetPage is Loaded and
                        // isPriceValid() returns true. A non-Loaded event makes loadedOrNull()
                        // null, so the comparison with true disables the button.
                        props.eventsProps.size > pagerState.targetPage -> props.eventsProps[pagerState.targetPage].loadedOrNull()?.isPriceValid() == true
                        else -> true
                    },
                )
            } else {
                BottomSheetButton(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("bottom_sheet_summary_button"),
                    text = stringResource(id = R.string.bulk_ticket_sale_edit_price_review),
                    leadingIcon = null,
                    trailingIcon = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_designsystem_arrow_right_solid),
                            contentDescription = null,
                        )
                    },
                    onClick = onNavigateToSummary,
                    enabled = when {
                        // With zero or one event, Review requires that event to be Loaded with a
                        // valid price. With two or more events it is always enabled.
                        props.eventsProps.size <= 1 -> props.eventsProps.firstOrNull()?.loadedOrNull()?.isPriceValid() == true
                        else -> true
                    },
                )
            }
        }
    }

    /**
     * Lays out one pager page: event info with a Skip action, a price field for Loaded events, and
     * an optional recommendation and fees section. pageIndex and both states are passed on only to
     * PriceInput, for its focus and scroll handling.
     */
    @Composable
    internal fun BottomSheetContentPage(
        props: BulkTicketSaleEventProps,
        onTextButtonClick: () -> Unit,
        pagerState: PagerState,
        pageIndex: Int,
        modalBottomSheetState: ModalBottomSheetState,
        onKeyboardDone: () -> Unit,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .paddingLayoutMargins(),
                horizontalArrangement = Arrangement.Absolute.spacedBy(
                    space = DesignSystemTheme.dimensions.contentHorizontalSpacing,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the event info whatever width is left after the Skip button is
                // measured.
                BulkTicketSaleEventInfoComposables.EventInfo(
                    modifier = Modifier.weight(1f),
                    eventInfoProps = props.eventInfoProps,
                    style = BulkTicketSaleEventInfoComposables.Style.Primary,
                    1,
                )
                // Skip calls onTextButtonClick, which in PriceBottomSheet either advances a page
                // or opens the summary.
                DesignSystemTextButton(
                    text = stringResource(id = R.string.bulk_ticket_sale_edit_price_skip),
                    style = DesignSystemButtonStyle.Secondary,
                    onClick = onTextButtonClick,
                )
            }
            DesignSystemDivider()
            Box(
                modifier = Modifier.paddingLayoutMargins(),
                contentAlignment = Alignment.TopStart,
            ) {
                // For a non-Loaded event the padded Box stays empty, so no field is shown while
                // that event loads.
                if (props is BulkTicketSaleEventProps.Loaded) {
                    PriceInput(
                        loaded = props,
                        state = pagerState,
                        onDone = onKeyboardDone,
                        state2 = modalBottomSheetState,
                        pageIndex = pageIndex,
                    )
                }
            }

            // loadedOrNull() yields null for non-Loaded props, so both bounds become null and the
            // feature count falls back to 0.
            val minRecommendedPrice = props.loadedOrNull()?.minRecommendedPrice
            val maxRecommendedPrice = props.loadedOrNull()?.maxRecommendedPrice
            val seatFeaturesCount = props.loadedOrNull()?.seatFeatureCount ?: 0
            // The section appears when both price bounds exist or at least one seat feature does.
            // Example: min 50, max 80 and 0 features shows only the recommendation row. One bound
            // alone with 0 features hides the whole section, including the fees row.
            if ((minRecommendedPrice != null && maxRecommendedPrice != null) || seatFeaturesCount > 0) {
                Column(
                    modifier = Modifier.background(
                        shape = RectangleShape,
                        color = BulkTicketSalePriceCardComposables.CUSTOM_GRAY_BACKGROUND,
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Column(
                        modifier = Modifier
                            .paddingLayoutMargins()
                            .animateContentSize()
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Absolute.spacedBy(
                            space = DesignSystemTheme.dimensions.contentVerticalSpacingSmall,
                        ),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        if (minRecommendedPrice != null && maxRecommendedPrice != null) {
                            // The shimmer follows props.isLoading(). The currency falls back to
                            // USD when the props are not Loaded.
                            BulkTicketSalePriceCardComposables.PriceRecommendationRow(
                                modifier = Modifier.bulkShimmer(props.isLoading()),
                                minRecommendedPrice = minRecommendedPrice,
                                maxRecommendedPrice = maxRecommendedPrice,
                                currencyCode = props.loadedOrNull()?.currencyCode ?: CurrencyCode.USD,
                            )
                        }
                        if (seatFeaturesCount > 0) {
                            // loadedOrNull() is non-null here because a positive count can only
                            // come from Loaded props. The let gives SeatFeaturesRow the Loaded
                            // type.
                            props.loadedOrNull()?.let { loaded ->
                                BulkTicketSalePriceCardComposables.SeatFeaturesRow(
                                    props = loaded,
                                )
                            }
                        }
                    }
                    // The divider and the fees row below it appear whenever the section does,
                    // whichever of its rows are present.
                    DesignSystemDivider(modifier = Modifier.paddingHorizontalMargins())
                    // The whole fees row, text and icon, is one button that forwards to
                    // props.onAllFeesVisibleClick(). It uses its own remembered interaction source
                    // for the ripple.
                    Box(
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = LocalIndication.current,
                            role = Role.Button,
                            onClick = {
                                props.onAllFeesVisibleClick()
                            },
                        ),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Row(
                            modifier = Modifier.paddingLayoutMargins(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            DesignSystemText(
                                modifier = Modifier.weight(1f),
                                text = stringResource(id = R.string.bulk_ticket_sale_all_fees_visible),
                                style = DesignSystemTypography.Style.Text2Strong,
                                color = DesignSystemTypography.Color.Primary,
                            )
                            // The help icon is drawn at half alpha and has no content description,
                            // so screen readers announce only the text.
                            Icon(
                                modifier = Modifier.alpha(0.5f),
                                painter = painterResource(id = R.drawable.ic_designsystem_question_solid),
                                contentDescription = null,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each page composes its own field. The IME action is Next while the pager can scroll forward
     * and Done otherwise. Next requests currentPage + 1, and Done calls onDone. The field is
     * read-only while the sheet is hidden.
     */
    @Composable
    fun PriceInput(
        loaded: BulkTicketSaleEventProps.Loaded,
        state: PagerState,
        onDone: () -> Unit,
        state2: ModalBottomSheetState,
        pageIndex: Int,
    ) {
        // One FocusRequester is remembered per page, so only the field it is attached to can be
        // focused by the effect below.
        val focusRequester = remember { FocusRequester() }
        LaunchedEffect(
            key1 = state2.isVisible,
            key2 = state.targetPage,
        ) {
            // The effect runs again when the sheet shows or hides, or when a scroll targets
            // another page. Only the page matching targetPage takes focus, so focus moves to the
            // new page as soon as a scroll starts.
            if (state2.isVisible && state.targetPage == pageIndex) {
                focusRequester.requestFocus()
            }
        }
        // The value is rebuilt whenever selectedPrice changes, placing the cursor after the last
        // digit. Example: 120 gives text "120" with the cursor at 3. A null price gives empty text
        // with the cursor at 0.
        val text = remember(loaded.selectedPrice) {
            mutableStateOf(
                TextFieldValue(
                    text = when {
                        loaded.selectedPrice != null && loaded.selectedPrice > 0 -> loaded.selectedPrice.toString()
                        else -> ""
                    },
                    selection = loaded.selectedPrice?.let { TextRange(it.toString().length) }
                        ?: TextRange.Zero,
                ),
            )
        }
        // The cast to the base type is needed to call loadedOrNull(). If that returns null, the
        // currency defaults to USD.
        val currencyCode = (loaded as BulkTicketSaleEventProps).loadedOrNull()?.currencyCode
            ?: CurrencyCode.USD
        // The stored text is digits only. This transformation formats it for display, using the
        // currency and the locale tag from string resources.
        val visualTransformation =
            rememberPriceVisualTransformation(
                currencyCode = currencyCode,
                locale = stringResource(id = R.string.locale_language_tag),
            )

        // This is the page to scroll to on keyboard Next. The value is cleared once the scroll
        // finishes, so the same page can be requested again.
        val scrollForeward: MutableState<Int?> = remember { mutableStateOf(null) }
        // This follows the same request-and-clear pattern as ButtonRow, but only keyboard Next
        // writes the request here.
        LaunchedEffect(scrollForeward.value) {
            scrollForeward.value?.let {
                state.animateScrollToPage(page = it)
                scrollForeward.value = null
            }
        }

        // Without a maximum, the only limit is what fits in an Int.
        val maxPrice = loaded.maxPrice ?: Int.MAX_VALUE

        DesignSystemTextField(
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth(),
            value = text.value,
            label = stringResource(id = R.string.bulk_ticket_sale_edit_price_field),
            onValueChange = onPriceValueChanged@{ newValue ->
                val regex = "[\\d[.,]]*".toRegex()
                // The pattern allows only digits, dots and commas, and it matches the empty
                // string. Example: "12a" is rejected, and the field keeps its previous value.
                if (newValue.text.matches(regex).not()) {
                    return@onPriceValueChanged
                }
                // Separators are stripped before parsing. Example: "1,250" and "1.250" both become
                // "1250".
                val newPriceText = newValue.text.replace("[.,]".toRegex(), "")
                // This skips an edit whose digits equal the current price while the cursor is at
                // the end. Example: typing "," after "120" leaves the field untouched. If the
                // cursor is elsewhere, the edit continues so that its selection is kept.
                if (newPriceText == loaded.selectedPrice?.toString() && newValue.selection.end == newPriceText.length) {
                    return@onPriceValueChanged
                }

                // toIntOrNull() returns null for empty text and for digit strings beyond Int
                // range, such as "99999999999".
                val price = newPriceText.toIntOrNull()

                // Reject input above the maximum allowed price.
                if (newPriceText.isNotEmpty() && (price == null || price > maxPrice)) {
                    // Non-empty text that overflows an Int is rejected as well. Example with
                    // maxPrice 500: "501" is rejected and "500" is accepted. Empty text passes
                    // with a null price.
                    return@onPriceValueChanged
                }
                // A null price here means the field was emptied, so the price is cleared.
                loaded.onPriceChanged(price)

                // The field keeps the separator-free digits together with the selection from the
                // edited value.
                text.value = newValue.copy(text = newPriceText)
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = if (state.canScrollForward) ImeAction.Next else ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onDone()
                },
                onNext = {
                    scrollForeward.value = state.currentPage + 1
                },
            ),
            visualTransformation = visualTransformation.value,
            trailingIcon = {
                AnimatedVisibility(
                    visible = text.value.text.isNotBlank(),
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // The clear button appears only while the text is non-blank. It empties the
                    // text and reports a null price, matching what deleting every digit would do.
                    IconButton(
                        onClick = {
                            text.value = text.value.copy(text = "")
                            loaded.onPriceChanged(null)
                        },
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_designsystem_x_circle_solid),
                                contentDescription = null,
                            )
                        },
                    )
                }
            },
            readOnly = !state2.isVisible,
        )
    }

    /**
     * A shared row button. If enabled is false, clicks are ignored and the content is drawn at
     * half alpha. A null onClick becomes a no-op, so appearance depends only on enabled.
     */
    @Composable
    fun BottomSheetButton(
        modifier: Modifier,
        text: String,
        leadingIcon: (@Composable () -> Unit)? = null,
        trailingIcon: (@Composable () -> Unit)? = null,
        onClick: (() -> Unit)? = null,
        enabled: Boolean,
    ) {
        // The caller's modifier comes first in the chain, so weight and test tags apply to the
        // whole clickable area.
        Box(
            modifier = modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = LocalIndication.current,
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick ?: {},
                )
                .then(if (!enabled) Modifier.alpha(alpha = 0.5f) else Modifier),
            contentAlignment = Alignment.TopStart,
        ) {
            // Icons and text are centred as one group across the full button width.
            Row(
                modifier = Modifier
                    .paddingLayoutMargins()
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The leading icon goes before the label and the trailing icon after it. Either
                // one is skipped when null.
                leadingIcon?.invoke()
                DesignSystemText(
                    text = text,
                    style = DesignSystemTypography.Style.Text3Strong,
                    color = DesignSystemTypography.Color.Primary,
                )
                trailingIcon?.invoke()
            }
        }
    }
}
