/*
 * Packages the arguments for the price widget and, when invoked as a composable, passes each one
 * unchanged to composables.PriceWidget. It keeps no state and makes no decisions, so loading,
 * errors, smart-price display and retries are left to the callee and the supplied callbacks.
 */
package com.galrotro.formatting.number.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

import com.galrotro.android.bulkticketsale.presentation.props.SmartPriceDisplay
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleEventPriceComposables
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.presentation.props.AsyncProps

/**
 * Every field is a val read only in invoke, so showing different values or callbacks needs a new
 * instance.
 */
internal class PriceWidgetContent(
    private val composables: BulkTicketSaleEventPriceComposables,
    private val pagerState: PagerState,
    private val props: AsyncProps<Unit, *>,
    private val isAvailable: Boolean,
    private val onLoaded: () -> Unit,
    private val currencyCode: CurrencyCode?,
    private val formatPrice: (Int, CurrencyCode) -> String,
    private val onPriceChange: (Int?) -> Unit,
    private val errorState: BulkTicketSaleEventPriceComposables.PriceErrorState,
    private val onError: (Throwable) -> Unit,
    private val pricingStrategyType: PricingStrategyType,
    private val smartPriceDisplay: SmartPriceDisplay,
    private val onSmartPriceClick: () -> Unit,
    private val onInfoClick: () -> Unit,
    private val onRetry: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // The one renamed argument: onError is passed as onErrored, and every other argument keeps
        // its name.
        composables.PriceWidget(
            pagerState = pagerState,
            props = props,
            isAvailable = isAvailable,
            onLoaded = onLoaded,
            currencyCode = currencyCode,
            formatPrice = formatPrice,
            onPriceChange = onPriceChange,
            errorState = errorState,
            onErrored = onError,
            pricingStrategyType = pricingStrategyType,
            smartPriceDisplay = smartPriceDisplay,
            onSmartPriceClick = onSmartPriceClick,
            onInfoClick = onInfoClick,
            onRetry = onRetry,
        )
    }
}
