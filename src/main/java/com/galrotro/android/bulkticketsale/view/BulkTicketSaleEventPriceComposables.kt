/*
 * Renders the price section of a bulk ticket sale sheet and classifies the selected price against
 * its allowed range. PriceErrorState.fromEvent turns the selected, minimum and maximum price into
 * one state, and PriceWidget uses that state to pick the caption or error line shown under the
 * price. PriceWidget owns the measured size of the price area: PriceInput reports it through
 * onSizeChanged, and PriceWidget passes it back down so the loading frame, gradient edges and
 * dashed underline all line up with it. MarketPriceLine fills a styled string resource with
 * formatted prices and turns its "link" annotations into clickable text that calls one learn-more
 * callback.
 */
package com.galrotro.android.bulkticketsale.view

import android.text.Annotation
import android.text.SpannableStringBuilder
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.BasicText
import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventProps
import com.galrotro.android.bulkticketsale.presentation.props.SmartPriceDisplay
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.presentation.props.AsyncProps
import kotlin.text.indexOf
import kotlin.text.toIntOrNull

internal object BulkTicketSaleEventPriceComposables {

    /**
     * Outcome of checking the selected price. Only None counts as "no error" in PriceWidget;
     * MissingPrice and both OutOfRange cases turn the underline critical.
     */
    sealed interface PriceErrorState {
        /**
         * Grouping both range errors lets PriceWidget handle TooHigh and TooLow in one branch,
         * since each carries the bounds that go into the range message.
         */
        sealed interface OutOfRange : PriceErrorState {
            val min: Int
            val max: Int
        }

        data object None : PriceErrorState
        data object MissingPrice : PriceErrorState
        data class TooHigh(override val min: Int, override val max: Int) : OutOfRange
        data class TooLow(override val min: Int, override val max: Int) : OutOfRange

        companion object {
            /**
             * The order of the checks decides the result. Zero wins first, so a null or 0 selected
             * price is MissingPrice even when a minimum exists. The maximum is checked before the
             * minimum. A null minimum becomes 0 and a null maximum becomes Int.MAX_VALUE, so with
             * no bounds any positive price is None. For example, price 5000 with min 1000 and max
             * 4000 gives TooHigh(1000, 4000); price 500 with the same bounds gives TooLow(1000,
             * 4000).
             */
            fun fromEvent(props: BulkTicketSaleEventProps): PriceErrorState {
                val priceValue = props.selectedPrice ?: 0
                val minValue = props.minPrice ?: 0
                val maxValue = props.maxPrice ?: Int.MAX_VALUE

                return when {
                    // A zero price is a missing price, not a low one, so TooLow is only reached
                    // for nonzero prices.
                    priceValue == 0 -> MissingPrice
                    priceValue > maxValue -> TooHigh(minValue, maxValue)
                    priceValue < minValue -> TooLow(minValue, maxValue)
                    else -> None
                }
            }
        }
    }

    /**
     * Lays out an optional market-price header and the animated price input, then, for static
     * pricing, a dashed underline, and finally one caption chosen by priceErrorState. Smart
     * pricing switches the captions to clickable labels or the market price line. While loading,
     * or while priceDisplay is Pending, the smart-pricing parts and the input shimmer instead of
     * showing content.
     */
    @Composable
    internal fun PriceWidget(
        pagerState: PagerState,
        formattedPriceProps: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
        isLoading: Boolean,
        onAdjusterChangeRequested: () -> Unit,
        currencyCode: CurrencyCode?,
        formatPrice: (priceCents: Int, currency: CurrencyCode?) -> String,
        onPriceChanged: (value: Int) -> Unit,
        priceErrorState: PriceErrorState,
        onStashPrice: (stashType: Int) -> Unit,
        pricingStrategyType: PricingStrategyType,
        priceDisplay: SmartPriceDisplay,
        onSmartPricingNumberClick: () -> Unit,
        onSmartPricingApproximateClick: () -> Unit,
        onSmartPricingLearnMoreClick: () -> Unit,
    ) {
        // Last measured size of the animated price content, fed by PriceInput. It is IntSize.Zero
        // until the first layout pass reports a real size.
        var contentSize: IntSize by remember { mutableStateOf(IntSize.Zero) }
        val isSmartPricing = pricingStrategyType == PricingStrategyType.SMART_PRICING
        // Non-null only for a CurrentMarketPrice display. It controls the header label, the
        // semantics merge and the market price line under the input.
        val marketPrice = priceDisplay as? SmartPriceDisplay.CurrentMarketPrice

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.then(
                    if (marketPrice != null) {
                        // Merges the header label and the price input into one accessibility node
                        // while the market price is shown.
                        Modifier.semantics(mergeDescendants = true) {
                        }
                    } else {
                        Modifier
                    }
                )
            ) {
                if (marketPrice != null) {
                    SmartPriceLabel(
                        text = stringResource(R.string.bulk_current_market_price),
                        isLoading = isLoading || priceDisplay == SmartPriceDisplay.Pending,
                        onClick = onSmartPricingApproximateClick,
                    )
                }

                PriceInput(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    pagerState = pagerState,
                    formattedPriceProps = formattedPriceProps,
                    contentSize = contentSize,
                    onSizeChanged = { contentSize = it },
                    isLoading = isLoading || priceDisplay == SmartPriceDisplay.Pending,
                    onAdjusterChangeRequested = onAdjusterChangeRequested,
                    currencyCode = currencyCode,
                    formatPrice = formatPrice,
                    onPriceChanged = onPriceChanged,
                    onStashPrice = onStashPrice,
                    pricingStrategyType = pricingStrategyType,
                )
            }

            val haveError = priceErrorState !is PriceErrorState.None
            // The underline appears only for static pricing once loading ends. Its colour reflects
            // whether any error state is active.
            if (!isLoading && pricingStrategyType == PricingStrategyType.STATIC) {
                val bottomLineColor = when (haveError) {
                    true -> DesignSystemTheme.colors.borderCritical
                    false -> DesignSystemTheme.colors.borderPrimary
                }

                // The width is the measured content width minus 80dp, the space taken by
                // PriceInput's two 40dp gradient edges. The line therefore spans only the middle
                // part of the input.
                BulkTicketSaleEventSheetBodyComposables.DashedLine(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .width(
                            with(LocalDensity.current) {
                                contentSize.width.toDp()
                            } - 80.dp
                        ),
                    color = bottomLineColor,
                )
            }

            Spacer(
                modifier = Modifier.height(8.dp)
            )

            // This when is exhaustive over the sealed states, so adding a new PriceErrorState
            // forces a branch here.
            when (priceErrorState) {
                is PriceErrorState.MissingPrice -> {
                    DesignSystemText(
                        modifier = Modifier.bulkShimmer(isLoading),
                        text = stringResource(id = R.string.bulk_please_set_price),
                        style = DesignSystemTypography.Style.Text3Strong,
                        color = DesignSystemTypography.Color.Critical,
                    )
                }

                is PriceErrorState.None -> {
                    // With no error, the caption is chosen in this order: the market price line
                    // when the display carries one, then the opening-price label for smart
                    // pricing, then the plain per-ticket caption.
                    if (marketPrice != null) {
                        MarketPriceLine(
                            line = marketPrice.line,
                            formatPrice = { priceCents ->
                                formatPrice(priceCents, currencyCode)
                            },
                            isLoading = isLoading || priceDisplay == SmartPriceDisplay.Pending,
                            onLearnMoreClick = onSmartPricingLearnMoreClick,
                        )
                    } else if (isSmartPricing) {
                        SmartPriceLabel(
                            text = stringResource(R.string.bulk_approx_opening_price),
                            isLoading = isLoading || priceDisplay == SmartPriceDisplay.Pending,
                            onClick = onSmartPricingNumberClick,
                        )
                    } else {
                        DesignSystemText(
                            modifier = Modifier.bulkShimmer(isLoading),
                            text = stringResource(id = R.string.bulk_per_ticket),
                            style = DesignSystemTypography.Style.Text3Strong,
                            color = DesignSystemTypography.Color.Primary,
                        )
                    }
                }

                is PriceErrorState.OutOfRange -> {
                    // Both bounds go through formatPrice with the same currency and are then
                    // placed into the range message. For example, TooLow(1000, 4000) shows the
                    // formatted 1000 and 4000 as the allowed range.
                    DesignSystemText(
                        modifier = Modifier.bulkShimmer(isLoading),
                        text = stringResource(
                            id = R.string.bulk_required_price_range,
                            formatPrice(priceErrorState.min, currencyCode),
                            formatPrice(priceErrorState.max, currencyCode),
                        ),
                        style = DesignSystemTypography.Style.Text3Strong,
                        color = DesignSystemTypography.Color.Critical,
                    )
                }
            }
        }
    }

    /**
     * Parses the text as a decimal Int and returns 0 for anything that fails. That covers empty
     * text, non-digits such as "12a", and values beyond Int range such as "99999999999". Leading
     * zeros are accepted, so "042" gives 42.
     */
    internal fun CharSequence.toIntOrZero(): Int {
        return this.toString().toIntOrNull() ?: 0
    }

    /**
     * Draws the animated content for the pager's target page and reports its measured size upward.
     * On top of it sits a row of equal total width: a fade, a shimmer block and a fade, all sized
     * from the contentSize the caller passes back.
     */
    @Composable
    internal fun PriceInput(
        modifier: Modifier,
        pagerState: PagerState,
        formattedPriceProps: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
        contentSize: IntSize,
        onSizeChanged: (size: IntSize) -> Unit,
        isLoading: Boolean,
        onAdjusterChangeRequested: () -> Unit,
        currencyCode: CurrencyCode?,
        formatPrice: (priceCents: Int, currency: CurrencyCode?) -> String,
        onStashPrice: (stashType: Int) -> Unit,
        onPriceChanged: (value: Int) -> Unit,
        pricingStrategyType: PricingStrategyType,
    ) {
        val haptics = LocalView.current

        // Holds the pager's current page. Because previousPage is also the effect key, each page
        // it records relaunches the effect, and the new collector starts again from the current
        // page.
        var previousPage: Int? by remember { mutableStateOf(null) }
        LaunchedEffect(previousPage) {
            snapshotFlow { pagerState.currentPage }
                .collect { page -> previousPage = page }
        }

        val density = LocalDensity.current

        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            // Keyed on targetPage rather than currentPage, so the content changes as soon as the
            // pager heads for a new page. Incoming and outgoing content both slide up on a
            // low-stiffness spring. SizeTransform clips and springs any size change, and each size
            // change reaches the caller through onSizeChanged.
            AnimatedContent(
                targetState = pagerState.targetPage,
                label = "price input",
                modifier = Modifier.onSizeChanged(onSizeChanged),
                transitionSpec = {
                    slideIntoContainer(
                        towards = SlideDirection.Up,
                        animationSpec = spring(
                            stiffness = Spring.StiffnessLow,
                            visibilityThreshold = IntOffset.VisibilityThreshold,
                        )
                    ).togetherWith(
                        slideOutOfContainer(
                            towards = SlideDirection.Up,
                            animationSpec = spring(
                                stiffness = Spring.StiffnessLow,
                                visibilityThreshold = IntOffset.VisibilityThreshold,
                            )
                        )
                    ).using(SizeTransform(clip = true, sizeAnimationSpec = { initialSize: IntSize, targetSize: IntSize ->
                        // Animate the height smoothly
                        spring(
                            stiffness = Spring.StiffnessLow,
                            visibilityThreshold = IntSize.VisibilityThreshold,
                        )
                    }))
                }
            ) { page ->
                Box {
                }
            }

            // The edges and block add up to the measured width. For example, content 200dp wide
            // gives 40dp fade, 120dp block and 40dp fade. The fades blend from the sheet
            // background to transparent and back, which softens the sides of the sliding content.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                BulkTicketSaleEventSheetBodyComposables.HorizontalGradientOverlay(
                    modifier = Modifier.size(
                        width = 40.dp,
                        height = with(density) {
                            contentSize.height.toDp()
                        },
                    ),
                    start = DesignSystemTheme.colors.backgroundPrimary,
                    end = Color.Transparent,
                )

                // The middle block carries the loading shimmer and gets its height from the
                // measured content, so the placeholder keeps the input's footprint.
                Spacer(
                    modifier = Modifier
                        .bulkShimmer(isLoading)
                        .size(
                            width = with(density) {
                                contentSize.width.toDp() - 80.dp
                            },
                            height = with(density) {
                                contentSize.height.toDp()
                            },
                        )
                )

                BulkTicketSaleEventSheetBodyComposables.HorizontalGradientOverlay(
                    modifier = Modifier.size(
                        width = 40.dp,
                        height = with(density) {
                            contentSize.height.toDp()
                        },
                    ),
                    start = Color.Transparent,
                    end = DesignSystemTheme.colors.backgroundPrimary,
                )
            }
        }
    }

    /**
     * Shows a strong caption followed by a 16dp help icon. Shimmer and click handling are applied
     * to the whole row, so the text and icon share one tap target and both shimmer together.
     */
    @Composable
    fun SmartPriceLabel(
        text: String,
        isLoading: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier
                .bulkShimmer(isLoading)
                .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DesignSystemText(
                modifier = Modifier,
                text = text,
                style = DesignSystemTypography.Style.Text3Strong,
                color = DesignSystemTypography.Color.Primary,
            )
            Icon(
                painter = painterResource(R.drawable.ic_bulk_help),
                contentDescription = stringResource(R.string.bulk_more_info),
                modifier = Modifier.size(16.dp),
                tint = DesignSystemTheme.colors.iconSecondary,
            )
        }
    }

    /**
     * Shows the small market-price note under the input. The text comes from a styled resource, so
     * its "link" annotations survive the argument substitution and become clickable.
     */
    @Composable
    fun MarketPriceLine(
        line: SmartPriceDisplay.Line,
        formatPrice: (Int) -> String,
        isLoading: Boolean,
        onLearnMoreClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // LiveAt and OpensAt each supply one formatted price for the first placeholder.
        // AdjustsOnly has no arguments, so no substitution takes place.
        val (textId, formatArgs) = when (line) {
            is SmartPriceDisplay.Line.LiveAt -> R.string.bulk_current_market_price_live_at to listOf(formatPrice(line.price))
            is SmartPriceDisplay.Line.OpensAt -> R.string.bulk_current_market_price_opens_at to listOf(formatPrice(line.price))
            SmartPriceDisplay.Line.AdjustsOnly -> R.string.bulk_current_market_price_adjusts to emptyList()
        }

        val textColor = DesignSystemTheme.colors.textTertiary
        val typestyle = DesignSystemTheme.typography.text5

        val linkStyles = TextLinkStyles(
            style = SpanStyle(
                color = textColor,
                textDecoration = TextDecoration.Underline,
            ),
        )

        // The link listener is built inside remembered text, so this state lets it call the newest
        // callback without rebuilding the string.
        val currentOnLearnMoreClick = rememberUpdatedState(onLearnMoreClick)

        // Styled resource text: keeps its <annotation key="link"> spans so they can become clickable links.
        val resourceText = LocalResources.current.getText(textId)

        val text = remember(resourceText, formatArgs, linkStyles) {
            // Fill in the %n$s placeholders without losing the spans of the resource text.
            val applied = run {
                val spannable = SpannableStringBuilder(resourceText)
                formatArgs.forEachIndexed { i, arg ->
                    val pattern = "%${i + 1}\$s"
                    val position = spannable.indexOf(pattern)
                    if (position >= 0) {
                        spannable.replace(position, position + pattern.length, arg)
                    }
                }
                spannable
            }

            // The characters of applied are copied as plain text. The links are then re-added
            // using span offsets read from applied, which line up with originalText character for
            // character.
            val originalText = applied.toString()
            // Only Annotation spans whose key is "link" become links, each tagged with the
            // annotation's value. Every one of them calls the same learn-more callback.
            val clickToLearnMore = applied.getSpans(0, applied.length, Annotation::class.java).filter {
                it.key == "link"
            }

            AnnotatedString
                .Builder()
                .apply {
                    append(originalText)

                    clickToLearnMore.forEach { annotation ->
                        addLink(
                            clickable = LinkAnnotation.Clickable(
                                tag = annotation.value,
                                styles = linkStyles,
                                linkInteractionListener = { currentOnLearnMoreClick.value() },
                            ),
                            start = applied.getSpanStart(annotation),
                            end = applied.getSpanEnd(annotation),
                        )
                    }
                }
                .toAnnotatedString()
        }

        // Renders with the design system's text5 style, keeping its modifier but replacing its
        // colour with the tertiary text colour used for the links. Width is capped at 282dp and
        // the text shimmers while loading.
        BasicText(
            text = text,
            modifier = modifier
                .padding(top = 8.dp)
                .padding(horizontal = 20.dp)
                .widthIn(max = 282.dp)
                .bulkShimmer(isLoading)
                .then(typestyle.modifier),
            style = typestyle.textStyle.copy(color = textColor),
        )
    }
}
