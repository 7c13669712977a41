/*
 * Draws the price block of a listing detail screen in Jetpack Compose. PriceView stacks a badge
 * row (deal score and marquee badge), an optional heading, the price line from PriceText and,
 * unless hidden, an Affirm promotion line. PriceText asks priceText for the all-in or base display
 * price, formatted for the currency. It also crosses out a marquee price when one exists, and
 * turns markdown links in the price string into tappable spans only when a selection callback is
 * given. Every value the composables draw comes from their parameters.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.eldarix.android.Affirm
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.MarkdownRun
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.android.event.ui.listing.MarketIntelComposables
import com.galrotro.android.event.ui.hybrid.listing.vertical.VerticalListRowComposables
import com.galrotro.android.listings.view.ListingHelper
import com.galrotro.android.pricing.view.PricingComposables
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.listings.CostItemization
import com.galrotro.domain.common.model.listings.DealQuality
import com.galrotro.domain.common.model.listings.DealQuality.Companion.hasDealQuality
import com.galrotro.domain.common.model.listings.DealQualityBucket
import com.galrotro.domain.common.model.listings.MapKey
import com.galrotro.domain.common.model.listings.MarqueeModePrices
import com.galrotro.domain.common.model.listings.Pricing
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.listingdetail.presentation.props.ListingDetailAffirmProps
import com.galrotro.listingdetail.presentation.props.ListingDetailPriceProps
import java.math.BigDecimal
import kotlinx.collections.immutable.persistentListOf

/**
 * Groups the price composables under one name. PriceView and PriceText are public, while priceText
 * is private and only feeds PriceText.
 */
object ListingDetailPriceComposables {

    // Sample price props with fixed values.
    private val previewProps = ListingDetailPriceProps(
        MapKey(null, null, null, "mapkey"),
        Pricing(
            BigDecimal(99),
            BigDecimal(109),
            BigDecimal(10),
            BigDecimal(99),
            BigDecimal(10),
            BigDecimal(89),
            BigDecimal(109),
            CostItemization(BigDecimal(99), BigDecimal(10), null, BigDecimal(109)),
        ),
        PricingOption.BASE,
        DealQuality(DealQualityBucket.AMAZING, "10", BigDecimal(9.9), BigDecimal(9.9)),
        mapOf(
            DealQualityBucket.AMAZING to "Amazing",
            DealQualityBucket.GREAT to "Great",
            DealQualityBucket.GOOD to "Good",
            DealQualityBucket.OKAY to "Okay",
            DealQualityBucket.SOSO to "Moderate price",
            DealQualityBucket.BAD to "Deluxe price",
            DealQualityBucket.AWFUL to "Premium",
            DealQualityBucket.NONE to "No Deal Score Available",
        ),
        persistentListOf<Int>(),
        CurrencyCode.USD,
        false,
        ListingDetailAffirmProps.Displayed(
            "As low as \$10/mo with Affirm",
            Affirm.PromoRequestData.Builder(BigDecimal.TEN, false).build(),
        ),
        null,
    )

    /**
     * The outer Column uses animateContentSize, so its height animates when badges, the
     * description heading or the Affirm line appear or disappear between recompositions.
     */
    @Composable
    fun PriceView(
        props: ListingDetailPriceProps,
        onSelectPricingOptionAction: (() -> Unit)?,
        priceDescription: String?,
        modifier: Modifier,
    ) {
        val affirmProps = props.affirmProps

        Column(
            modifier = modifier
                .fillMaxWidth()
                .animateContentSize()
        ) {
            Column(
                modifier = Modifier.padding(
                    horizontal = 20.dp,
                    vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                ),
            ) {
                // The row holds at most two badges, spaced 12dp apart. When neither condition
                // holds it stays empty but still carries its bottom padding.
                Row(
                    horizontalArrangement = Arrangement.Absolute.spacedBy(12.dp),
                    modifier = Modifier.padding(bottom = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
                ) {
                    val dealQuality = props.dealQuality
                    val pricing = props.pricing
                    val pricingOption = props.pricingOption

                    // The deal score badge shows only when hasDealQuality is true. Its label is
                    // looked up by bucket, and the lookup yields null when the map lacks that
                    // bucket; the cast to String? lets that null through to DealScore.
                    if (dealQuality.hasDealQuality()) {
                        VerticalListRowComposables.DealScore(
                            Color(ListingHelper.getDealQualityColor(LocalContext.current, dealQuality.bucket)),
                            dealQuality.displayLabel,
                            props.dealQualityBucketLabels[dealQuality.bucket] as String?,
                        )
                    }
                    val marqueeModePrices = props.marqueeModePrices
                    if (marqueeModePrices != null) {
                        // The badge receives the exact marquee price and the per-ticket itemized
                        // price for the same pricing option. With AIP it gets exactAllInPrice and
                        // perTicketTotalPrice; with BASE it gets exactBasePrice and
                        // perTicketBasePrice.
                        MarketIntelComposables.MarqueeModeBadge(
                            when (pricingOption) {
                                PricingOption.AIP -> marqueeModePrices.exactAllInPrice
                                PricingOption.BASE -> marqueeModePrices.exactBasePrice
                            },
                            when (pricingOption) {
                                PricingOption.AIP -> pricing.costItemization.perTicketTotalPrice
                                PricingOption.BASE -> pricing.costItemization.perTicketBasePrice
                            },
                            false,
                        )
                    }
                }

                // The heading is emitted only when the caller passes a description.
                if (priceDescription != null) {
                    DesignSystemText(text = priceDescription, style = DesignSystemTypography.Style.Heading4)
                }

                PriceText(
                    pricing = props.pricing,
                    pricingOption = props.pricingOption,
                    currencyCode = props.currencyCode,
                    qualifyCurrencySymbols = props.qualifyCurrencySymbols,
                    onSelectPricingOptionAction = onSelectPricingOptionAction,
                    marqueeModePrices = props.marqueeModePrices,
                )

                // Every Affirm state except Hidden gets an 8dp spacer and the promotion text, so a
                // hidden promo leaves no gap under the price.
                if (affirmProps !is ListingDetailAffirmProps.Hidden) {
                    Spacer(modifier = Modifier.height(8.dp))

                    ListingDetailAffirmComposables.AffirmPromotionText(affirmProps, Modifier)
                }
            }
        }
    }

    /**
     * Builds a single row: an optional crossed-out marquee price, then the per-ticket price
     * sentence. The sentence may contain markdown links that invoke onSelectPricingOptionAction.
     */
    @Composable
    fun PriceText(
        pricing: Pricing,
        pricingOption: PricingOption,
        currencyCode: CurrencyCode,
        qualifyCurrencySymbols: Boolean,
        onSelectPricingOptionAction: (() -> Unit)?,
        marqueeModePrices: MarqueeModePrices?,
    ) {
        // The fee wording appears whenever the price includes fees, or whenever the user can
        // switch options. A base price that cannot be changed therefore shows no fee wording at
        // all.
        val showsPricingOption = pricingOption == PricingOption.AIP || onSelectPricingOptionAction != null
        // Clickability depends only on whether the callback exists, not on the pricing option.
        val clickable = onSelectPricingOptionAction != null

        val formattedPrice = priceText(
            pricingOption = pricingOption,
            displayAllInPrice = pricing.displayAllInPrice,
            displayBasePrice = pricing.displayBasePrice,
            currencyCode = currencyCode,
            qualifyCurrencySymbols = qualifyCurrencySymbols,
        )

        // The marquee display price follows the same option as the main price. When there are no
        // marquee prices it is null, so no strikethrough is drawn and the main text stays regular
        // weight.
        val marqueePrice = if (marqueeModePrices != null) {
            when (pricingOption) {
                PricingOption.AIP -> marqueeModePrices.displayAllInPrice
                PricingOption.BASE -> marqueeModePrices.displayBasePrice
            }
        } else null
        val strikethroughText = marqueePrice?.let {
            PricingComposables.formattedPriceForCurrency(it, currencyCode, qualifyCurrencySymbols)
        }

        // Worked cases: AIP always gives cost_each_fees_incl. BASE with a callback gives
        // cost_each_fees_excl. BASE with a null callback gives cost_each. Each string receives the
        // formatted price as its argument.
        val eachText = if (showsPricingOption) {
            if (pricingOption == PricingOption.AIP) {
                stringResource(R.string.cost_each_fees_incl, formattedPrice)
            } else {
                stringResource(R.string.cost_each_fees_excl, formattedPrice)
            }
        } else {
            stringResource(R.string.cost_each, formattedPrice)
        }

        Row(
            horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            if (strikethroughText != null) {
                PricingComposables.StrikethroughPrice(strikethroughText, DesignSystemTypography.Style.Text2)
            }

            // When a crossed-out price sits beside the text, plain runs are bolded so the current
            // price stands out. Otherwise runs are appended unstyled.
            val textContent: @Composable DesignSystemSpan.Builder.(MarkdownRun) -> Unit =
                if (strikethroughText != null) {
                    { span -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(span.text) } }
                } else {
                    { span -> append(span.text) }
                }
            // The markdown parser calls textContent for plain runs and the trailing lambda for
            // each link run.
            DesignSystemText(
                text = buildDesignSystemAnnotatedTextFromMarkdown(
                    eachText,
                    DesignSystemTypography.Style.Text2,
                    textContent,
                ) { link ->
                    // Only a clickable price text turns links into tappable spans.
                    if (clickable) {
                        // remember is keyed on the callback, so the click lambda keeps the same
                        // instance across recompositions until a different callback arrives. The
                        // null check repeats because the captured parameter is nullable even
                        // inside the clickable branch.
                        val onClick = remember(onSelectPricingOptionAction) {
                            { _: String ->
                                if (onSelectPricingOptionAction != null) onSelectPricingOptionAction()
                            }
                        }
                        // The click handler ignores its string argument, so the link URL shapes
                        // only the span itself. Any tap on the link runs the selection callback.
                        hyperlink(link.url.orEmpty(), onClick, DesignSystemTheme.colors.textSecondary) {
                            link.text
                        }
                    } else {
                        // Without a callback, link text is kept as ordinary text, so the sentence
                        // still reads fully.
                        append(link.text)
                    }
                },
                color = DesignSystemTypography.Color.Secondary,
            )
        }
    }

    /**
     * Returns the formatted display price for the chosen option, either the all-in or the base
     * amount.
     */
    @Composable
    private fun priceText(
        pricingOption: PricingOption,
        displayAllInPrice: BigDecimal,
        displayBasePrice: BigDecimal,
        currencyCode: CurrencyCode,
        qualifyCurrencySymbols: Boolean,
    ): String {
        // The derived state is recreated whenever the option or either price changes, because all
        // three are remember keys. It therefore always reflects the current arguments rather than
        // the first ones seen.
        val displayPrice by remember(pricingOption, displayAllInPrice, displayBasePrice) {
            derivedStateOf {
                when (pricingOption) {
                    PricingOption.AIP -> displayAllInPrice
                    PricingOption.BASE -> displayBasePrice
                }
            }
        }
        // Formatting is delegated so that the main price and the strikethrough price use the same
        // currency and symbol-qualifying rules.
        return PricingComposables.formattedPriceForCurrency(displayPrice, currencyCode, qualifyCurrencySymbols)
    }
}
