/*
 * Builds the scrollable body of a sheet that prices events one pager page at a time, reading
 * everything from an AsyncProps that holds a list of per-event props. Body is the entry point. It
 * looks up the current page's event props from the PagerState, then stacks these sections: the
 * pricing-mode toggle, the price widget, the recommendation pill, the price-floor, perks and
 * payout rows, and the similar-listings card. Each section looks up the same list again by
 * state.currentPage. Most user actions are forwarded to callbacks carried inside the success data,
 * usually with the current page index. Loading and Success are rendered, and every when over props
 * throws on Failure.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLocale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSeatFeatureProps
import com.galrotro.android.bulkticketsale.presentation.props.SmartPriceDisplay
import com.galrotro.android.bulkticketsale.view.smartpricing.PricingModeToggleComposables
import com.galrotro.android.bulkticketsale.view.smartpricing.TogglePosition
import com.galrotro.android.compose.extensions.placeConditionally
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.LineItemRole
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.formatting.number.compose.currencyFormatter
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList

/**
 * Groups the sheet's composables in one object with no state of its own. The suppression covers
 * the literal dp sizes and tween durations used throughout.
 */
@Suppress("MagicNumber")
object BulkTicketSaleEventSheetBodyComposables {
    /**
     * Cross-fades between an empty Spacer for SMART_PRICING and the PriceRecommendation pill for
     * every other strategy. Because it is keyed on type, switching strategy animates instead of
     * snapping. Both branches receive the same modifier.
     */
    @Composable
    fun AnimatedPricingModeContent(
        modifier: Modifier,
        type: PricingStrategyType,
        props: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
        state: PagerState,
        formatter: (Int, CurrencyCode?) -> String,
        code: CurrencyCode?,
        isLoading: Boolean,
        eventProps: BulkTicketSaleEventProps?
    ) {
        AnimatedContent(
            targetState = type,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "pricing mode content transition"
        ) { pricingStrategyType ->
            when (pricingStrategyType) {
                // Smart pricing shows no recommendation pill. The Spacer takes the modifier but
                // occupies no height.
                PricingStrategyType.SMART_PRICING -> Spacer(modifier)

                else -> PriceRecommendation(modifier, props, state, formatter, code, isLoading)
            }
        }
    }

    /**
     * Lays out the body for the page the pager currently shows. Every per-event value is looked up
     * again from props using state.currentPage, so a swipe recomposes the whole stack for the new
     * event. smartPriceWidgetHeight and priceRowHeight are pixel values and are converted with the
     * local density. The first, less 24dp, becomes top padding that pushes the rounded card down.
     * The second becomes a bottom spacer of the same height inside the scrolling column.
     */
    @Composable
    internal fun Body(
        modifier: Modifier = Modifier,
        props: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
        state: PagerState,
        smartPriceWidgetHeight: Int,
        priceRowHeight: Int,
        currencyCode: CurrencyCode?,
        locale: Locale?,
        onPayoutInfoTapped: () -> Unit,
        onPriceChanged: (Int) -> Unit,
        priceErrorState: BulkTicketSaleEventPriceComposables.PriceErrorState,
        onPriceFloorChanged: (Int) -> Unit,
        isLoading: Boolean,
        onPriceWidgetTapped: () -> Unit,
        setHelpButtonPosition: (TogglePosition?) -> Unit
    ) {
        // the perks row is only shown when every event has seat features
        val showSeatFeatures = when (props) {
            // While loading, the perks row is shown with its placeholder chip. On Success, the !!
            // assumes the success carries data. Failure throws IllegalStateException through
            // error().
            AsyncProps.Loading -> true
            is AsyncProps.Success -> props.data!!.eventsProps.all { it.seatFeatureProps.isNotEmpty() }
            is AsyncProps.Failure -> error("AsyncGuaranteedProps broke its guarantee")
        }
        // Reading currentPage here makes this composition follow page changes. It indexes
        // eventsProps with get() below, so eventsProps must hold an entry for every pager page or
        // the lookup throws.
        val currentPagerState = state.currentPage
        val localDensity = LocalDensity.current
        // An explicit locale takes precedence. Otherwise the platform locale from the composition
        // is used for formatting.
        val localeForFormatter =
            locale ?: LocalLocale.current.platformLocale
        // formatterState.value is the formatting function handed to the price widget, the
        // recommendation pill and the price-floor row.
        val formatterState = currencyFormatter(0, localeForFormatter)
        // The result is cast to AsyncData? so that a null result flows through the ?. chains below
        // instead of failing.
        val currentPageRESDomainModel = props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?
        val currentPageEventProps =
            currentPageRESDomainModel?.eventsProps?.get(currentPagerState)
        // Example: a 300px widget at density 2 is 150dp, and 150dp minus 24dp gives 126dp of top
        // padding. A widget shorter than 24dp yields 0dp instead of a negative padding.
        val tooltipWidth =
            (with(localDensity) { smartPriceWidgetHeight.toDp() } - 24.dp).coerceAtLeast(0.dp)

        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The modifiers apply in this order: the caller's modifier, top padding, a clip to
            // rounded top corners, the background, and finally verticalScroll. Clip and background
            // come before the scroll, so the rounded card stays fixed while its content scrolls
            // inside it.
            Column(
                modifier = modifier.then(
                    Modifier
                        .padding(top = tooltipWidth)
                        .fillMaxSize()
                        .clip(
                            RoundedCornerShape(
                                topStart = 24.dp,
                                topEnd = 24.dp
                            )
                        )
                        .background(DesignSystemTheme.colors.backgroundPrimary)
                        .verticalScroll(rememberScrollState())
                ),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(40.dp))

                    // This is null while no event props exist. The effect below treats null as
                    // unknown, not as unavailable.
                    val isSmartPricingAvailable =
                        currentPageEventProps?.availablePricingStrategyTypes?.contains(PricingStrategyType.SMART_PRICING)
                    // The effect is keyed on page and availability, so it runs on first
                    // composition and again after each swipe. The explicit comparison with false
                    // means a null (no data yet) never triggers the switch. Example: landing on
                    // page 2, whose event is set to SMART_PRICING but does not list it as
                    // available, calls onPricingModeSelected(2, STATIC).
                    LaunchedEffect(currentPagerState, isSmartPricingAvailable) {
                        // falls back to static pricing on pages that don't offer smart pricing
                        if (isSmartPricingAvailable == false &&
                            currentPageEventProps?.pricingStrategyType == PricingStrategyType.SMART_PRICING
                        ) {
                            (props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)
                                ?.onPricingModeSelected?.invoke(state.currentPage, PricingStrategyType.STATIC)
                        }
                    }

                    // Created once with no keys, so this wrapper keeps calling the
                    // setHelpButtonPosition from the first composition. It reports the toggle's
                    // centre and width in root coordinates.
                    val onPricingStrategyToggled: Modifier.(Modifier) -> Modifier = remember {
                        {
                            // The callback fires again whenever the toggle's global position
                            // changes, such as when the body scrolls, so the reported position
                            // keeps tracking it.
                            onGloballyPositioned { coordinates ->
                                val bounds = coordinates.boundsInRoot()
                                setHelpButtonPosition(TogglePosition(bounds.center.x, bounds.center.y, bounds.width))
                            }
                        }
                    }
                    // The arguments are positional, so their order must match the toggle's
                    // signature. They are: the modifier; the selected strategy, defaulting to
                    // STATIC until data arrives; a selection callback sent with the current page;
                    // the position-reporting modifier hook; whether SMART_PRICING is available,
                    // assumed true while unknown; the tooltip text; the loading flag; and a
                    // callback for when that tooltip is shown.
                    PricingModeToggleComposables.PricingModeToggle(
                        Modifier.bulkShimmer(isLoading),
                        currentPageEventProps?.pricingStrategyType
                            ?: PricingStrategyType.STATIC,
                        { type: PricingStrategyType ->
                            (props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)
                                ?.onPricingModeSelected?.invoke(state.currentPage, type)
                        },
                        onPricingStrategyToggled,
                        currentPageEventProps?.availablePricingStrategyTypes?.contains(PricingStrategyType.SMART_PRICING)
                            ?: true,
                        currentPageEventProps?.smartPricingDefaultedTooltip,
                        isLoading,
                        { (props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)?.onSmartPricingDefaultedTooltipShown?.invoke() }
                    )
                    Spacer(
                        modifier = Modifier.height(
                            DesignSystemTheme.dimensions.contentVerticalSpacingMedium
                        )
                    )
                    // Fourteen positional arguments. onPriceChanged and onPriceFloorChanged share
                    // the type (Int) -> Unit, so swapping them would still compile. The info-tap
                    // callbacks fall back to a remembered no-op lambda while data is missing. The
                    // market-price tap forwards only when the current page's display is
                    // CurrentMarketPrice, and it does nothing for any other display.
                    BulkTicketSaleEventPriceComposables.PriceWidget(
                        state,
                        props,
                        isLoading,
                        onPriceWidgetTapped,
                        currencyCode,
                        formatterState.value,
                        onPriceChanged,
                        priceErrorState,
                        onPriceFloorChanged,
                        currentPageEventProps?.pricingStrategyType ?: PricingStrategyType.STATIC,
                        currentPageEventProps?.smartPriceDisplay ?: SmartPriceDisplay.ApproximateOpeningPrice,
                        (props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)?.onApproximateOpeningPriceInfoTapped ?: remember { {} },
                        {
                            (props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)?.let { data ->
                                (data.eventsProps.getOrNull(state.currentPage)?.smartPriceDisplay as? SmartPriceDisplay.CurrentMarketPrice)
                                    ?.let(data.onCurrentMarketPriceInfoTapped)
                            }
                        },
                        (props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)?.onSmartPricingInfoTapped ?: remember { {} }
                    )
                    Spacer(
                        modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingMedium)
                    )
                    // This gets the same STATIC fallback as the toggle and the price widget, so
                    // all three agree while data is loading.
                    AnimatedPricingModeContent(
                        Modifier.padding(horizontal = 20.dp),
                        currentPageEventProps?.pricingStrategyType ?: PricingStrategyType.STATIC,
                        props,
                        state,
                        formatterState.value,
                        currencyCode,
                        isLoading,
                        currentPageEventProps
                    )
                    // OntarioPriceCapBanner (if needed)
                    val showBanner = currentPageEventProps?.showOntarioPriceCapBanner == true
                    // The null check is repeated so the compiler smart-casts currentPageEventProps
                    // for the callback below. showBanner alone does not narrow the type.
                    if (showBanner && currentPageEventProps != null) {
                        Spacer(modifier = Modifier.height(24.dp))
                        OntarioPriceCapBannerComposables.OntarioPriceCapBanner(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            handleBannerClick = currentPageEventProps.onOntarioPriceCapLinkTapped
                        )
                    }

                    // Example: SMART_PRICING with an ApproximateOpeningPrice display shows the
                    // notice. SMART_PRICING with CurrentMarketPrice, or any STATIC page, hides it.
                    val showSmartPriceNotice = currentPageEventProps != null &&
                        currentPageEventProps.pricingStrategyType == PricingStrategyType.SMART_PRICING &&
                        currentPageEventProps.smartPriceDisplay !is SmartPriceDisplay.CurrentMarketPrice
                    // Enter and exit both pair a 300ms fade with a vertical expand or shrink, so
                    // the content below moves smoothly instead of jumping.
                    AnimatedVisibility(
                        visible = showSmartPriceNotice,
                        enter = fadeIn(tween(300)) + expandVertically(tween(300)),
                        exit = fadeOut(tween(300)) + shrinkVertically(tween(300))
                    ) {
                        // orEmpty keeps the text non-null when the event or its tooltip is absent.
                        DesignSystemText(
                            modifier = Modifier
                                .padding(horizontal = 20.dp)
                                .bulkShimmer(isLoading),
                            text = currentPageEventProps?.smartPricingDefaultedTooltip.orEmpty(),
                            style = DesignSystemTypography.Style.Text4,
                            color = DesignSystemTypography.Color.Secondary
                        )
                    }

                    // A 40dp gap follows the banner when it is shown. Otherwise the theme's large
                    // vertical spacing is used.
                    val sceneryAssetHeight = if (showBanner) {
                        40.dp
                    } else {
                        DesignSystemTheme.dimensions.contentVerticalSpacingLarge
                    }
                    Spacer(modifier = Modifier.height(sceneryAssetHeight))
                    // Shown only for SMART_PRICING. Missing props compare unequal, so the row
                    // stays hidden before data arrives.
                    AnimatedVisibility(
                        visible = currentPageEventProps?.pricingStrategyType == PricingStrategyType.SMART_PRICING,
                        enter = fadeIn(tween(300)) + expandVertically(tween(300)),
                        exit = fadeOut(tween(300)) + shrinkVertically(tween(300))
                    ) {
                        // PriceFloorRow takes non-null props, so nothing is drawn inside the
                        // animation while they are missing.
                        if (currentPageEventProps != null) {
                            PriceFloorRow(
                                modifier = Modifier.padding(horizontal = 20.dp),
                                isLoading = isLoading,
                                bulkTicketSaleEventProps = currentPageEventProps,
                                formatter = formatterState.value,
                                locale = currencyCode
                            )
                        }
                    }
                    // This looks the event up again with get() rather than getOrNull(), so the
                    // current page must exist in eventsProps. During Loading the chain yields
                    // null, and the row is drawn as loading.
                    if (showSeatFeatures) {
                        val seatFeaturesEventProps = (props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)?.eventsProps?.get(state.currentPage)
                        DesignSystemDivider(
                            modifier = Modifier.padding(horizontal = 20.dp)
                        )
                        // Only the first feature is shown as a chip. index is the number of
                        // remaining features, which feeds the second chip. Example: three features
                        // give the first chip plus a chip formatted with 2. One feature gives
                        // index 0 and no second chip.
                        SeatFeaturesRow(
                            bulkTicketSaleSeatFeatureProps = seatFeaturesEventProps?.seatFeatureProps?.firstOrNull(),
                            index = (seatFeaturesEventProps?.seatFeatureProps?.size ?: 0) - 1,
                            isLoading = seatFeaturesEventProps == null,
                            modifier = Modifier
                                .clickable {
                                    // The tap reports every feature title, not only the one
                                    // displayed. Before data arrives the tap does nothing.
                                    seatFeaturesEventProps?.let { event ->
                                        event.onUserTappedSeatFeatureInfo(event.seatFeatureProps.map { it.title }.toImmutableList())
                                    }
                                }
                                .padding(horizontal = 20.dp)
                        )
                    }
                    DesignSystemDivider(
                        modifier = Modifier.padding(horizontal = 20.dp)
                    )
                    // The expanded flag is reported to onUserToggledPayoutDetails as 1 for
                    // expanded and 0 for collapsed.
                    PayoutSection(
                        state,
                        props,
                        locale,
                        currencyCode,
                        onPayoutInfoTapped,
                        { expanded: Boolean -> (props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)?.onUserToggledPayoutDetails?.invoke(if (expanded) 1 else 0) },
                        isLoading = isLoading
                    )
                    Spacer(
                        modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
                    )
                    SimilarListingsSection(
                        props = props,
                        state = state
                    )
                    // Adds space equal to priceRowHeight, converted from pixels, followed by a
                    // fixed 20dp, to the end of the scrolling column.
                    Spacer(
                        modifier = Modifier.height(with(LocalDensity.current) { priceRowHeight.toDp() })
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }

    /**
     * Renders one payout line: a label at the start and the amount for the matching role at the
     * end, with the amount cross-fading between pages. Only Item, Fees and Total are drawn, and
     * any other role returns before composing UI. showTooltip turns a listing price and locale
     * into the amount text. A non-null showTooltipVisibleLineItems adds an info icon, but only on
     * the Total row.
     */
    @Composable
    fun LineItemRow(
        props: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
        isLoading: Boolean,
        pagerState: PagerState,
        lineItemRole: LineItemRole,
        locale: CurrencyCode?,
        showTooltip: (Number?, CurrencyCode?) -> String,
        showTooltipVisibleLineItems: (() -> Unit)?
    ) {

        val currentPagerState = pagerState.currentPage
        val eventProps = props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?

        val lineItem = eventProps?.eventsProps?.getOrNull(currentPagerState)?.lineItems?.run {
            this.firstOrNull { it.role == lineItemRole }
        }

        val lineItemLabel = lineItem?.listingLabel

        // The fallback label is a string resource chosen by role. It is used whenever no server
        // label has been seen for this page.
        val backupPayoutLabel: String = when (lineItemRole) {
            LineItemRole.Fees -> {
                stringResource(R.string.bulk_fees)
            }

            LineItemRole.Item -> {
                stringResource(R.string.bulk_tickets)
            }

            LineItemRole.Total -> {
                stringResource(R.string.bulk_total)
            }

            else -> {
                // Returning here ends the composable before any row is emitted for roles it does
                // not handle.
                return
            }
        }

        // remembers the last label seen for the current page
        val currentPageLabel = remember(currentPagerState) { mutableStateOf<String?>(null) }
        // The state is written during composition whenever a label is present. A later pass with
        // no line item therefore keeps the last label, and a swipe resets it because the remember
        // is keyed on the page.
        lineItemLabel?.let {
            currentPageLabel.value = it
        }

        // Example: page 1 once showed label L, then its line items become empty. L stays on screen
        // until the page changes, and after that the role's resource string shows until a new
        // label arrives.
        val displayLabel = currentPageLabel.value ?: backupPayoutLabel

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DesignSystemText(
                modifier = Modifier.bulkShimmer(isLoading),
                text = displayLabel,
                style = if (lineItemRole == LineItemRole.Total) {
                    DesignSystemTypography.Style.Text3Strong
                } else {
                    DesignSystemTypography.Style.Text3
                }
            )

            // The icon needs both the Total role and a callback. PayoutSection passes a callback
            // only for its Total row.
            if (lineItemRole == LineItemRole.Total && showTooltipVisibleLineItems != null) {
                Spacer(modifier = Modifier.width(4.dp))
                Icon(
                    modifier = Modifier
                        .size(16.dp)
                        .clip(CircleShape)
                        .clickable { showTooltipVisibleLineItems() },
                    painter = painterResource(R.drawable.ic_bulk_payout_info),
                    contentDescription = stringResource(R.string.bulk_more_info),
                    tint = DesignSystemTheme.colors.iconSecondary
                )
            }

            // The weighted spacer takes all free width, which pushes the amount to the end of the
            // row.
            Spacer(modifier = Modifier.weight(weight = 1f, fill = true))

            // Keyed on the page so the amount cross-fades on swipe. Each page's content looks up
            // its own line item, so the outgoing amount keeps its page's value during the fade.
            AnimatedContent(
                targetState = currentPagerState,
                transitionSpec = { fadeIn() togetherWith fadeOut() }
            ) { page ->
                val pageLineItem = (props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)?.eventsProps?.getOrNull(page)?.lineItems
                    ?.firstOrNull { it.role == lineItemRole }
                DesignSystemText(
                    modifier = Modifier.bulkShimmer(isLoading),
                    text = pageLineItem?.let { showTooltip(it.listingPrice, locale) }.orEmpty(),
                    style = if (lineItemRole == LineItemRole.Total) {
                        DesignSystemTypography.Style.Text3Strong
                    } else {
                        DesignSystemTypography.Style.Text3
                    }
                )
            }
        }
    }

    /**
     * Draws a small rounded chip with an optional tinted 16dp icon and one line of text, capped at
     * 120dp and ellipsised. Horizontal padding is 4dp when imageUrl is given and 8dp otherwise.
     * Each part is skipped when its argument is null, so both null leaves an empty padded chip.
     */
    @Composable
    fun SeatFeature(
        modifier: Modifier,
        tooltipId: String?,
        imageUrl: String? = null
    ) {
        Box(
            modifier = modifier.run {
                // Clip comes before background so the tertiary fill follows the small-button
                // shape. The caller's modifier applies outside both.
                clip(DesignSystemTheme.shapes.buttonSmall)
                    .background(DesignSystemTheme.colors.backgroundTertiary)
            }
        ) {
            Row(
                modifier = Modifier.padding(
                    horizontal = if (imageUrl != null) 4.dp else 8.dp,
                    vertical = 4.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                imageUrl?.let {
                    SgImage(
                        url = it,
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(DesignSystemTheme.colors.iconSecondary)
                    )
                }

                tooltipId?.let {
                    DesignSystemText(
                        modifier = Modifier.widthIn(max = 120.dp),
                        text = tooltipId,
                        style = DesignSystemTypography.Style.Text4,
                        color = DesignSystemTypography.Color.Secondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }

    /**
     * Shows a perks heading, one feature chip, an optional second chip built from index, and a
     * trailing chevron. The row has no click handling of its own and relies on the caller's
     * modifier. A missing feature shows placeholder text.
     */
    @Composable
    fun SeatFeaturesRow(
        bulkTicketSaleSeatFeatureProps: BulkTicketSaleSeatFeatureProps?,
        index: Int,
        isLoading: Boolean,
        modifier: Modifier
    ) {
        Row(
            modifier = modifier.then(
                Modifier.padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DesignSystemText(
                text = stringResource(R.string.bulk_perks),
                style = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.Primary,
                modifier = Modifier.bulkShimmer(isLoading)
            )
            Spacer(modifier = Modifier.weight(weight = 1f, fill = true))
            // The elvis always supplies a non-null imageUrl, so SeatFeature takes its icon branch
            // here and uses the 4dp padding.
            SeatFeature(
                modifier = Modifier.bulkShimmer(isLoading),
                tooltipId = bulkTicketSaleSeatFeatureProps?.title
                    ?: stringResource(R.string.bulk_seat_feature_placeholder),
                imageUrl = (bulkTicketSaleSeatFeatureProps?.iconUrl ?: "")
            )

            // Example: index 2 shows a second chip formatted with 2, and index 0 shows none. While
            // loading, the second chip is shown regardless of index.
            if (index > 0 || isLoading) {
                Spacer(modifier = Modifier.width(6.dp))
                SeatFeature(
                    modifier = Modifier.bulkShimmer(isLoading),
                    tooltipId = stringResource(R.string.bulk_plus_n, index),
                    imageUrl = null
                )
            }
            Spacer(
                modifier = Modifier.width(DesignSystemTheme.dimensions.contentHorizontalSpacingSmall)
            )
            Icon(
                painter = painterResource(R.drawable.sg_ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = DesignSystemTheme.colors.iconTertiary
            )
        }
    }

    /**
     * Draws a bordered, tappable card. A tap calls the current event's onUserTappedSimilarTickets,
     * and before data arrives the tap does nothing. The card shimmers only when props is Loading,
     * independently of the isLoading flag that Body holds.
     */
    @Composable
    fun SimilarListingsSection(
        props: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
        state: PagerState
    ) {
        // The border is drawn before clip and background, so it outlines the alert shape while the
        // fill and the click ripple are clipped inside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .bulkShimmer(props is AsyncProps.Loading)
                .border(
                    1.dp,
                    DesignSystemTheme.colors.borderPrimary,
                    DesignSystemTheme.shapes.alert
                )
                .clip(DesignSystemTheme.shapes.alert)
                .background(DesignSystemTheme.colors.backgroundTertiary)
                .clickable {
                    (props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)?.eventsProps?.getOrNull(state.currentPage)
                        ?.onUserTappedSimilarTickets?.invoke()
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted text column takes all the width the trailing image leaves free.
            Column(
                modifier = Modifier
                    .weight(weight = 1f, fill = true)
                    .padding(
                        start = 20.dp,
                        top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                        end = 8.dp,
                        bottom = DesignSystemTheme.dimensions.contentVerticalSpacingStandard
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DesignSystemText(
                    text = stringResource(R.string.bulk_compare_similar_seats),
                    style = DesignSystemTypography.Style.Text4Strong,
                    color = DesignSystemTypography.Color.Primary
                )

                DesignSystemText(
                    text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text4) {},
                    color = DesignSystemTypography.Color.Secondary
                )
            }

            Image(
                painter = painterResource(R.drawable.ic_similar_seats),
                contentDescription = null
            )
        }
    }

    /**
     * Shows the minimum-price label, then either the formatted selected floor or the bulk_optional
     * string, then a chevron. The row has no click handling of its own.
     */
    @Composable
    fun PriceFloorRow(
        modifier: Modifier,
        isLoading: Boolean,
        bulkTicketSaleEventProps: BulkTicketSaleEventProps,
        formatter: (Int, CurrencyCode?) -> String?,
        locale: CurrencyCode?
    ) {

        Row(
            modifier = modifier.then(
                Modifier
                    .padding(
                        vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard
                    )
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DesignSystemText(
                modifier = Modifier
                    .bulkShimmer(isLoading),
                text = stringResource(R.string.bulk_minimum_price),
                style = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.Primary
            )

            Spacer(modifier = Modifier.weight(1f, true))

            // The floor is converted to Int before formatting. A null floor and a null formatter
            // result both fall back to the bulk_optional string. Example: a floor of 45 is passed
            // as 45 with the given currency code.
            val selectedMinPriceFormatted = bulkTicketSaleEventProps.selectedPriceFloor?.let {
                formatter(it.toInt(), locale)
            } ?: stringResource(R.string.bulk_optional)

            DesignSystemText(
                modifier = Modifier
                    .bulkShimmer(isLoading),
                text = selectedMinPriceFormatted,
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Secondary
            )

            Spacer(modifier = Modifier.width(4.dp))

            Icon(
                painter = painterResource(R.drawable.sg_ic_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
                tint = DesignSystemTheme.colors.iconTertiary
            )
        }
    }

    /**
     * A collapsible payout summary. When collapsed, the header shows the total; when expanded,
     * Item, Fees and Total rows appear. Expansion is local remembered state seeded from
     * initiallyExpanded, and each toggle is also reported through showTooltip. The header title
     * and the amounts use separate loading flags, so the title can stop shimmering before the
     * figures do.
     */
    @Composable
    fun PayoutSection(
        state: PagerState,
        props: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
        locale: Locale?,
        currencyCode: CurrencyCode?,
        onPayoutInfoTapped: () -> Unit,
        showTooltip: (Boolean) -> Unit,
        initiallyExpanded: Boolean = false,
        isLoading: Boolean
    ) {
        val fmt = locale ?: LocalLocale.current.platformLocale
        val formatterState = currencyFormatter(2, fmt)
        // remember has no key, so the expanded state survives page swipes, and later changes to
        // initiallyExpanded are ignored.
        val isExpanded = remember { mutableStateOf(initiallyExpanded) }
        // The title shimmers while props are loading or while the caller reports loading. Failure
        // throws.
        val isHeaderLoading = when (props) {
            AsyncProps.Loading -> true
            is AsyncProps.Success -> isLoading
            is AsyncProps.Failure -> error("AsyncGuaranteedProps broke its guarantee")
        }
        // the payout stays in its loading state until a price has produced line items
        val isPayoutLoading = when (props) {
            AsyncProps.Loading -> true
            is AsyncProps.Success -> {
                // Indexed with [], so the current page must exist. The !! assumes Success carries
                // data.
                val eventProps = props.data!!.eventsProps[state.currentPage]
                val isRecommendationLoading =
                    eventProps.recommendedPrice is BulkTicketSaleModel.EventPricing.PriceRecommendation.Loading
                val hasSelectedPrice = (eventProps.selectedPrice ?: 0) > 0
                // Example: selectedPrice 120 with no line items yet counts as loading. A null or
                // zero selectedPrice with no line items does not, so the section can open with
                // empty amounts.
                isLoading || isRecommendationLoading || (hasSelectedPrice && eventProps.lineItems.isEmpty())
            }
            is AsyncProps.Failure -> error("AsyncGuaranteedProps broke its guarantee")
        }
        Column(
            modifier = Modifier
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Taps are ignored while the payout is loading, so the section cannot be
                        // opened or closed until the figures settle.
                        if (!isPayoutLoading) {
                            isExpanded.value = !isExpanded.value
                            showTooltip(isExpanded.value)
                        }
                    }
                    .padding(
                        start = 20.dp,
                        end = 20.dp,
                        top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                        bottom = DesignSystemTheme.dimensions.contentVerticalSpacingStandard
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                DesignSystemText(
                    modifier = Modifier
                        .bulkShimmer(isHeaderLoading),
                    text = stringResource(R.string.bulk_payout_if_sold),
                    style = DesignSystemTypography.Style.Text2Strong,
                    color = DesignSystemTypography.Color.Primary
                )

                Spacer(modifier = Modifier.weight(weight = 1f, fill = true))

                // The collapsed header shows the Total amount. It hides while expanded, when the
                // Total row below shows the same value.
                AnimatedVisibility(visible = !isExpanded.value) {
                    val totalLineItem = (props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)?.eventsProps?.getOrNull(state.currentPage)
                        ?.lineItems?.firstOrNull { it.role == LineItemRole.Total }
                    DesignSystemText(
                        modifier = Modifier.bulkShimmer(isPayoutLoading),
                        text = totalLineItem?.let { formatterState.value(it.listingPrice, currencyCode) }.orEmpty(),
                        style = DesignSystemTypography.Style.Text3Strong
                    )
                }

                Spacer(modifier = Modifier.width(4.dp))

                // Rotates the chevron from 0 to -180 degrees with the default tween on expand, and
                // back on collapse.
                val angle = animateFloatAsState(
                    targetValue = if (isExpanded.value) {
                        -180f
                    } else {
                        0f
                    },
                    animationSpec = tween()
                )

                // Rotation comes after clip and background but before padding. Because the
                // background circle is symmetric, only the chevron visibly turns.
                Icon(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(DesignSystemTheme.colors.backgroundSecondary)
                        .rotate(angle.value)
                        .padding(4.dp),
                    painter = painterResource(R.drawable.sg_chevron_down),
                    contentDescription = null,
                    tint = DesignSystemTheme.colors.iconSecondary
                )
            }
            // This is only a 150ms fade; the height change is animated by the parent Column's
            // animateContentSize.
            AnimatedVisibility(
                visible = isExpanded.value,
                enter = fadeIn(tween(durationMillis = 150)),
                exit = fadeOut(tween(durationMillis = 150))
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // All three rows share isPayoutLoading and the same formatter. Only Total
                    // receives onPayoutInfoTapped, which is what adds its info icon.
                    LineItemRow(
                        props,
                        isPayoutLoading,
                        state,
                        LineItemRole.Item,
                        currencyCode,
                        formatterState.value,
                        null
                    )
                    LineItemRow(
                        props,
                        isPayoutLoading,
                        state,
                        LineItemRole.Fees,
                        currencyCode,
                        formatterState.value,
                        null
                    )
                    LineItemRow(
                        props,
                        isPayoutLoading,
                        state,
                        LineItemRole.Total,
                        currencyCode,
                        formatterState.value,
                        onPayoutInfoTapped
                    )
                }
            }
        }
    }

    /**
     * Draws one horizontal dashed stroke along y = 0 across the canvas's full width. Sizes are
     * converted from dp to pixels with the local density. Example: with the defaults at density 2,
     * the stroke is 6px thick with 12px dashes and 12px gaps. The stroke is centred on y = 0, so
     * half its thickness lies above the canvas top.
     */
    @Composable
    fun DashedLine(
        modifier: Modifier,
        color: Color,
        height: Dp = 3.dp,
        dashWidth: Dp = 6.dp,
        dashGap: Dp = 6.dp
    ) {
        val density = LocalDensity.current
        val strokeWidthPx = with(density) { height.toPx() }
        val dashPx = with(density) { dashWidth.toPx() }
        val gapPx = with(density) { dashGap.toPx() }
        // The interval array alternates on and off lengths. Phase 0 starts with a full dash at the
        // left edge.
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashPx, gapPx), 0f)
        Canvas(modifier = modifier) {
            drawLine(
                color = color,
                start = Offset(x = 0f, y = 0f),
                end = Offset(x = size.width, y = 0f),
                strokeWidth = strokeWidthPx,
                pathEffect = pathEffect
            )
        }
    }

    /**
     * Fills the modifier's bounds with a left-to-right gradient from start to end. The Box has no
     * content, so the modifier must supply a size.
     */
    @Composable
    fun HorizontalGradientOverlay(modifier: Modifier, start: Color, end: Color) {
        val gradient = Brush.horizontalGradient(listOf(start, end))
        Box(modifier = modifier.background(gradient))
    }

    /**
     * Shows a pill with the recommended price, and tapping it sets the current event's price to
     * that value. showWidget is passed to placeConditionally. It is true while loading and
     * otherwise false only for NoRecommendation on the current page. The text follows targetPage,
     * while showWidget and the tap use currentPage.
     */
    @Composable
    fun PriceRecommendation(
        modifier: Modifier = Modifier,
        props: AsyncProps<BulkTicketSaleEventScreenProps.AsyncData, *>,
        state: PagerState,
        showTooltip: (Int, CurrencyCode?) -> String,
        locale: CurrencyCode?,
        isLoading: Boolean
    ) {

        // Loading counts as showing. On Success the current page is read with [], so it must
        // exist. Failure throws.
        val showWidget = when (props) {
            is AsyncProps.Success -> props.data!!
                .eventsProps[state.currentPage]
                .recommendedPrice !is BulkTicketSaleModel.EventPricing.PriceRecommendation.NoRecommendation
            AsyncProps.Loading -> true
            is AsyncProps.Failure -> error("AsyncGuaranteedProps broke its guarantee")
        }

        Box(
            modifier = modifier.then(
                Modifier
                    .animateContentSize()
                    .clip(DesignSystemTheme.shapes.buttonPill)
                    .bulkShimmer(isLoading)
                    .placeConditionally(showWidget)
                    .background(DesignSystemTheme.colors.palette.mintLight08)
                    .clickable {
                        (props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)?.eventsProps?.getOrNull(state.currentPage)?.let { event ->
                            val recommendation = event.recommendedPrice
                            // Only WithRecommendation carries a price, so taps in any other state
                            // do nothing. The page index passed is the one current at tap time.
                            if (recommendation is BulkTicketSaleModel.EventPricing.PriceRecommendation.WithRecommendation) {
                                event.onUserEditedPrice(recommendation.recommendedPrice, state.currentPage)
                            }
                        }
                    }
                    .padding(
                        horizontal = 12.dp,
                        vertical = 4.dp
                    )
            )
        ) {
            // targetPage is the page the pager is moving toward, so the text starts fading during
            // a swipe. A page without a recommendation leaves the pill with no text.
            AnimatedContent(
                targetState = state.targetPage,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "price recommendation"
            ) { targetPage ->
                val recommendedPrice = (props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?)?.eventsProps?.getOrNull(targetPage)?.recommendedPrice
                if (recommendedPrice is BulkTicketSaleModel.EventPricing.PriceRecommendation.WithRecommendation) {
                    DesignSystemText(
                        text = showTooltip(recommendedPrice.recommendedPrice, locale),
                        style = DesignSystemTypography.Style.Text4Strong,
                        color = DesignSystemTypography.Color.Primary
                    )
                }
            }
        }
    }
}
