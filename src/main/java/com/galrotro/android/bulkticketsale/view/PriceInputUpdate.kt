/*
 * Holds every argument of one PriceInput call, plus two flag words, and replays that call when
 * invoked as a (Composer, Int) function.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit

import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.presentation.props.AsyncProps

internal class PriceInputUpdate(
    val composables: BulkTicketSaleEventPriceComposables,
    val modifier: Modifier,
    val pagerState: PagerState,
    val props: AsyncProps<*>,
    val textSize: TextUnit,
    val onPriceChanged: (Int?) -> Unit,
    val enabled: Boolean,
    val onReset: () -> Unit,
    val currencyCode: CurrencyCode?,
    val onInfo: (EventId, PriceType?) -> Unit,
    val onPageChanged: (EventId) -> Unit,
    val onSubmit: (EventId) -> Unit,
    val pricingStrategyType: PricingStrategyType,
    val changedFlags: Int,
    changedFlags1: Int,
) : (Composer, Int) -> Unit {
    /**
     * The second flag word is kept as a Short and widened back to Int on each invoke.
     */
    val changedFlags1: Short = changedFlags1.toShort()

    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // The force argument is not used. The first flag word gets its lowest bit set before
        // updateChangedFlags, and the second word goes through updateChangedFlags as is.
        composables.PriceInput(
            modifier,
            pagerState,
            props,
            textSize,
            onPriceChanged,
            enabled,
            onReset,
            currencyCode,
            onInfo,
            onPageChanged,
            onSubmit,
            pricingStrategyType,
            composer,
            updateChangedFlags(changedFlags or 0b1),
            updateChangedFlags(changedFlags1.toInt()),
        )
    }
}
